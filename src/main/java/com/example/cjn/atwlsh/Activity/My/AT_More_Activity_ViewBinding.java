/*
 * Connects AT_More_Activity's annotated fields and click handler to views in its layout. The
 * constructor finds each view by id, assigns the four field views, and puts a debouncing click
 * listener on five views, each forwarding to target.onclick. Those five views are kept in fields
 * so that unbind can detach them. unbind clears the fields and listeners and may run only once.
 */
package com.example.cjn.atwlsh.Activity.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_More_Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds null and throws.
   */
  private AT_More_Activity target;

  private View view2131231141;

  private View view2131230959;

  private View view2131230960;

  private View view2131231148;

  private View view2131230964;

  @UiThread
  public AT_More_Activity_ViewBinding(AT_More_Activity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_More_Activity_ViewBinding(final AT_More_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is absent from the source tree,
    // putting the quoted description in the message; the AsType form also casts to the given
    // class.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_version_dian = Utils.findRequiredView(source, R.id.at_version_dian, "field 'at_version_dian'");
    target.at_version = Utils.findRequiredViewAsType(source, R.id.at_version, "field 'at_version'", TextView.class);
    target.at_user_img = Utils.findRequiredViewAsType(source, R.id.at_user_img, "field 'at_user_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231141 = view;
    // DebouncingOnClickListener drops clicks that follow in quick succession, so one fast double
    // tap cannot, for example, open two logout dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_moer_version, "method 'onclick'");
    view2131230959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_more_fankui, "method 'onclick'");
    view2131230960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_tuichu, "method 'onclick'");
    view2131231148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_more_user, "method 'onclick'");
    view2131230964 = view;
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
    AT_More_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_version_dian = null;
    target.at_version = null;
    target.at_user_img = null;

    // Removing the listeners stops the views from holding the activity through the forwarding
    // listeners.
    view2131231141.setOnClickListener(null);
    view2131231141 = null;
    view2131230959.setOnClickListener(null);
    view2131230959 = null;
    view2131230960.setOnClickListener(null);
    view2131230960 = null;
    view2131231148.setOnClickListener(null);
    view2131231148 = null;
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
  }
}
