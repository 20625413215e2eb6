/*
 * Wires AT_Home_Activity to its layout: the one-argument constructor binds against the activity's
 * decor view, and the two-argument one assigns the three text fields and attaches click listeners
 * that forward both buttons to onclick; unbind reverses all of this. Lookups are of required
 * views, so a layout lacking any of these ids fails at bind time rather than later.
 */
package com.example.cjn.atwlsh.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_Home_Activity_ViewBinding implements Unbinder {
  private AT_Home_Activity target;

  /**
   * Button references are kept only so unbind can detach their listeners.
   */
  private View view2131230946;

  private View view2131230945;

  @UiThread
  public AT_Home_Activity_ViewBinding(AT_Home_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Home_Activity_ViewBinding(final AT_Home_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_home_money = Utils.findRequiredViewAsType(source, R.id.at_home_money, "field 'at_home_money'", TextView.class);
    target.at_home_moneyall = Utils.findRequiredViewAsType(source, R.id.at_home_moneyall, "field 'at_home_moneyall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_main_jiekuan, "method 'onclick'");
    view2131230946 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a fast double tap triggers onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_main_huankuan, "method 'onclick'");
    view2131230945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AT_Home_Activity target = this.target;
    // A second unbind throws, because target has already been nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_home_money = null;
    target.at_home_moneyall = null;

    view2131230946.setOnClickListener(null);
    view2131230946 = null;
    view2131230945.setOnClickListener(null);
    view2131230945 = null;
  }
}
