/*
 * Ties MainActivity's tab fields and tab clicks to the views under a root. The one-argument
 * constructor searches the whole window, and the two-argument one stores each tab both in the
 * activity and in a private field of its own. Every tab's tap goes to target.onclick, which tells
 * the tabs apart by view id. unbind clears everything this object set and may be called only once.
 */
package com.example.cjn.atwlsh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the three bottom tabs of the main screen and their clicks.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private MainActivity target;

  /**
   * Each view field keeps the clicked view, so unbind can still remove its listener after the
   * activity's field has been cleared.
   */
  private View viewAtMainTabHome;

  private View viewAtMainTabShop;

  private View viewAtMainTabMy;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the root, so each lookup below can find the tabs anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.at_main_tab_home, "field 'at_main_tab_home' and method 'onclick'");
    target.at_main_tab_home = Utils.castView(view, R.id.at_main_tab_home, "field 'at_main_tab_home'", TextView.class);
    viewAtMainTabHome = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
    // handled, so a double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_main_tab_shop, "field 'at_main_tab_shop' and method 'onclick'");
    target.at_main_tab_shop = Utils.castView(view, R.id.at_main_tab_shop, "field 'at_main_tab_shop'", TextView.class);
    viewAtMainTabShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_main_tab_my, "field 'at_main_tab_my' and method 'onclick'");
    target.at_main_tab_my = Utils.castView(view, R.id.at_main_tab_my, "field 'at_main_tab_my'", TextView.class);
    viewAtMainTabMy = view;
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
    MainActivity target = this.target;
    // A second unbind fails here instead of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_main_tab_home = null;
    target.at_main_tab_shop = null;
    target.at_main_tab_my = null;

    // Listeners are removed through this object's own references, because the activity's fields
    // were nulled just above.
    viewAtMainTabHome.setOnClickListener(null);
    viewAtMainTabHome = null;
    viewAtMainTabShop.setOnClickListener(null);
    viewAtMainTabShop = null;
    viewAtMainTabMy.setOnClickListener(null);
    viewAtMainTabMy = null;
  }
}
