/*
 * Connects an AT_Order_MenDian_Activity to its layout. The constructor finds a title TextView and
 * a RecyclerView and stores them in the activity's fields. It also sends clicks on the back view
 * to the activity's onclick. unbind may run once after construction; it clears those fields and
 * the listener so nothing here still references the activity's views.
 */
package com.example.cjn.atwlsh.Activity.Order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_Order_MenDian_Activity_ViewBinding implements Unbinder {
  private AT_Order_MenDian_Activity target;

  private View view2131231141;

  @UiThread
  public AT_Order_MenDian_Activity_ViewBinding(AT_Order_MenDian_Activity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Order_MenDian_Activity_ViewBinding(final AT_Order_MenDian_Activity target,
      View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_order_jelu_reyc = Utils.findRequiredViewAsType(source, R.id.at_order_jelu_reyc, "field 'at_order_jelu_reyc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231141 = view;
    // The debouncing listener ignores taps that arrive while a previous click is still pending, so
    // a quick double tap calls onclick once.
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
    AT_Order_MenDian_Activity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_order_jelu_reyc = null;

    view2131231141.setOnClickListener(null);
    view2131231141 = null;
  }
}
