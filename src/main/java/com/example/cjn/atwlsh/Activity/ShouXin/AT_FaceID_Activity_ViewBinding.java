/*
 * Attaches AT_FaceID_Activity's two TextView fields and routes clicks on at_login and
 * at_title_back to its onclick. It keeps those two views so that unbind can detach the listeners
 * and null the fields again.
 */
package com.example.cjn.atwlsh.Activity.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_FaceID_Activity_ViewBinding implements Unbinder {
  private AT_FaceID_Activity target;

  private View loginView;

  private View titleBackView;

  @UiThread
  public AT_FaceID_Activity_ViewBinding(AT_FaceID_Activity target) {
    // Looks up views from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_FaceID_Activity_ViewBinding(final AT_FaceID_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_face_name = Utils.findRequiredViewAsType(source, R.id.at_face_name, "field 'at_face_name'", TextView.class);
    // findRequiredView throws if the id is missing from the layout, so a renamed view fails at
    // bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.at_login, "method 'onclick'");
    loginView = view;
    // The debouncing listener drops clicks that arrive before the main thread's next pass, so a
    // fast double tap reaches onclick once.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    AT_FaceID_Activity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_face_name = null;

    loginView.setOnClickListener(null);
    loginView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
