/*
 * Connects the help screen's views to its code. The constructor fills the title and WebView fields
 * from the root and gives the back and bottom views debouncing listeners that call target.onclick,
 * storing both views. unbind is meant to run once: it nulls the activity's fields, removes both
 * listeners and drops the stored views, and a second call throws IllegalStateException.
 */
package com.example.cjn.atwlsh.Activity.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_Help_Activity_ViewBinding implements Unbinder {
  private AT_Help_Activity target;

  private View view2131231141;

  private View view2131230792;

  @UiThread
  public AT_Help_Activity_ViewBinding(AT_Help_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Help_Activity_ViewBinding(final AT_Help_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    // Throws if the view under this ID is not a WebView, so initView can use it without a type
    // check.
    target.at_web = Utils.findRequiredViewAsType(source, R.id.at_web, "field 'at_web'", WebView.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The bottom view is only a click target, so it is kept in a field here but not handed to the
    // activity.
    view = Utils.findRequiredView(source, R.id.at_bottom, "method 'onclick'");
    view2131230792 = view;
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
    AT_Help_Activity target = this.target;
    // A null target means unbind already ran, so a repeated call is reported.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_web = null;

    view2131231141.setOnClickListener(null);
    view2131231141 = null;
    // Removing the listeners drops their references to the activity.
    view2131230792.setOnClickListener(null);
    view2131230792 = null;
  }
}
