/*
 * Binds AT_OK_Activity's title field and its single at_main button, whose debounced click listener
 * forwards to onclick; unbind clears the field and the listener and may be called only once.
 */
package com.example.cjn.atwlsh.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_OK_Activity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeat call is detected.
   */
  private AT_OK_Activity target;

  private View view2131230943;

  @UiThread
  public AT_OK_Activity_ViewBinding(AT_OK_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_OK_Activity_ViewBinding(final AT_OK_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    // The lookup fails at once if the layout lacks at_main, naming the onclick method in its
    // message.
    view = Utils.findRequiredView(source, R.id.at_main, "method 'onclick'");
    view2131230943 = view;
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
    AT_OK_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;

    view2131230943.setOnClickListener(null);
    view2131230943 = null;
  }
}
