/*
 * Connects an AT_Confirm_Order_Activity to its views. The constructor looks up six required views
 * and assigns them to the activity's fields. It also gives the back view and the buy view
 * debouncing click listeners that both call the activity's onclick. Those two views are kept in
 * fields so that unbind can detach their listeners. unbind clears everything once, and a second
 * call throws.
 */
package com.example.cjn.atwlsh.Activity.Shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_Confirm_Order_Activity_ViewBinding implements Unbinder {
  private AT_Confirm_Order_Activity target;

  private View view2131231141;

  private View view2131230797;

  @UiThread
  public AT_Confirm_Order_Activity_ViewBinding(AT_Confirm_Order_Activity target) {
    // Without an explicit source, lookups start at the window's decor view, so the activity's
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Confirm_Order_Activity_ViewBinding(final AT_Confirm_Order_Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_confirm_img = Utils.findRequiredViewAsType(source, R.id.at_confirm_img, "field 'at_confirm_img'", ImageView.class);
    target.at_item_name = Utils.findRequiredViewAsType(source, R.id.at_item_name, "field 'at_item_name'", TextView.class);
    target.at_shop_name = Utils.findRequiredViewAsType(source, R.id.at_shop_name, "field 'at_shop_name'", TextView.class);
    target.at_confirm_allmoney = Utils.findRequiredViewAsType(source, R.id.at_confirm_allmoney, "field 'at_confirm_allmoney'", TextView.class);
    target.at_confirm_money = Utils.findRequiredViewAsType(source, R.id.at_confirm_money, "field 'at_confirm_money'", TextView.class);
    // Both clickable views share one handler, so the activity must tell them apart by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231141 = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap on back
    // or buy reaches onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_confirm_buy, "method 'onclick'");
    view2131230797 = view;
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
    AT_Confirm_Order_Activity target = this.target;
    // A null target marks bindings that were already cleared; this guard makes a repeated unbind
    // fail loudly instead of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_confirm_img = null;
    target.at_item_name = null;
    target.at_shop_name = null;
    target.at_confirm_allmoney = null;
    target.at_confirm_money = null;

    view2131231141.setOnClickListener(null);
    view2131231141 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
  }
}
