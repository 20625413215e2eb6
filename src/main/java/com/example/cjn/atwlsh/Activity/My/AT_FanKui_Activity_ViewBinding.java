/*
 * Connects the feedback screen's views to its code. The constructor fills the four view fields
 * from the root and gives the submit and back views debouncing listeners that call target.onclick,
 * storing both views for later. unbind is meant to run once: it nulls the activity's fields,
 * removes both listeners and drops the stored views, and a second call throws
 * IllegalStateException.
 */
package com.example.cjn.atwlsh.Activity.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_FanKui_Activity_ViewBinding implements Unbinder {
  private AT_FanKui_Activity target;

  private View view2131231141;

  private View view2131230967;

  @UiThread
  public AT_FanKui_Activity_ViewBinding(AT_FanKui_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_FanKui_Activity_ViewBinding(final AT_FanKui_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    // The submit view is both a field and a click target, so it is looked up once and then cast,
    // and the error message names both uses.
    view = Utils.findRequiredView(source, R.id.at_my_fankui, "field 'at_my_fankui' and method 'onclick'");
    // castView throws if the view under this ID is not a TextView.
    target.at_my_fankui = Utils.castView(view, R.id.at_my_fankui, "field 'at_my_fankui'", TextView.class);
    view2131230967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The watcher and click code read these fields, so a missing or wrongly typed ID fails here
    // when binding rather than later in use.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNumber'", TextView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.et_input_message, "field 'messageTextView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231141 = view;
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
    AT_FanKui_Activity target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_my_fankui = null;
    target.tvNumber = null;
    target.messageTextView = null;

    // Removing the listeners drops their references to the activity so it can be released.
    view2131230967.setOnClickListener(null);
    view2131230967 = null;
    view2131231141.setOnClickListener(null);
    view2131231141 = null;
  }
}
