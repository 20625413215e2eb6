/*
 * Connects an AT_Shop_FenLei_Activity to its layout. The constructor assigns four required views
 * to the activity's fields and gives the back view a debouncing click listener that calls the
 * activity's onclick. That view is kept in a field so that unbind can remove its listener. unbind
 * clears the fields and the listener once, and a second call throws.
 */
package com.example.cjn.atwlsh.Activity.Shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AT_Shop_FenLei_Activity_ViewBinding implements Unbinder {
  private AT_Shop_FenLei_Activity target;

  private View view2131231141;

  @UiThread
  public AT_Shop_FenLei_Activity_ViewBinding(AT_Shop_FenLei_Activity target) {
    // Lookups start at the decor view, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Shop_FenLei_Activity_ViewBinding(final AT_Shop_FenLei_Activity target, View source) {
    this.target = target;

    View view;
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    // The field name differs from the layout id, and the quoted text names the field when the
    // lookup fails.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.at_shop_fenlei_recy = Utils.findRequiredViewAsType(source, R.id.at_shop_fenlei_recy, "field 'at_shop_fenlei_recy'", RecyclerView.class);
    target.at_no_list = Utils.findRequiredViewAsType(source, R.id.at_no_list, "field 'at_no_list'", RelativeLayout.class);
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
    AT_Shop_FenLei_Activity target = this.target;
    // A cleared target means unbind already ran, so a second call throws rather than touching the
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.smartRefreshLayout = null;
    target.at_shop_fenlei_recy = null;
    target.at_no_list = null;

    view2131231141.setOnClickListener(null);
    view2131231141 = null;
  }
}
