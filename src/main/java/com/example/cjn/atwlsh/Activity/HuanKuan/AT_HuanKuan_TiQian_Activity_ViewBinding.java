/*
 * Fills the repayment screen's title and three amount text views from its layout, and routes the
 * back and next buttons to its onclick. The one-argument constructor searches the activity
 * window's decor view, and each required lookup throws if the id is missing or the view is not a
 * TextView. unbind sets the fields and listeners to null and may be called only once.
 */
package com.example.cjn.atwlsh.Activity.HuanKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_HuanKuan_TiQian_Activity_ViewBinding implements Unbinder {
  private AT_HuanKuan_TiQian_Activity target;

  private View view2131231141;

  private View view2131230992;

  @UiThread
  public AT_HuanKuan_TiQian_Activity_ViewBinding(AT_HuanKuan_TiQian_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_HuanKuan_TiQian_Activity_ViewBinding(final AT_HuanKuan_TiQian_Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view by id and casts it to TextView; if either step fails,
    // it throws with the quoted field name in the message.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_tiqian_money = Utils.findRequiredViewAsType(source, R.id.at_tiqian_money, "field 'at_tiqian_money'", TextView.class);
    target.at_tiqian_interest = Utils.findRequiredViewAsType(source, R.id.at_tiqian_interest, "field 'at_tiqian_interest'", TextView.class);
    target.at_tiqian_totalAmount = Utils.findRequiredViewAsType(source, R.id.at_tiqian_totalAmount, "field 'at_tiqian_totalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_next, "method 'onclick'");
    view2131230992 = view;
    // Debounced like the back button, so a double tap on next calls onclick only once and opens
    // one code dialog.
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
    AT_HuanKuan_TiQian_Activity target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_tiqian_money = null;
    target.at_tiqian_interest = null;
    target.at_tiqian_totalAmount = null;

    view2131231141.setOnClickListener(null);
    view2131231141 = null;
    view2131230992.setOnClickListener(null);
    view2131230992 = null;
  }
}
