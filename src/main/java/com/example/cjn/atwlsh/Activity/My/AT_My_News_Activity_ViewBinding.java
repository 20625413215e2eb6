/*
 * Puts AT_My_News_Activity's title text, news RecyclerView and empty-list layout into the
 * activity's fields. It also sends clicks on the back view to the activity's onclick. The
 * one-argument constructor searches under the window's decor view, so the content view must
 * already be set. unbind clears the fields and the listener and may run only once; a second call
 * throws IllegalStateException.
 */
package com.example.cjn.atwlsh.Activity.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

/**
 * Binds the message centre's title, list and empty view, and its back button.
 */
public class AT_My_News_Activity_ViewBinding implements Unbinder {
  private AT_My_News_Activity target;

  /**
   * Kept so that unbind can take the click listener off the back view again.
   */
  private View view2131231141;

  @UiThread
  public AT_My_News_Activity_ViewBinding(AT_My_News_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_My_News_Activity_ViewBinding(final AT_My_News_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is of another
    // class. The quoted text names the field in that error.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_news_recy = Utils.findRequiredViewAsType(source, R.id.at_news_recy, "field 'at_news_recy'", RecyclerView.class);
    target.at_news_nolist = Utils.findRequiredViewAsType(source, R.id.at_news_nolist, "field 'at_news_nolist'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231141 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap reaches onclick once.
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
    AT_My_News_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the null check above.
    this.target = null;

    target.at_title_tv = null;
    target.at_news_recy = null;
    target.at_news_nolist = null;

    view2131231141.setOnClickListener(null);
    view2131231141 = null;
  }
}
