/*
 * Wires the three clickable views of AT_Order_OK_Activity to its onclick method. The constructor
 * finds at_wxok_backs, at_wxok_order and at_wxok_back under the given root, keeps each in a field
 * and gives each a debouncing listener. unbind, valid once, removes those listeners and drops the
 * references.
 */
package com.example.cjn.atwlsh.Activity.Order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_Order_OK_Activity_ViewBinding implements Unbinder {
  private AT_Order_OK_Activity target;

  private View view2131231158;

  private View view2131231159;

  private View view2131231157;

  @UiThread
  public AT_Order_OK_Activity_ViewBinding(AT_Order_OK_Activity target) {
    // The decor view is the search root, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Order_OK_Activity_ViewBinding(final AT_Order_OK_Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing from the layout, and the message names onclick.
    view = Utils.findRequiredView(source, R.id.at_wxok_backs, "method 'onclick'");
    view2131231158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_wxok_order, "method 'onclick'");
    view2131231159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_wxok_back, "method 'onclick'");
    view2131231157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AT_Order_OK_Activity target = this.target;
    // A second unbind throws instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener breaks the link from the view back to the activity.
    view2131231158.setOnClickListener(null);
    view2131231158 = null;
    view2131231159.setOnClickListener(null);
    view2131231159 = null;
    view2131231157.setOnClickListener(null);
    view2131231157 = null;
  }
}
