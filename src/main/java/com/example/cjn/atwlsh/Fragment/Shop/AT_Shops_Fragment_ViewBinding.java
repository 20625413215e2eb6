/*
 * Binds the shop fragment's view fields to views under the root, and routes clicks on three views
 * to the fragment's onclick. Those views are the city text, the search layout and at_shop_kf. They
 * are kept in fields of this binding so unbind can detach their listeners. unbind nulls every
 * bound field and listener, and a second call throws. The clicks go through ButterKnife's
 * DebouncingOnClickListener, which drops a repeated click until the previous one has been handled.
 */
package com.example.cjn.atwlsh.Fragment.Shop;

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
import com.example.cjn.atwlsh.View.ScrillView.AnimationNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public class AT_Shops_Fragment_ViewBinding implements Unbinder {
  private AT_Shops_Fragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View atShopCityView;

  private View atShopSousuoView;

  private View atShopKfView;

  @UiThread
  public AT_Shops_Fragment_ViewBinding(final AT_Shops_Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView is followed by castView because this one view serves both as a field and as
    // a click source. The description names both, so a missing id is reported against both
    // bindings.
    view = Utils.findRequiredView(source, R.id.at_shop_city, "field 'at_shop_city' and method 'onclick'");
    target.at_shop_city = Utils.castView(view, R.id.at_shop_city, "field 'at_shop_city'", TextView.class);
    atShopCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three clickable views call the same onclick, passing the view that was actually
        // clicked.
        target.onclick(clicked);
      }
    });
    // Each plain field is looked up and type-checked in one step; a missing id or wrong class
    // throws here, while the view is being bound.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.at_homebanner = Utils.findRequiredViewAsType(source, R.id.at_homebanner, "field 'at_homebanner'", XBanner.class);
    target.at_shop_banner2 = Utils.findRequiredViewAsType(source, R.id.at_shop_banner2, "field 'at_shop_banner2'", XBanner.class);
    target.at_home_caidan_recy = Utils.findRequiredViewAsType(source, R.id.at_home_caidan_recy, "field 'at_home_caidan_recy'", RecyclerView.class);
    target.at_scroll = Utils.findRequiredViewAsType(source, R.id.at_scroll, "field 'at_scroll'", AnimationNestedScrollView.class);
    target.at_home_fujin_recy = Utils.findRequiredViewAsType(source, R.id.at_home_fujin_recy, "field 'at_home_fujin_recy'", RecyclerView.class);
    target.at_shop_qita_recy = Utils.findRequiredViewAsType(source, R.id.at_shop_qita_recy, "field 'at_shop_qita_recy'", RecyclerView.class);
    target.at_shop_text1 = Utils.findRequiredViewAsType(source, R.id.at_shop_text1, "field 'at_shop_text1'", TextView.class);
    target.at_shop_text2 = Utils.findRequiredViewAsType(source, R.id.at_shop_text2, "field 'at_shop_text2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_shop_sousuo, "field 'at_shop_sousuo' and method 'onclick'");
    target.at_shop_sousuo = Utils.castView(view, R.id.at_shop_sousuo, "field 'at_shop_sousuo'", RelativeLayout.class);
    atShopSousuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.at_text = Utils.findRequiredViewAsType(source, R.id.at_text, "field 'at_text'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // at_shop_kf has no matching field in the fragment, so only its listener is bound and the view
    // is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.at_shop_kf, "method 'onclick'");
    atShopKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AT_Shops_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_shop_city = null;
    target.smartRefreshLayout = null;
    target.at_homebanner = null;
    target.at_shop_banner2 = null;
    target.at_home_caidan_recy = null;
    target.at_scroll = null;
    target.at_home_fujin_recy = null;
    target.at_shop_qita_recy = null;
    target.at_shop_text1 = null;
    target.at_shop_text2 = null;
    target.at_shop_sousuo = null;
    target.at_text = null;
    target.img = null;

    // The anonymous listeners capture the final target. Removing them keeps these views from
    // holding on to the fragment after unbind.
    atShopCityView.setOnClickListener(null);
    atShopCityView = null;
    atShopSousuoView.setOnClickListener(null);
    atShopSousuoView = null;
    atShopKfView.setOnClickListener(null);
    atShopKfView = null;
  }
}
