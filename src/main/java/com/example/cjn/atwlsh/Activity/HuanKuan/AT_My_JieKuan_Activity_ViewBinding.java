/*
 * Butter Knife binder for the my-loans screen. The constructor fills the activity's title,
 * FixedIndicatorView tab strip and ViewPager fields from the view tree and sends back-button taps
 * to its onclick. unbind clears those fields and detaches the listener.
 */
package com.example.cjn.atwlsh.Activity.HuanKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

/**
 * Binds the title, the tab indicator and the pager of the my-loans screen and its back button.
 */
public class AT_My_JieKuan_Activity_ViewBinding implements Unbinder {
  private AT_My_JieKuan_Activity target;

  /**
   * Holds the back-button view so unbind can remove its click listener.
   */
  private View view2131231141;

  @UiThread
  public AT_My_JieKuan_Activity_ViewBinding(AT_My_JieKuan_Activity target) {
    // Binding against the window's decor view searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_My_JieKuan_Activity_ViewBinding(final AT_My_JieKuan_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    // Each lookup throws if the id is missing or the view is of another type, so the activity's
    // fields are non-null once construction finishes.
    target.hj_writer_title = Utils.findRequiredViewAsType(source, R.id.hj_writer_title, "field 'hj_writer_title'", FixedIndicatorView.class);
    target.hj_writer_vp = Utils.findRequiredViewAsType(source, R.id.hj_writer_vp, "field 'hj_writer_vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231141 = view;
    // Debounced, so a quick double tap reaches onclick once.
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
    AT_My_JieKuan_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail on the check above instead of nulling the
    // fields again.
    this.target = null;

    target.at_title_tv = null;
    target.hj_writer_title = null;
    target.hj_writer_vp = null;

    // Detaching the listener stops the button from calling into the activity after unbinding.
    view2131231141.setOnClickListener(null);
    view2131231141 = null;
  }
}
