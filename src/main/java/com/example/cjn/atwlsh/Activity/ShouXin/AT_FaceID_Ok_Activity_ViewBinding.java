/*
 * Attaches AT_FaceID_Ok_Activity's four view fields and routes clicks on at_login, at_title_back
 * and at_faceid_ok_xieyi to its onclick through debouncing listeners. The three clickable views
 * are kept so unbind can remove their listeners. unbind also nulls every bound field, and a second
 * unbind throws IllegalStateException.
 */
package com.example.cjn.atwlsh.Activity.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_FaceID_Ok_Activity_ViewBinding implements Unbinder {
  private AT_FaceID_Ok_Activity target;

  private View loginView;

  private View titleBackView;

  private View xieyiView;

  @UiThread
  public AT_FaceID_Ok_Activity_ViewBinding(AT_FaceID_Ok_Activity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_FaceID_Ok_Activity_ViewBinding(final AT_FaceID_Ok_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_login_chebox = Utils.findRequiredViewAsType(source, R.id.at_login_chebox, "field 'at_login_chebox'", CheckBox.class);
    target.at_xieyi_rl = Utils.findRequiredViewAsType(source, R.id.at_xieyi_rl, "field 'at_xieyi_rl'", RelativeLayout.class);
    // at_login is both a field and a click target: it is found once, cast to TextView for the
    // field, and reused for the listener. castView throws if the view is of another type.
    view = Utils.findRequiredView(source, R.id.at_login, "field 'at_login' and method 'onclick'");
    target.at_login = Utils.castView(view, R.id.at_login, "field 'at_login'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_faceid_ok_xieyi, "method 'onclick'");
    xieyiView = view;
    // Debouncing drops a repeated click until the main thread's next pass, so a double tap shows
    // the agreement dialog once.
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
    AT_FaceID_Ok_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_login_chebox = null;
    target.at_xieyi_rl = null;
    target.at_login = null;

    // Listeners are cleared before the references are dropped, so the views no longer call into
    // the released activity.
    loginView.setOnClickListener(null);
    loginView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
  }
}
