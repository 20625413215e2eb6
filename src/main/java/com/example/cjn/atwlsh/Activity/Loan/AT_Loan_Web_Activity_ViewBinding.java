/*
 * Connects AT_Loan_Web_Activity to its layout. The constructor looks up the title text view and
 * the WebView, stores them in the activity's fields and routes taps on at_title_back to onclick.
 * unbind reverses this. The single-argument constructor searches from the window's decor view.
 */
package com.example.cjn.atwlsh.Activity.Loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_Loan_Web_Activity_ViewBinding implements Unbinder {
  private AT_Loan_Web_Activity target;

  /**
   * Keeps the back view so that unbind can remove its click listener.
   */
  private View view2131231141;

  @UiThread
  public AT_Loan_Web_Activity_ViewBinding(AT_Loan_Web_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Loan_Web_Activity_ViewBinding(final AT_Loan_Web_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_web = Utils.findRequiredViewAsType(source, R.id.at_web, "field 'at_web'", WebView.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231141 = view;
    // DebouncingOnClickListener ignores repeated taps that come in quick succession, so a double
    // tap runs onclick only once.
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
    AT_Loan_Web_Activity target = this.target;
    // A second call to unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_web = null;

    view2131231141.setOnClickListener(null);
    view2131231141 = null;
  }
}
