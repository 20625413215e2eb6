/*
 * Puts the agreement web screen's title, WebView and next button into the activity's fields and
 * sends clicks on next and title back to its onclick. unbind clears those fields and listeners and
 * may run only once.
 */
package com.example.cjn.atwlsh.Activity.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_ShouQuan_Web_Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null here means the bindings are already cleared.
   */
  private AT_ShouQuan_Web_Activity target;

  /**
   * Kept so unbind can remove their listeners. The title back view has no field in the activity.
   */
  private View nextClickView;
  private View titleBackClickView;

  @UiThread
  public AT_ShouQuan_Web_Activity_ViewBinding(AT_ShouQuan_Web_Activity target) {
    // The root is the window's decor view, so ids are searched across the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_ShouQuan_Web_Activity_ViewBinding(final AT_ShouQuan_Web_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_web = Utils.findRequiredViewAsType(source, R.id.at_web, "field 'at_web'", WebView.class);
    // One lookup serves both the typed at_next field and the click listener.
    view = Utils.findRequiredView(source, R.id.at_next, "field 'at_next' and method 'onclick'");
    target.at_next = Utils.castView(view, R.id.at_next, "field 'at_next'", TextView.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    titleBackClickView = view;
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
    AT_ShouQuan_Web_Activity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_web = null;
    target.at_next = null;

    // After this, taps no longer reach onclick, and the cleared activity fields are null.
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
  }
}
