/*
 * Sets the search activity's view fields from its window, or from a given root view, and can clear
 * them again. The constructor fills the four fields that search() and Api_search use. It also
 * keeps the back and search-button views so that unbind can detach their listeners. unbind nulls
 * the activity's fields and can run once per instance.
 */
package com.example.cjn.atwlsh.Activity.Shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the search screen's input, list, empty view and refresh layout, and sends clicks on the
 * back and search buttons to its onclick method.
 */
public class AT_SouSuo_Activity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind finds it null and throws.
   */
  private AT_SouSuo_Activity target;

  private View atTitleBackView;

  private View atSousuoBtnView;

  @UiThread
  public AT_SouSuo_Activity_ViewBinding(AT_SouSuo_Activity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_SouSuo_Activity_ViewBinding(final AT_SouSuo_Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has another type, so the field is never
    // left null.
    target.at_sousuo_et = Utils.findRequiredViewAsType(source, R.id.at_sousuo_et, "field 'at_sousuo_et'", EditText.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.at_sousuo_recy = Utils.findRequiredViewAsType(source, R.id.at_sousuo_recy, "field 'at_sousuo_recy'", RecyclerView.class);
    target.at_no_list = Utils.findRequiredViewAsType(source, R.id.at_no_list, "field 'at_no_list'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    atTitleBackView = view;
    // Debounced: a click is dropped while the previous click's re-enable still waits on the main
    // thread, so a quick double tap runs onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_sousuo_btn, "method 'onclick'");
    atSousuoBtnView = view;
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
    AT_SouSuo_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_sousuo_et = null;
    target.smartRefreshLayout = null;
    target.at_sousuo_recy = null;
    target.at_no_list = null;

    // Listeners are removed so the views no longer reach the activity through this binding.
    atTitleBackView.setOnClickListener(null);
    atTitleBackView = null;
    atSousuoBtnView.setOnClickListener(null);
    atSousuoBtnView = null;
  }
}
