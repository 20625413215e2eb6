/*
 * Connects AT_Longin_Activity to its layout. The constructor looks up each required view under a
 * root view, casts it into the activity's fields, and routes clicks on five views to the
 * activity's single onclick method through debouncing listeners. Views that only carry a click
 * handler are also kept in private fields, so unbind can detach every listener later. unbind must
 * run once, on the UI thread, after construction. It clears the activity's view fields and the
 * listeners, and a second call throws.
 */
package com.example.cjn.atwlsh.Activity.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_Longin_Activity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; afterwards it is null, and that null is what marks the bindings as cleared
   * for the check in unbind.
   */
  private AT_Longin_Activity target;

  /**
   * Each of these private view fields keeps one clicked view, so unbind can remove its listener
   * even when the activity has no field for that view.
   */
  private View view2131230936;

  private View view2131230934;

  private View view2131231141;

  private View view2131230933;

  private View view2131231210;

  @UiThread
  public AT_Longin_Activity_ViewBinding(AT_Longin_Activity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Longin_Activity_ViewBinding(final AT_Longin_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_login_phone_et = Utils.findRequiredViewAsType(source, R.id.at_login_phone_et, "field 'at_login_phone_et'", EditText.class);
    // findRequiredView throws if the id is absent; the description string names the field and
    // method that needed the view, for that failure message.
    view = Utils.findRequiredView(source, R.id.at_login_code, "field 'at_login_code' and method 'onclick'");
    target.at_login_code = Utils.castView(view, R.id.at_login_code, "field 'at_login_code'", TextView.class);
    view2131230936 = view;
    // The debouncing listener drops a tap that follows too closely on another, so a rapid double
    // tap reaches onclick once; all five listeners call the same onclick, which tells the views
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_login_password_et = Utils.findRequiredViewAsType(source, R.id.at_login_password_et, "field 'at_login_password_et'", EditText.class);
    target.at_login_chebox = Utils.findRequiredViewAsType(source, R.id.at_login_chebox, "field 'at_login_chebox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.at_login, "field 'at_login' and method 'onclick'");
    target.at_login = Utils.castView(view, R.id.at_login, "field 'at_login'", TextView.class);
    view2131230934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // at_title_back has only a click handler and no activity field, so the only reference to it is
    // the private field set on the next line.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_login_chebox, "method 'onclick'");
    view2131230933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_login_a, "method 'onclick'");
    view2131231210 = view;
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
    // Reads the target into a local and nulls the field at once, so the rest of the method still
    // has the activity while any later call fails the null check.
    AT_Longin_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_login_phone_et = null;
    target.at_login_code = null;
    target.at_login_password_et = null;
    target.at_login_chebox = null;
    target.at_login = null;

    // Listeners are removed before the references are dropped, so these views no longer hold
    // listeners that call back into the released activity.
    view2131230936.setOnClickListener(null);
    view2131230936 = null;
    view2131230934.setOnClickListener(null);
    view2131230934 = null;
    view2131231141.setOnClickListener(null);
    view2131231141 = null;
    view2131230933.setOnClickListener(null);
    view2131230933 = null;
    view2131231210.setOnClickListener(null);
    view2131231210 = null;
  }
}
