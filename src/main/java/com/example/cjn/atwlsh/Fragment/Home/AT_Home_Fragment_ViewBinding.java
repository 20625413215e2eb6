/*
 * Wires an AT_Home_Fragment to its inflated layout. The constructor looks up each view in source
 * by id, stores it into the fragment's fields with the expected class, and attaches click
 * listeners that forward to target.onclick(v). unbind() undoes both steps, nulling those fields
 * and removing the listeners, so the fragment no longer holds views after teardown. The two calls
 * must run in that order, once each: unbind clears target first, and a second call throws
 * IllegalStateException.
 */
package com.example.cjn.atwlsh.Fragment.Home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.View.TextSwitchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AT_Home_Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here as the already-cleared marker.
   */
  private AT_Home_Fragment target;

  /**
   * Each listener-bearing view is kept here because unbind must reach it to remove its listener.
   * Five of them (at_home_left, at_home_jkweb, at_home_hkweb, at_title_right_img, at_home_banner)
   * have no fragment field, so this class holds the only reference.
   */
  private View atHomeBtn1BtnView;
  private View atHomeBtn2BtnView;
  private View atHomeDaichaoIsshowView;
  private View atHomeLeftView;
  private View atHomeJkwebView;
  private View atHomeHkwebView;
  private View atTitleRightImgView;
  private View atHomeBannerView;

  /**
   * Runs on the UI thread. If a required id is missing from source, or a view is of a different
   * class than expected, the Utils lookup throws, so the layout and the fragment fields must
   * change together. The quoted strings only name the field or method for that error message.
   */
  @UiThread
  public AT_Home_Fragment_ViewBinding(final AT_Home_Fragment target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.at_home_title_text = Utils.findRequiredViewAsType(source, R.id.at_home_title_text, "field 'at_home_title_text'", TextView.class);
    target.at_home_top_title = Utils.findRequiredViewAsType(source, R.id.at_home_top_title, "field 'at_home_top_title'", TextView.class);
    target.at_home_top_money = Utils.findRequiredViewAsType(source, R.id.at_home_top_money, "field 'at_home_top_money'", TextView.class);
    target.at_home_ll = Utils.findRequiredViewAsType(source, R.id.at_home_ll, "field 'at_home_ll'", LinearLayout.class);
    target.at_home_edui = Utils.findRequiredViewAsType(source, R.id.at_home_edui, "field 'at_home_edui'", TextView.class);
    target.at_home_btn1_text1 = Utils.findRequiredViewAsType(source, R.id.at_home_btn1_text1, "field 'at_home_btn1_text1'", TextView.class);
    target.at_home_btn1_text2 = Utils.findRequiredViewAsType(source, R.id.at_home_btn1_text2, "field 'at_home_btn1_text2'", TextView.class);
    // Fetched as a plain View first so the same reference can be cast into the fragment field and
    // also kept locally for the listener.
    view = Utils.findRequiredView(source, R.id.at_home_btn1_btn, "field 'at_home_btn1_btn' and method 'onclick'");
    target.at_home_btn1_btn = Utils.castView(view, R.id.at_home_btn1_btn, "field 'at_home_btn1_btn'", RelativeLayout.class);
    atHomeBtn1BtnView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so taps
    // in quick succession reach onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the constructor's target parameter, not this.target, so clearing the field in
        // unbind would not stop it; only removing the listener does.
        target.onclick(v);
      }
    });
    target.at_home_btn1_tag = Utils.findRequiredViewAsType(source, R.id.at_home_btn1_tag, "field 'at_home_btn1_tag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_home_btn2_btn, "field 'at_home_btn2_btn' and method 'onclick'");
    target.at_home_btn2_btn = Utils.castView(view, R.id.at_home_btn2_btn, "field 'at_home_btn2_btn'", RelativeLayout.class);
    atHomeBtn2BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.at_home_btn2_text1 = Utils.findRequiredViewAsType(source, R.id.at_home_btn2_text1, "field 'at_home_btn2_text1'", TextView.class);
    target.at_home_btn2_text2 = Utils.findRequiredViewAsType(source, R.id.at_home_btn2_text2, "field 'at_home_btn2_text2'", TextView.class);
    target.at_home_btn2_tag = Utils.findRequiredViewAsType(source, R.id.at_home_btn2_tag, "field 'at_home_btn2_tag'", TextView.class);
    target.at_home_btn2_btn_ll = Utils.findRequiredViewAsType(source, R.id.at_home_btn2_btn_ll, "field 'at_home_btn2_btn_ll'", LinearLayout.class);
    target.at_home_btn_coment = Utils.findRequiredViewAsType(source, R.id.at_home_btn_coment, "field 'at_home_btn_coment'", RelativeLayout.class);
    target.at_home_sll = Utils.findRequiredViewAsType(source, R.id.at_home_sll, "field 'at_home_sll'", ScrollView.class);
    target.at_home_textlunbo = Utils.findRequiredViewAsType(source, R.id.at_home_textlunbo, "field 'at_home_textlunbo'", TextSwitchView.class);
    target.at_home_logn_recy = Utils.findRequiredViewAsType(source, R.id.at_home_logn_recy, "field 'at_home_logn_recy'", RecyclerView.class);
    target.at_home_tuijian = Utils.findRequiredViewAsType(source, R.id.at_home_tuijian, "field 'at_home_tuijian'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.at_home_daichao_isshow, "field 'at_home_daichao_isshow' and method 'onclick'");
    target.at_home_daichao_isshow = Utils.castView(view, R.id.at_home_daichao_isshow, "field 'at_home_daichao_isshow'", TextView.class);
    atHomeDaichaoIsshowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // These views are only click sources: no fragment field is set, and the lookup description
    // mentions just the method.
    view = Utils.findRequiredView(source, R.id.at_home_left, "method 'onclick'");
    atHomeLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_home_jkweb, "method 'onclick'");
    atHomeJkwebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_home_hkweb, "method 'onclick'");
    atHomeHkwebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_title_right_img, "method 'onclick'");
    atTitleRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_home_banner, "method 'onclick'");
    atHomeBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AT_Home_Fragment target = this.target;
    // Reading into a local first lets the null check and the clearing use one value; a repeated
    // unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    // Setting the fragment fields to null releases the view hierarchy; fragment code that reads
    // them after unbind gets null.
    target.smartRefreshLayout = null;
    target.at_home_title_text = null;
    target.at_home_top_title = null;
    target.at_home_top_money = null;
    target.at_home_ll = null;
    target.at_home_edui = null;
    target.at_home_btn1_text1 = null;
    target.at_home_btn1_text2 = null;
    target.at_home_btn1_btn = null;
    target.at_home_btn1_tag = null;
    target.at_home_btn2_btn = null;
    target.at_home_btn2_text1 = null;
    target.at_home_btn2_text2 = null;
    target.at_home_btn2_tag = null;
    target.at_home_btn2_btn_ll = null;
    target.at_home_btn_coment = null;
    target.at_home_sll = null;
    target.at_home_textlunbo = null;
    target.at_home_logn_recy = null;
    target.at_home_tuijian = null;
    target.at_home_daichao_isshow = null;

    // Each saved view is detached from its listener before being dropped; otherwise a click would
    // still reach target.onclick after unbind.
    atHomeBtn1BtnView.setOnClickListener(null);
    atHomeBtn1BtnView = null;
    atHomeBtn2BtnView.setOnClickListener(null);
    atHomeBtn2BtnView = null;
    atHomeDaichaoIsshowView.setOnClickListener(null);
    atHomeDaichaoIsshowView = null;
    atHomeLeftView.setOnClickListener(null);
    atHomeLeftView = null;
    atHomeJkwebView.setOnClickListener(null);
    atHomeJkwebView = null;
    atHomeHkwebView.setOnClickListener(null);
    atHomeHkwebView = null;
    atTitleRightImgView.setOnClickListener(null);
    atTitleRightImgView = null;
    atHomeBannerView.setOnClickListener(null);
    atHomeBannerView = null;
  }
}
