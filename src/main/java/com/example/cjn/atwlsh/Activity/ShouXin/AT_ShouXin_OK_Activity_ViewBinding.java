/*
 * Attaches click listeners for the success screen's back and order views, both routed to the
 * activity's onclick, and removes them on unbind. No activity fields are set, because the activity
 * only handles clicks.
 */
package com.example.cjn.atwlsh.Activity.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_ShouXin_OK_Activity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is rejected.
   */
  private AT_ShouXin_OK_Activity target;

  private View wxokBackClickView;
  private View wxokOrderClickView;

  @UiThread
  public AT_ShouXin_OK_Activity_ViewBinding(AT_ShouXin_OK_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_ShouXin_OK_Activity_ViewBinding(final AT_ShouXin_OK_Activity target, View source) {
    this.target = target;

    View view;
    // The lookup throws an error naming the description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.at_wxok_back, "method 'onclick'");
    wxokBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_wxok_order, "method 'onclick'");
    wxokOrderClickView = view;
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
    AT_ShouXin_OK_Activity target = this.target;
    // Calling unbind twice throws instead of detaching the listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    wxokBackClickView.setOnClickListener(null);
    wxokBackClickView = null;
    wxokOrderClickView.setOnClickListener(null);
    wxokOrderClickView = null;
  }
}
