/*
 * Binds the five view fields and two click handlers of AT_HuanKuan_Activity from its inflated
 * layout, and clears them again on unbind. The one-argument constructor takes the window's decor
 * view as the search root and hands off to the two-argument one. Each lookup throws if its id is
 * missing or the view has the wrong type, and the error message quotes the field or method name.
 * Both clickable views call the activity's single onclick, which tells them apart by id. unbind
 * may run only once, after construction.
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

public class AT_HuanKuan_Activity_ViewBinding implements Unbinder {
  private AT_HuanKuan_Activity target;

  /**
   * Kept so that unbind can remove the listener from the back button.
   */
  private View view2131231141;

  private View view2131230992;

  @UiThread
  public AT_HuanKuan_Activity_ViewBinding(AT_HuanKuan_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_HuanKuan_Activity_ViewBinding(final AT_HuanKuan_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_huankuan_principal = Utils.findRequiredViewAsType(source, R.id.at_huankuan_principal, "field 'at_huankuan_principal'", TextView.class);
    target.at_huankuan_text = Utils.findRequiredViewAsType(source, R.id.at_huankuan_text, "field 'at_huankuan_text'", TextView.class);
    target.hj_writer_title = Utils.findRequiredViewAsType(source, R.id.hj_writer_title, "field 'hj_writer_title'", FixedIndicatorView.class);
    target.hj_writer_vp = Utils.findRequiredViewAsType(source, R.id.hj_writer_vp, "field 'hj_writer_vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231141 = view;
    // The debouncing listener ignores further clicks until the main thread has run its posted
    // re-enable, so a quick double tap calls onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_next, "method 'onclick'");
    view2131230992 = view;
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
    AT_HuanKuan_Activity target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so that a repeated call fails at the check above
    // and never touches views that were already released.
    this.target = null;

    target.at_title_tv = null;
    target.at_huankuan_principal = null;
    target.at_huankuan_text = null;
    target.hj_writer_title = null;
    target.hj_writer_vp = null;

    view2131231141.setOnClickListener(null);
    view2131231141 = null;
    view2131230992.setOnClickListener(null);
    view2131230992 = null;
  }
}
