/*
 * Butter Knife binder for the loan detail screen. The constructor copies the title, the seven
 * loan-figure TextViews, the plan RecyclerView, the repay bar and the repay button into the
 * activity's fields. It also points the repay, early-repay and back buttons at the activity's
 * single onclick, which tells them apart by id. unbind reverses this once, nulling each field and
 * detaching the three listeners.
 */
package com.example.cjn.atwlsh.Activity.HuanKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

/**
 * Binds the loan figures, the plan list and the repay buttons of the loan detail screen.
 */
public class AT_My_JieKuan_XiangQing_Activity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null after unbind, which is what the guard in unbind checks.
   */
  private AT_My_JieKuan_XiangQing_Activity target;

  /**
   * The three click views are kept only so unbind can take their listeners off.
   */
  private View atTitleBackView;

  private View atXqHuankuanView;

  private View atXqTiqianView;

  @UiThread
  public AT_My_JieKuan_XiangQing_Activity_ViewBinding(AT_My_JieKuan_XiangQing_Activity target) {
    // Uses the activity's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_My_JieKuan_XiangQing_Activity_ViewBinding(final AT_My_JieKuan_XiangQing_Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is not in the layout or the view is not of the stated type,
    // so a missing view fails at bind time, not on first use.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_xq_loanamount = Utils.findRequiredViewAsType(source, R.id.at_xq_loanamount, "field 'at_xq_loanamount'", TextView.class);
    target.at_xq_deadline = Utils.findRequiredViewAsType(source, R.id.at_xq_deadline, "field 'at_xq_deadline'", TextView.class);
    target.at_xq_interest = Utils.findRequiredViewAsType(source, R.id.at_xq_interest, "field 'at_xq_interest'", TextView.class);
    target.at_xq_repayamount = Utils.findRequiredViewAsType(source, R.id.at_xq_repayamount, "field 'at_xq_repayamount'", TextView.class);
    target.at_xq_defaut = Utils.findRequiredViewAsType(source, R.id.at_xq_defaut, "field 'at_xq_defaut'", TextView.class);
    target.at_xq_firstdate = Utils.findRequiredViewAsType(source, R.id.at_xq_firstdate, "field 'at_xq_firstdate'", TextView.class);
    target.at_xq_lastdate = Utils.findRequiredViewAsType(source, R.id.at_xq_lastdate, "field 'at_xq_lastdate'", TextView.class);
    target.at_xq_recy = Utils.findRequiredViewAsType(source, R.id.at_xq_recy, "field 'at_xq_recy'", RecyclerView.class);
    target.at_xq_bottom = Utils.findRequiredViewAsType(source, R.id.at_xq_bottom, "field 'at_xq_bottom'", LinearLayout.class);
    // The repay button is both a field, whose label Api_details changes, and a click target, so it
    // is found once and then cast.
    view = Utils.findRequiredView(source, R.id.at_xq_huankuan, "field 'at_xq_huankuan' and method 'onclick'");
    target.at_xq_huankuan = Utils.castView(view, R.id.at_xq_huankuan, "field 'at_xq_huankuan'", TextView.class);
    atXqHuankuanView = view;
    // Debounced, so a quick double tap opens one repayment screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The early-repay button is only a click target and has no field.
    view = Utils.findRequiredView(source, R.id.at_xq_tiqian, "method 'onclick'");
    atXqTiqianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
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
    AT_My_JieKuan_XiangQing_Activity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_xq_loanamount = null;
    target.at_xq_deadline = null;
    target.at_xq_interest = null;
    target.at_xq_repayamount = null;
    target.at_xq_defaut = null;
    target.at_xq_firstdate = null;
    target.at_xq_lastdate = null;
    target.at_xq_recy = null;
    target.at_xq_bottom = null;
    target.at_xq_huankuan = null;

    // The listeners come off so the buttons no longer call into the activity.
    atXqHuankuanView.setOnClickListener(null);
    atXqHuankuanView = null;
    atXqTiqianView.setOnClickListener(null);
    atXqTiqianView = null;
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
  }
}
