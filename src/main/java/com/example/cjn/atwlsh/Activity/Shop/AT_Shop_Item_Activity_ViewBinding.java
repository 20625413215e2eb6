/*
 * Connects AT_Shop_Item_Activity to its layout: each required view is looked up under a root view,
 * stored in the activity's matching field, and five of them get click listeners that all call the
 * activity's single onclick method. The lookups need the views to already exist in the tree,
 * because a required lookup throws instead of returning null. unbind undoes this by clearing every
 * field and detaching every listener, and it can run only once per binding.
 */
package com.example.cjn.atwlsh.Activity.Shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AT_Shop_Item_Activity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; it stays set until unbind, and null afterwards marks the
   * binding as cleared.
   */
  private AT_Shop_Item_Activity target;

  /**
   * Each viewNNN field keeps a view that has a click listener, so unbind can still reach that view
   * after the target's field is set to null.
   */
  private View view2131231079;

  private View view2131231080;

  private View view2131231141;

  private View view2131231084;

  private View view2131231108;

  /**
   * Searches from the window's decor view, so any view in the activity's whole window can be
   * found.
   */
  @UiThread
  public AT_Shop_Item_Activity_ViewBinding(AT_Shop_Item_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Shop_Item_Activity_ViewBinding(final AT_Shop_Item_Activity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong class, throws an exception whose message contains the
    // quoted description, for example "field 'at_shop_item_web'".
    target.at_shop_item_web = Utils.findRequiredViewAsType(source, R.id.at_shop_item_web, "field 'at_shop_item_web'", WebView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.at_shop_item_name = Utils.findRequiredViewAsType(source, R.id.at_shop_item_name, "field 'at_shop_item_name'", TextView.class);
    target.at_shop_item_xiaoliang = Utils.findRequiredViewAsType(source, R.id.at_shop_item_xiaoliang, "field 'at_shop_item_xiaoliang'", TextView.class);
    target.at_shop_item_time = Utils.findRequiredViewAsType(source, R.id.at_shop_item_time, "field 'at_shop_item_time'", TextView.class);
    // This view is both a field and a click source, so the description names both bindings and a
    // failed lookup shows which ones needed it.
    view = Utils.findRequiredView(source, R.id.at_shop_item_address, "field 'at_shop_item_address' and method 'onclick'");
    target.at_shop_item_address = Utils.castView(view, R.id.at_shop_item_address, "field 'at_shop_item_address'", TextView.class);
    // Also kept here because unbind clears target.at_shop_item_address before it removes the
    // listeners.
    view2131231079 = view;
    // The debouncing listener ignores quick repeat taps, so a double tap reaches onclick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_shop_item_listsize, "field 'at_shop_item_listsize' and method 'onclick'");
    target.at_shop_item_listsize = Utils.castView(view, R.id.at_shop_item_listsize, "field 'at_shop_item_listsize'", TextView.class);
    view2131231080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.at_shop_item_recy = Utils.findRequiredViewAsType(source, R.id.at_shop_item_recy, "field 'at_shop_item_recy'", RecyclerView.class);
    target.at_shop_heng_recy = Utils.findRequiredViewAsType(source, R.id.at_shop_heng_recy, "field 'at_shop_heng_recy'", RecyclerView.class);
    // Views bound only for clicks get no field on the activity; this binding is the only thing
    // that holds them.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_shop_item_timecilick, "method 'onclick'");
    view2131231084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_shop_phone, "method 'onclick'");
    view2131231108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Must be called at most once; the object is unusable afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    AT_Shop_Item_Activity target = this.target;
    // A second call lands here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding drops its link to the activity even if a later step
    // throws.
    this.target = null;

    target.at_shop_item_web = null;
    target.smartRefreshLayout = null;
    target.at_shop_item_name = null;
    target.at_shop_item_xiaoliang = null;
    target.at_shop_item_time = null;
    target.at_shop_item_address = null;
    target.at_shop_item_listsize = null;
    target.at_shop_item_recy = null;
    target.at_shop_heng_recy = null;

    // Removing each listener drops the anonymous listener, which holds the final target, so the
    // views stop pointing back at the activity.
    view2131231079.setOnClickListener(null);
    view2131231079 = null;
    view2131231080.setOnClickListener(null);
    view2131231080 = null;
    view2131231141.setOnClickListener(null);
    view2131231141 = null;
    view2131231084.setOnClickListener(null);
    view2131231084 = null;
    view2131231108.setOnClickListener(null);
    view2131231108 = null;
  }
}
