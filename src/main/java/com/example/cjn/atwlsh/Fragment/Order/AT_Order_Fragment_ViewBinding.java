/*
 * Binds AT_Order_Fragment's three view fields to views found by id under the given root, and
 * clears them again on unbind. The constructor throws if any id is missing or has the wrong view
 * type. unbind may run only once.
 */
package com.example.cjn.atwlsh.Fragment.Order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AT_Order_Fragment_ViewBinding implements Unbinder {
  private AT_Order_Fragment target;

  @UiThread
  public AT_Order_Fragment_ViewBinding(AT_Order_Fragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.at_order_recy = Utils.findRequiredViewAsType(source, R.id.at_order_recy, "field 'at_order_recy'", RecyclerView.class);
    target.at_order_nolist = Utils.findRequiredViewAsType(source, R.id.at_order_nolist, "field 'at_order_nolist'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AT_Order_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call fails the null check above
    // instead of silently running again.
    this.target = null;

    target.smartRefreshLayout = null;
    target.at_order_recy = null;
    target.at_order_nolist = null;
  }
}
