/*
 * Connects the fragment to its inflated layout: the constructor looks up seven views by id into
 * the fragment's fields and gives eight views a DebouncingOnClickListener, each forwarding the
 * tapped view to onclick. Every lookup is required, so a missing id or wrong view type fails when
 * binding runs. unbind reverses both steps and may run only once; a second call throws because the
 * target has already been cleared.
 */
package com.example.cjn.atwlsh.Fragment.My;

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

public class AT_My_Fragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as released.
   */
  private AT_My_Fragment target;

  /**
   * This and the following view fields keep the views that received click listeners, so unbind can
   * detach them later.
   */
  private View view2131230989;

  private View view2131231143;

  private View view2131230984;

  private View view2131230968;

  private View view2131230965;

  private View view2131230980;

  private View view2131230971;

  private View view2131230976;

  @UiThread
  public AT_My_Fragment_ViewBinding(final AT_My_Fragment target, View source) {
    this.target = target;

    View view;
    // at_my_userimg is both a bound field and a click source, so it is found once, cast to
    // ImageView and also given a listener.
    view = Utils.findRequiredView(source, R.id.at_my_userimg, "field 'at_my_userimg' and method 'onclick'");
    target.at_my_userimg = Utils.castView(view, R.id.at_my_userimg, "field 'at_my_userimg'", ImageView.class);
    view2131230989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // These views get no listener; findRequiredViewAsType fails when the id is absent or the view
    // is not of the given class.
    target.at_my_userphone = Utils.findRequiredViewAsType(source, R.id.at_my_userphone, "field 'at_my_userphone'", TextView.class);
    target.at_my_time = Utils.findRequiredViewAsType(source, R.id.at_my_time, "field 'at_my_time'", TextView.class);
    target.at_my_kall = Utils.findRequiredViewAsType(source, R.id.at_my_kall, "field 'at_my_kall'", RelativeLayout.class);
    target.at_my_allmoney = Utils.findRequiredViewAsType(source, R.id.at_my_allmoney, "field 'at_my_allmoney'", TextView.class);
    target.at_my_money = Utils.findRequiredViewAsType(source, R.id.at_my_money, "field 'at_my_money'", TextView.class);
    target.text111 = Utils.findRequiredViewAsType(source, R.id.text111, "field 'text111'", TextView.class);
    // Views that only trigger onclick are held in this binding's fields, never on the fragment.
    view = Utils.findRequiredView(source, R.id.at_title_right_img, "method 'onclick'");
    view2131231143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_my_order, "method 'onclick'");
    view2131230984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_my_help, "method 'onclick'");
    view2131230968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_my_about, "method 'onclick'");
    view2131230965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_my_more, "method 'onclick'");
    view2131230980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_my_jilu, "method 'onclick'");
    view2131230971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_my_kefu, "method 'onclick'");
    view2131230976 = view;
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
    // Reads target into a local before nulling the field, so the clearing below still reaches the
    // fragment while a repeat call sees null.
    AT_My_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so they no longer point into the released layout.
    target.at_my_userimg = null;
    target.at_my_userphone = null;
    target.at_my_time = null;
    target.at_my_kall = null;
    target.at_my_allmoney = null;
    target.at_my_money = null;
    target.text111 = null;

    // Removing each listener drops its reference to the fragment before the stored view is
    // cleared.
    view2131230989.setOnClickListener(null);
    view2131230989 = null;
    view2131231143.setOnClickListener(null);
    view2131231143 = null;
    view2131230984.setOnClickListener(null);
    view2131230984 = null;
    view2131230968.setOnClickListener(null);
    view2131230968 = null;
    view2131230965.setOnClickListener(null);
    view2131230965 = null;
    view2131230980.setOnClickListener(null);
    view2131230980 = null;
    view2131230971.setOnClickListener(null);
    view2131230971 = null;
    view2131230976.setOnClickListener(null);
    view2131230976 = null;
  }
}
