/*
 * Connects AT_Phone_Activity to its layout. The constructor finds four views into the activity's
 * fields and gives the login, clear and back views debouncing click listeners that all call the
 * activity's onclick. The three clicked views are also kept privately so unbind can remove their
 * listeners. unbind, called once on the UI thread, clears the fields and listeners, and it throws
 * if the bindings are already gone.
 */
package com.example.cjn.atwlsh.Activity.Login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_Phone_Activity_ViewBinding implements Unbinder {
  private AT_Phone_Activity target;

  private View view2131230934;

  private View view2131231032;

  private View view2131231141;

  @UiThread
  public AT_Phone_Activity_ViewBinding(AT_Phone_Activity target) {
    // The decor view is the search root, so the content layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Phone_Activity_ViewBinding(final AT_Phone_Activity target, View source) {
    this.target = target;

    View view;
    target.at_login_phone_et = Utils.findRequiredViewAsType(source, R.id.at_login_phone_et, "field 'at_login_phone_et'", EditText.class);
    // at_login is both a field and a click target, so one lookup feeds the cast, the private field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.at_login, "field 'at_login' and method 'onclick'");
    target.at_login = Utils.castView(view, R.id.at_login, "field 'at_login'", TextView.class);
    view2131230934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_phone_time = Utils.findRequiredViewAsType(source, R.id.at_phone_time, "field 'at_phone_time'", TextView.class);
    // The clear view is cast to RelativeLayout to match the activity's field type; a view of
    // another type makes the cast fail with the given description.
    view = Utils.findRequiredView(source, R.id.at_phone_clear, "field 'at_phone_clear' and method 'onclick'");
    target.at_phone_clear = Utils.castView(view, R.id.at_phone_clear, "field 'at_phone_clear'", RelativeLayout.class);
    view2131231032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // at_title_back has no activity field, so the private field below is its only reference and is
    // needed to detach its listener.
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
    AT_Phone_Activity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_login_phone_et = null;
    target.at_login = null;
    target.at_phone_time = null;
    target.at_phone_clear = null;

    // Each listener is set to null before its reference is dropped, so the views stop calling into
    // the activity after unbinding.
    view2131230934.setOnClickListener(null);
    view2131230934 = null;
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
    view2131231141.setOnClickListener(null);
    view2131231141 = null;
  }
}
