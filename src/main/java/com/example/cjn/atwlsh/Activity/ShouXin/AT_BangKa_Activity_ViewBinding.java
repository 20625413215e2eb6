/*
 * Connects AT_BangKa_Activity to its layout: it looks up each annotated view by id, casts it into
 * the matching field, and attaches click listeners that call target.onclick for the six clickable
 * ids. The listeners extend DebouncingOnClickListener, which drops a click that arrives before the
 * previous one has been handled. Every clickable view is also kept in a field here, including the
 * two that have no field in the activity, so unbind can later remove each listener and null each
 * injected field. unbind can run only once per instance.
 */
package com.example.cjn.atwlsh.Activity.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_BangKa_Activity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a second unbind sees that and throws.
   */
  private AT_BangKa_Activity target;

  /**
   * These six fields each keep one clickable view, set in the constructor, solely so unbind can
   * clear its listener.
   */
  private View view2131230782;

  private View view2131230785;

  private View view2131230992;

  private View view2131231141;

  private View view2131231163;

  private View view2131230779;

  /**
   * Uses the activity window's decor view as the search root, so every bound id must be in the
   * activity's content.
   */
  @UiThread
  public AT_BangKa_Activity_ViewBinding(AT_BangKa_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_BangKa_Activity_ViewBinding(final AT_BangKa_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception whose message includes the description string
    // when the id is missing or the view has another type, so a layout change shows up here at
    // bind time.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_bangka_name = Utils.findRequiredViewAsType(source, R.id.at_bangka_name, "field 'at_bangka_name'", TextView.class);
    target.at_bangka_cord = Utils.findRequiredViewAsType(source, R.id.at_bangka_cord, "field 'at_bangka_cord'", TextView.class);
    target.at_bangka_kahao = Utils.findRequiredViewAsType(source, R.id.at_bangka_kahao, "field 'at_bangka_kahao'", EditText.class);
    // For clickable views the view is fetched untyped first and then cast, so the same reference
    // can be stored for listener cleanup.
    view = Utils.findRequiredView(source, R.id.at_bangka_kahao_img, "field 'at_bangka_kahao_img' and method 'onclick'");
    target.at_bangka_kahao_img = Utils.castView(view, R.id.at_bangka_kahao_img, "field 'at_bangka_kahao_img'", ImageView.class);
    view2131230782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.at_bangka_photo = Utils.findRequiredViewAsType(source, R.id.at_bangka_photo, "field 'at_bangka_photo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_bangka_photo_img, "field 'at_bangka_photo_img' and method 'onclick'");
    target.at_bangka_photo_img = Utils.castView(view, R.id.at_bangka_photo_img, "field 'at_bangka_photo_img'", ImageView.class);
    view2131230785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_next, "field 'at_next' and method 'onclick'");
    target.at_next = Utils.castView(view, R.id.at_next, "field 'at_next'", TextView.class);
    view2131230992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.at_bangka_chebox = Utils.findRequiredViewAsType(source, R.id.at_bangka_chebox, "field 'at_bangka_chebox'", CheckBox.class);
    target.at_xieyi_rl = Utils.findRequiredViewAsType(source, R.id.at_xieyi_rl, "field 'at_xieyi_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.at_bangka_code, "field 'at_bangka_code' and method 'onclick'");
    target.at_bangka_code = Utils.castView(view, R.id.at_bangka_code, "field 'at_bangka_code'", TextView.class);
    view2131230779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.at_bangka_yanzhengma = Utils.findRequiredViewAsType(source, R.id.at_bangka_yanzhengma, "field 'at_bangka_yanzhengma'", EditText.class);
    // at_title_back and at_xieyi_tv1 have no field in the activity, only a listener, so their
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_xieyi_tv1, "method 'onclick'");
    view2131231163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  /**
   * Clears the target reference before anything else, so any later call fails at once; then nulls
   * every injected field and removes all six listeners, so the views no longer hold the activity
   * through them.
   */
  @Override
  @CallSuper
  public void unbind() {
    AT_BangKa_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_bangka_name = null;
    target.at_bangka_cord = null;
    target.at_bangka_kahao = null;
    target.at_bangka_kahao_img = null;
    target.at_bangka_photo = null;
    target.at_bangka_photo_img = null;
    target.at_next = null;
    target.at_bangka_chebox = null;
    target.at_xieyi_rl = null;
    target.at_bangka_code = null;
    target.at_bangka_yanzhengma = null;

    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131230785.setOnClickListener(null);
    view2131230785 = null;
    view2131230992.setOnClickListener(null);
    view2131230992 = null;
    view2131230779.setOnClickListener(null);
    view2131230779 = null;
    view2131231141.setOnClickListener(null);
    view2131231141 = null;
    view2131231163.setOnClickListener(null);
    view2131231163 = null;
  }
}
