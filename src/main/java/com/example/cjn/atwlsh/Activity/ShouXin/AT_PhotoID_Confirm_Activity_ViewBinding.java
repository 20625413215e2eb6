/*
 * Connects the photo ID confirmation screen's views to its activity, sends their clicks to the
 * activity's onclick handler, and undoes this on unbind. The constructor looks up each view by id
 * under a root view and stores a typed reference directly in the activity's fields. For each
 * clickable view it also keeps the raw view here, so the listener can be removed later. unbind
 * must follow construction and may run only once: it nulls the activity's fields and detaches
 * every listener that was attached. All clickable views call the same onclick, so the activity
 * tells them apart by view id.
 */
package com.example.cjn.atwlsh.Activity.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_PhotoID_Confirm_Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. It becomes null after unbind, which is how a second unbind
   * is detected.
   */
  private AT_PhotoID_Confirm_Activity target;

  /**
   * Each view that gets a click listener is held here so unbind can detach it. The title back and
   * next views are kept only here, since the activity has no field for them.
   */
  private View custnameImgClickView;
  private View idcardImgClickView;
  private View addressImgClickView;
  private View issuedImgClickView;
  private View validdateTv1ClickView;
  private View validdateTv2ClickView;
  private View titleBackClickView;
  private View nextClickView;

  /**
   * Uses the window's decor view as the root, so every id must exist somewhere in the activity's
   * inflated layout.
   */
  @UiThread
  public AT_PhotoID_Confirm_Activity_ViewBinding(AT_PhotoID_Confirm_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is searched for under source. A missing view makes the lookup throw an error that
   * names the quoted description, so the layout must already contain all of these views when this
   * runs.
   */
  @UiThread
  public AT_PhotoID_Confirm_Activity_ViewBinding(final AT_PhotoID_Confirm_Activity target,
      View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_photo_confirm_custname_et = Utils.findRequiredViewAsType(source, R.id.at_photo_confirm_custname_et, "field 'at_photo_confirm_custname_et'", EditText.class);
    // The view is found untyped first so the same view can be cast into the activity's ImageView
    // field and also saved for its listener.
    view = Utils.findRequiredView(source, R.id.at_photo_confirm_custname_img, "field 'at_photo_confirm_custname_img' and method 'onclick'");
    target.at_photo_confirm_custname_img = Utils.castView(view, R.id.at_photo_confirm_custname_img, "field 'at_photo_confirm_custname_img'", ImageView.class);
    custnameImgClickView = view;
    // The debouncing listener drops a click that arrives while another debounced click is still
    // pending, so a fast double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_photo_confirm_idcard_et = Utils.findRequiredViewAsType(source, R.id.at_photo_confirm_idcard_et, "field 'at_photo_confirm_idcard_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_photo_confirm_idcard_img, "field 'at_photo_confirm_idcard_img' and method 'onclick'");
    target.at_photo_confirm_idcard_img = Utils.castView(view, R.id.at_photo_confirm_idcard_img, "field 'at_photo_confirm_idcard_img'", ImageView.class);
    idcardImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_photo_confirm_address_et = Utils.findRequiredViewAsType(source, R.id.at_photo_confirm_address_et, "field 'at_photo_confirm_address_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_photo_confirm_address_img, "field 'at_photo_confirm_address_img' and method 'onclick'");
    target.at_photo_confirm_address_img = Utils.castView(view, R.id.at_photo_confirm_address_img, "field 'at_photo_confirm_address_img'", ImageView.class);
    addressImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_photo_confirm_issued_et = Utils.findRequiredViewAsType(source, R.id.at_photo_confirm_issued_et, "field 'at_photo_confirm_issued_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_photo_confirm_issued_img, "field 'at_photo_confirm_issued_img' and method 'onclick'");
    target.at_photo_confirm_issued_img = Utils.castView(view, R.id.at_photo_confirm_issued_img, "field 'at_photo_confirm_issued_img'", ImageView.class);
    issuedImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The two validity date text views are clickable too and share the same onclick.
    view = Utils.findRequiredView(source, R.id.at_photo_confirm_validdate_tv1, "field 'at_photo_confirm_validdate_tv1' and method 'onclick'");
    target.at_photo_confirm_validdate_tv1 = Utils.castView(view, R.id.at_photo_confirm_validdate_tv1, "field 'at_photo_confirm_validdate_tv1'", TextView.class);
    validdateTv1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_photo_confirm_validdate_tv2, "field 'at_photo_confirm_validdate_tv2' and method 'onclick'");
    target.at_photo_confirm_validdate_tv2 = Utils.castView(view, R.id.at_photo_confirm_validdate_tv2, "field 'at_photo_confirm_validdate_tv2'", TextView.class);
    validdateTv2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Title back and next are bound only for clicks, so their descriptions name no field.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    titleBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_photo_confirm_next, "method 'onclick'");
    nextClickView = view;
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
    // Copies the target into a local before clearing the field, so the rest of the method can
    // still reach the activity.
    AT_PhotoID_Confirm_Activity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view references lets the views be collected even if the activity
    // outlives them.
    target.at_title_tv = null;
    target.at_photo_confirm_custname_et = null;
    target.at_photo_confirm_custname_img = null;
    target.at_photo_confirm_idcard_et = null;
    target.at_photo_confirm_idcard_img = null;
    target.at_photo_confirm_address_et = null;
    target.at_photo_confirm_address_img = null;
    target.at_photo_confirm_issued_et = null;
    target.at_photo_confirm_issued_img = null;
    target.at_photo_confirm_validdate_tv1 = null;
    target.at_photo_confirm_validdate_tv2 = null;

    // Each listener is removed before its reference is dropped. After this, clicks on these views
    // no longer reach the activity.
    custnameImgClickView.setOnClickListener(null);
    custnameImgClickView = null;
    idcardImgClickView.setOnClickListener(null);
    idcardImgClickView = null;
    addressImgClickView.setOnClickListener(null);
    addressImgClickView = null;
    issuedImgClickView.setOnClickListener(null);
    issuedImgClickView = null;
    validdateTv1ClickView.setOnClickListener(null);
    validdateTv1ClickView = null;
    validdateTv2ClickView.setOnClickListener(null);
    validdateTv2ClickView = null;
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
