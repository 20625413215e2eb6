/*
 * Connects the About screen's views to its code. The constructor looks up the title TextView and
 * the three clickable views in the given root, gives each clickable one a debouncing listener that
 * calls target.onclick, and keeps the views in fields. unbind is meant to be called once after
 * construction: it clears the field, the listeners and the stored views, and a second call throws.
 */
package com.example.cjn.atwlsh.Activity.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_About_Activity_ViewBinding implements Unbinder {
  private AT_About_Activity target;

  private View view2131231141;

  private View view2131230772;

  private View view2131230773;

  @UiThread
  public AT_About_Activity_ViewBinding(AT_About_Activity target) {
    // Without an explicit root the activity's decor view is searched, so every ID must be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_About_Activity_ViewBinding(final AT_About_Activity target, View source) {
    this.target = target;

    View view;
    // Throws if the ID is missing or the view is not a TextView, naming the field in the message.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231141 = view;
    // The debouncing listener ignores a second tap in quick succession, so a double tap does not
    // run onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_about_user, "method 'onclick'");
    view2131230772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_about_userys, "method 'onclick'");
    view2131230773 = view;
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
    AT_About_Activity target = this.target;
    // A null target means unbind already ran; the check turns a second call into a clear
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;

    // Removing the listener drops the anonymous class's reference to the activity along with the
    // stored view.
    view2131231141.setOnClickListener(null);
    view2131231141 = null;
    view2131230772.setOnClickListener(null);
    view2131230772 = null;
    view2131230773.setOnClickListener(null);
    view2131230773 = null;
  }
}
