/*
 * Connects the order-detail screen's layout to its activity. The constructor looks up each
 * required view under a root view, stores most of them in the activity's matching fields, and
 * routes clicks on eight of them to the activity's single onclick handler. Views that only need a
 * click handler are kept in this binder's own fields, so that unbind can later remove their
 * listeners. The constructor needs the activity's layout to be in place, because every lookup is
 * required, and unbind works only once; after it, the activity's bound fields are null.
 */
package com.example.cjn.atwlsh.Activity.Order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_Order_XiangQing_Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private AT_Order_XiangQing_Activity target;

  /**
   * Each of these eight fields keeps a clicked view so unbind can clear its listener; for five of
   * them this binder holds the only reference, since the activity has no field for that view.
   */
  private View atTitleRightImgView;

  private View atOrderMendianRlView;

  private View atOrderXqNextView;

  private View atTitleBackView;

  private View atOrderXqPhoneView;

  private View atOrderSqZkView;

  private View atOrderJiluView;

  private View atOrderXqAdderssView;

  @UiThread
  public AT_Order_XiangQing_Activity_ViewBinding(AT_Order_XiangQing_Activity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Order_XiangQing_Activity_ViewBinding(final AT_Order_XiangQing_Activity target,
      View source) {
    this.target = target;

    // Reused for every view that needs a click listener, whether or not the activity also keeps a
    // field for it.
    View view;
    // findRequiredViewAsType throws, with the quoted description in its message, if the id is
    // missing from the layout or the view is not of the given class, so a layout change that drops
    // or retypes a view fails here rather than later.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    // The view is fetched once and then cast, so the same instance is both stored on the activity
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.at_title_right_img, "field 'at_title_right_img' and method 'onclick'");
    target.at_title_right_img = Utils.castView(view, R.id.at_title_right_img, "field 'at_title_right_img'", ImageView.class);
    atTitleRightImgView = view;
    // The debouncing listener ignores further taps until the main thread has handled the current
    // one. Every bound view forwards to the same target.onclick, which must tell them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_order_xq_item_mame = Utils.findRequiredViewAsType(source, R.id.at_order_xq_item_mame, "field 'at_order_xq_item_mame'", TextView.class);
    target.at_order_xq_shop_mame = Utils.findRequiredViewAsType(source, R.id.at_order_xq_shop_mame, "field 'at_order_xq_shop_mame'", TextView.class);
    target.at_order_xq_money = Utils.findRequiredViewAsType(source, R.id.at_order_xq_money, "field 'at_order_xq_money'", TextView.class);
    target.at_order_xiangqing_time = Utils.findRequiredViewAsType(source, R.id.at_order_xiangqing_time, "field 'at_order_xiangqing_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_order_mendian_rl, "field 'at_order_mendian_rl' and method 'onclick'");
    target.at_order_mendian_rl = Utils.castView(view, R.id.at_order_mendian_rl, "field 'at_order_mendian_rl'", RelativeLayout.class);
    atOrderMendianRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_order_mendian_size = Utils.findRequiredViewAsType(source, R.id.at_order_mendian_size, "field 'at_order_mendian_size'", TextView.class);
    target.at_order_liet_shop_name = Utils.findRequiredViewAsType(source, R.id.at_order_liet_shop_name, "field 'at_order_liet_shop_name'", TextView.class);
    target.at_order_list_shop_adderss = Utils.findRequiredViewAsType(source, R.id.at_order_list_shop_adderss, "field 'at_order_list_shop_adderss'", TextView.class);
    target.at_order_xq_cishu = Utils.findRequiredViewAsType(source, R.id.at_order_xq_cishu, "field 'at_order_xq_cishu'", TextView.class);
    target.at_shop_xiangqing_jieshao_recy = Utils.findRequiredViewAsType(source, R.id.at_shop_xiangqing_jieshao_recy, "field 'at_shop_xiangqing_jieshao_recy'", RecyclerView.class);
    target.at_order_guze_recy = Utils.findRequiredViewAsType(source, R.id.at_order_guze_recy, "field 'at_order_guze_recy'", RecyclerView.class);
    target.at_order_sqzk_text = Utils.findRequiredViewAsType(source, R.id.at_order_sqzk_text, "field 'at_order_sqzk_text'", TextView.class);
    target.at_order_sqzk_img = Utils.findRequiredViewAsType(source, R.id.at_order_sqzk_img, "field 'at_order_sqzk_img'", ImageView.class);
    target.at_order_bottom = Utils.findRequiredViewAsType(source, R.id.at_order_bottom, "field 'at_order_bottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.at_order_xq_next, "field 'at_order_xq_next' and method 'onclick'");
    target.at_order_xq_next = Utils.castView(view, R.id.at_order_xq_next, "field 'at_order_xq_next'", TextView.class);
    atOrderXqNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_order_xq_guoqi = Utils.findRequiredViewAsType(source, R.id.at_order_xq_guoqi, "field 'at_order_xq_guoqi'", ImageView.class);
    target.at_order_xq_shiyong = Utils.findRequiredViewAsType(source, R.id.at_order_xq_shiyong, "field 'at_order_xq_shiyong'", ImageView.class);
    // From here on the views carry only a click handler; the activity has no field for them, so
    // the binder's own field is the only place they are kept.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_order_xq_phone, "method 'onclick'");
    atOrderXqPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_order_sq_zk, "method 'onclick'");
    atOrderSqZkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_order_jilu, "method 'onclick'");
    atOrderJiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_order_xq_adderss, "method 'onclick'");
    atOrderXqAdderssView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Drops every reference this binding created so the activity's views can be released.
   */
  @Override
  @CallSuper
  public void unbind() {
    AT_Order_XiangQing_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a later failure in this method still leaves the binder
    // marked as unbound.
    this.target = null;

    // Resets all nineteen bound activity fields to null; activity code that reads them after
    // unbind gets null.
    target.at_title_tv = null;
    target.at_title_right_img = null;
    target.at_order_xq_item_mame = null;
    target.at_order_xq_shop_mame = null;
    target.at_order_xq_money = null;
    target.at_order_xiangqing_time = null;
    target.at_order_mendian_rl = null;
    target.at_order_mendian_size = null;
    target.at_order_liet_shop_name = null;
    target.at_order_list_shop_adderss = null;
    target.at_order_xq_cishu = null;
    target.at_shop_xiangqing_jieshao_recy = null;
    target.at_order_guze_recy = null;
    target.at_order_sqzk_text = null;
    target.at_order_sqzk_img = null;
    target.at_order_bottom = null;
    target.at_order_xq_next = null;
    target.at_order_xq_guoqi = null;
    target.at_order_xq_shiyong = null;

    // Each of the eight listeners is removed before its reference is dropped, so a view that
    // outlives this binder no longer calls into the activity.
    atTitleRightImgView.setOnClickListener(null);
    atTitleRightImgView = null;
    atOrderMendianRlView.setOnClickListener(null);
    atOrderMendianRlView = null;
    atOrderXqNextView.setOnClickListener(null);
    atOrderXqNextView = null;
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atOrderXqPhoneView.setOnClickListener(null);
    atOrderXqPhoneView = null;
    atOrderSqZkView.setOnClickListener(null);
    atOrderSqZkView = null;
    atOrderJiluView.setOnClickListener(null);
    atOrderJiluView = null;
    atOrderXqAdderssView.setOnClickListener(null);
    atOrderXqAdderssView = null;
  }
}
