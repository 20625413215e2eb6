/*
 * Butter Knife binder for the web screen. The constructor looks up the title TextView and the
 * WebView by id, stores them in the activity's fields and routes taps on the back button to the
 * activity's onclick. unbind undoes all of it, and only once.
 */
package com.example.cjn.atwlsh.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

/**
 * Binds the web screen's title, WebView and back button.
 */
public class AT_Web_Activity_ViewBinding implements Unbinder {
  private AT_Web_Activity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View atTitleBackView;

  @UiThread
  public AT_Web_Activity_ViewBinding(AT_Web_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Web_Activity_ViewBinding(final AT_Web_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so a layout change shows up at bind time.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_web = Utils.findRequiredViewAsType(source, R.id.at_web, "field 'at_web'", WebView.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    // DebouncingOnClickListener ignores taps until its posted re-enable runs on the main thread,
    // so a quick double tap calls onclick once.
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
    AT_Web_Activity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_web = null;

    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
  }
}
