/*
 * Butter Knife binder for the borrow form. The constructor finds each view by id, stores the
 * title, maximum, amount box, plan, interest and total in the activity's fields, and gives the
 * back, period, trial and next buttons debounced listeners that all call onclick. The three period
 * buttons are also stored as fields, because Periods restyles them. unbind nulls every field,
 * detaches all six listeners and refuses to run twice.
 */
package com.example.cjn.atwlsh.Activity.JieKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

/**
 * Binds the borrow screen's views and its click handler onclick (back, the three period choices,
 * trial and next).
 */
public class AT_JieKuan_Activity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind clears it, so a second call fails.
   */
  private AT_JieKuan_Activity target;

  /**
   * One field per click view, kept so unbind can detach its listener.
   */
  private View atTitleBackView;
  private View atJiekuanPeriod3View;
  private View atJiekuanPeriod6View;
  private View atJiekuanPeriod12View;
  private View atJiekuanTrialView;
  private View atNextView;

  @UiThread
  public AT_JieKuan_Activity_ViewBinding(AT_JieKuan_Activity target) {
    // Searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_JieKuan_Activity_ViewBinding(final AT_JieKuan_Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so every
    // field is set once the constructor returns.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_jiekuan_money = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_money, "field 'at_jiekuan_money'", TextView.class);
    target.at_jiekuan_amount = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_amount, "field 'at_jiekuan_amount'", EditText.class);
    target.at_jiekuan_plan = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_plan, "field 'at_jiekuan_plan'", TextView.class);
    target.at_jiekuan_interest = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_interest, "field 'at_jiekuan_interest'", TextView.class);
    target.at_jiekuan_total = Utils.findRequiredViewAsType(source, R.id.at_jiekuan_total, "field 'at_jiekuan_total'", TextView.class);
    // The back button is a click target only.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Found once, cast to TextView for the field, and given a listener.
    view = Utils.findRequiredView(source, R.id.at_jiekuan_period3, "field 'at_jiekuan_period3' and method 'onclick'");
    target.at_jiekuan_period3 = Utils.castView(view, R.id.at_jiekuan_period3, "field 'at_jiekuan_period3'", TextView.class);
    atJiekuanPeriod3View = view;
    // Debouncing ignores a second tap that comes before the main thread re-enables clicks, so one
    // quick double tap starts one trial.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_jiekuan_period6, "field 'at_jiekuan_period6' and method 'onclick'");
    target.at_jiekuan_period6 = Utils.castView(view, R.id.at_jiekuan_period6, "field 'at_jiekuan_period6'", TextView.class);
    atJiekuanPeriod6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_jiekuan_period12, "field 'at_jiekuan_period12' and method 'onclick'");
    target.at_jiekuan_period12 = Utils.castView(view, R.id.at_jiekuan_period12, "field 'at_jiekuan_period12'", TextView.class);
    atJiekuanPeriod12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Trial and next have listeners but no fields.
    view = Utils.findRequiredView(source, R.id.at_jiekuan_trial, "method 'onclick'");
    atJiekuanTrialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_next, "method 'onclick'");
    atNextView = view;
    // A fast double tap on next reaches onclick once, so it sends one apply.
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
    AT_JieKuan_Activity target = this.target;
    // Throws on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_jiekuan_money = null;
    target.at_jiekuan_amount = null;
    target.at_jiekuan_period3 = null;
    target.at_jiekuan_period6 = null;
    target.at_jiekuan_period12 = null;
    target.at_jiekuan_plan = null;
    target.at_jiekuan_interest = null;
    target.at_jiekuan_total = null;

    // The listeners come off so the buttons stop calling into the activity.
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atJiekuanPeriod3View.setOnClickListener(null);
    atJiekuanPeriod3View = null;
    atJiekuanPeriod6View.setOnClickListener(null);
    atJiekuanPeriod6View = null;
    atJiekuanPeriod12View.setOnClickListener(null);
    atJiekuanPeriod12View = null;
    atJiekuanTrialView.setOnClickListener(null);
    atJiekuanTrialView = null;
    atNextView.setOnClickListener(null);
    atNextView = null;
  }
}
