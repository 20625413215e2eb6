/*
 * Connects three buttons of the repayment success screen to its onclick method and disconnects
 * them on unbind; it binds no view fields. When only the activity is passed in, lookups start from
 * the window's decor view, and any missing id throws with the method name in the message. unbind
 * works only once; a second call throws IllegalStateException.
 */
package com.example.cjn.atwlsh.Activity.HuanKuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_HuanKuan_OK_Activity_ViewBinding implements Unbinder {
  private AT_HuanKuan_OK_Activity target;

  private View view2131231157;

  private View view2131231160;

  private View view2131231159;

  @UiThread
  public AT_HuanKuan_OK_Activity_ViewBinding(AT_HuanKuan_OK_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_HuanKuan_OK_Activity_ViewBinding(final AT_HuanKuan_OK_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.at_wxok_back, "method 'onclick'");
    view2131231157 = view;
    // Each button gets its own debouncing listener, but all three forward to the same onclick,
    // which picks its action from the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_wxok_order1, "method 'onclick'");
    view2131231160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_wxok_order, "method 'onclick'");
    view2131231159 = view;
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
    AT_HuanKuan_OK_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null first, so that a repeated call hits the check above instead of touching
    // listeners that were already removed.
    this.target = null;

    // Removing each listener drops that listener's reference to the activity, and the view field
    // is then set to null as well.
    view2131231157.setOnClickListener(null);
    view2131231157 = null;
    view2131231160.setOnClickListener(null);
    view2131231160 = null;
    view2131231159.setOnClickListener(null);
    view2131231159 = null;
  }
}
