package com.example.cjn.atwlsh.Fragment.HuanKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

/**
 * Binds the list, the empty state and its text of AT_My_JieKuan_JieQing_Fragment.
 */
public class AT_My_JieKuan_JieQing_Fragment_ViewBinding implements Unbinder {
  private AT_My_JieKuan_JieQing_Fragment target;

  @UiThread
  public AT_My_JieKuan_JieQing_Fragment_ViewBinding(AT_My_JieKuan_JieQing_Fragment target, View source) {
    this.target = target;

    target.at_jk_recy = Utils.findRequiredViewAsType(source, R.id.at_jk_recy, "field 'at_jk_recy'", RecyclerView.class);
    target.at_jk_nolist = Utils.findRequiredViewAsType(source, R.id.at_jk_nolist, "field 'at_jk_nolist'", LinearLayout.class);
    target.at_jk_nolist_tv = Utils.findRequiredViewAsType(source, R.id.at_jk_nolist_tv, "field 'at_jk_nolist_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AT_My_JieKuan_JieQing_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_jk_recy = null;
    target.at_jk_nolist = null;
    target.at_jk_nolist_tv = null;
  }
}
