/*
 * Connects AT_Home_Reject_Activity to its layout. It fills the RecyclerView field and routes
 * clicks on the back and right-image title views to the activity's onclick. unbind undoes all of
 * this and can run once.
 */
package com.example.cjn.atwlsh.Activity.Home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_Home_Reject_Activity_ViewBinding implements Unbinder {
  private AT_Home_Reject_Activity target;

  private View atTitleBackView;

  private View atTitleRightImgView;

  @UiThread
  public AT_Home_Reject_Activity_ViewBinding(AT_Home_Reject_Activity target) {
    // Uses the window's decor view as the root that all the ids are looked up under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Home_Reject_Activity_ViewBinding(final AT_Home_Reject_Activity target, View source) {
    this.target = target;

    View view;
    // The find-required helpers fail with the quoted field or method name if the id is absent from
    // the layout.
    target.at_home_reject_recy = Utils.findRequiredViewAsType(source, R.id.at_home_reject_recy, "field 'at_home_reject_recy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    // The debouncing listener drops a second click that arrives while the first is still being
    // handled, which guards against double taps on the title views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_title_right_img, "method 'onclick'");
    atTitleRightImgView = view;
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
    AT_Home_Reject_Activity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_home_reject_recy = null;

    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atTitleRightImgView.setOnClickListener(null);
    atTitleRightImgView = null;
  }
}
