/*
 * Binds the two buttons of AT_Log_OK_Activity, at_title_end and at_login, so that taps reach its
 * onclick method; unbind removes both listeners. The constructor that takes only the activity
 * searches from the window's decor view.
 */
package com.example.cjn.atwlsh.Activity.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_Log_OK_Activity_ViewBinding implements Unbinder {
  private AT_Log_OK_Activity target;

  /**
   * Both button views are kept so that unbind can remove their click listeners.
   */
  private View view2131231142;

  private View view2131230934;

  @UiThread
  public AT_Log_OK_Activity_ViewBinding(AT_Log_OK_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Log_OK_Activity_ViewBinding(final AT_Log_OK_Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.at_title_end, "method 'onclick'");
    view2131231142 = view;
    // Debouncing drops a quick second tap, so a double tap starts MainActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_login, "method 'onclick'");
    view2131230934 = view;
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
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131231142.setOnClickListener(null);
    view2131231142 = null;
    view2131230934.setOnClickListener(null);
    view2131230934 = null;
  }
}
