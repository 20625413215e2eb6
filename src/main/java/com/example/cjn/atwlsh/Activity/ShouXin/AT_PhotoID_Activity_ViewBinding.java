/*
 * Connects AT_PhotoID_Activity to its layout: it looks up the title, the two photo areas with
 * their overlays and previews, and the submit button, casts each into the activity's field, and
 * attaches click listeners that call target.onclick for the front and back capture areas, submit
 * and the title back button. unbind undoes both steps and may run only once per binding.
 */
package com.example.cjn.atwlsh.Activity.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

/**
 * Four fields keep the clickable views only so that unbind can clear their listeners; the photo
 * and text views are held by the activity's fields.
 */
public class AT_PhotoID_Activity_ViewBinding implements Unbinder {
  /**
   * Null after unbind.
   */
  private AT_PhotoID_Activity target;

  private View view2131231055;

  private View view2131231051;

  private View view2131231052;

  private View view2131231141;

  @UiThread
  public AT_PhotoID_Activity_ViewBinding(AT_PhotoID_Activity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_PhotoID_Activity_ViewBinding(final AT_PhotoID_Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or its view has another type, so a mismatched
    // layout fails here at bind time rather than later.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_photo_img1 = Utils.findRequiredViewAsType(source, R.id.at_photo_img1, "field 'at_photo_img1'", RelativeLayout.class);
    target.at_photo_img2 = Utils.findRequiredViewAsType(source, R.id.at_photo_img2, "field 'at_photo_img2'", RelativeLayout.class);
    target.at_photo_sfz_fan_img = Utils.findRequiredViewAsType(source, R.id.at_photo_sfz_fan_img, "field 'at_photo_sfz_fan_img'", ImageView.class);
    target.at_photo_sfz_fan_tv = Utils.findRequiredViewAsType(source, R.id.at_photo_sfz_fan_tv, "field 'at_photo_sfz_fan_tv'", TextView.class);
    target.at_photo_sfz_zheng_img = Utils.findRequiredViewAsType(source, R.id.at_photo_sfz_zheng_img, "field 'at_photo_sfz_zheng_img'", ImageView.class);
    target.at_photo_sfz_zheng_tv = Utils.findRequiredViewAsType(source, R.id.at_photo_sfz_zheng_tv, "field 'at_photo_sfz_zheng_tv'", TextView.class);
    target.at_photoid_sfz_img1 = Utils.findRequiredViewAsType(source, R.id.at_photoid_sfz_img1, "field 'at_photoid_sfz_img1'", ImageView.class);
    target.at_photoid_sfz_img2 = Utils.findRequiredViewAsType(source, R.id.at_photoid_sfz_img2, "field 'at_photoid_sfz_img2'", ImageView.class);
    // The submit button is both a field and a click source: it is found once, cast into
    // at_photoid_tijiao, kept for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.at_photoid_tijiao, "field 'at_photoid_tijiao' and method 'onclick'");
    target.at_photoid_tijiao = Utils.castView(view, R.id.at_photoid_tijiao, "field 'at_photoid_tijiao'", TextView.class);
    view2131231055 = view;
    // Debounced: a click is dropped while the previous one's re-enable still waits on the main
    // thread, so a double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The two capture areas and the back button are bound only for clicks; the activity gets no
    // field for them.
    view = Utils.findRequiredView(source, R.id.at_photoid_sfz_1, "method 'onclick'");
    view2131231051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_photoid_sfz_2, "method 'onclick'");
    view2131231052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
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
    AT_PhotoID_Activity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field set in the constructor, so the activity stops holding its views.
    target.at_title_tv = null;
    target.at_photo_img1 = null;
    target.at_photo_img2 = null;
    target.at_photo_sfz_fan_img = null;
    target.at_photo_sfz_fan_tv = null;
    target.at_photo_sfz_zheng_img = null;
    target.at_photo_sfz_zheng_tv = null;
    target.at_photoid_sfz_img1 = null;
    target.at_photoid_sfz_img2 = null;
    target.at_photoid_tijiao = null;

    // Detaches each kept listener before dropping the view, so the views no longer call into the
    // activity.
    view2131231055.setOnClickListener(null);
    view2131231055 = null;
    view2131231051.setOnClickListener(null);
    view2131231051 = null;
    view2131231052.setOnClickListener(null);
    view2131231052 = null;
    view2131231141.setOnClickListener(null);
    view2131231141 = null;
  }
}
