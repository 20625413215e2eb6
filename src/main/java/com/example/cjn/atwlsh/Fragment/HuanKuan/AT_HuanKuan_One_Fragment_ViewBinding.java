/*
 * Butter Knife view binding for AT_HuanKuan_One_Fragment. The constructor looks up the four trial
 * TextViews in the inflated view and stores them in the fragment's fields. unbind() clears those
 * fields and forgets the fragment, and it can run only once.
 */
package com.example.cjn.atwlsh.Fragment.HuanKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

/**
 * Binds the four trial lines (periods, principal, interest, total) of AT_HuanKuan_One_Fragment.
 */
public class AT_HuanKuan_One_Fragment_ViewBinding implements Unbinder {
  private AT_HuanKuan_One_Fragment target;

  @UiThread
  public AT_HuanKuan_One_Fragment_ViewBinding(AT_HuanKuan_One_Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and the
    // quoted field name is put into that error.
    target.at_hk_period = Utils.findRequiredViewAsType(source, R.id.at_hk_period, "field 'at_hk_period'", TextView.class);
    target.at_hk_principal = Utils.findRequiredViewAsType(source, R.id.at_hk_principal, "field 'at_hk_principal'", TextView.class);
    target.at_hk_interest = Utils.findRequiredViewAsType(source, R.id.at_hk_interest, "field 'at_hk_interest'", TextView.class);
    target.at_hk_total = Utils.findRequiredViewAsType(source, R.id.at_hk_total, "field 'at_hk_total'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AT_HuanKuan_One_Fragment target = this.target;
    // Calling unbind a second time throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views that belong to a layout that is
    // going away.
    target.at_hk_period = null;
    target.at_hk_principal = null;
    target.at_hk_interest = null;
    target.at_hk_total = null;
  }
}
