/*
 * Connects AT_Message_Activity to its layout. The constructor looks up ten text and edit fields by
 * id and assigns them into the activity. It then attaches click listeners to six views, and all
 * six forward to the activity's one onclick(View), which has to tell them apart by id. unbind
 * undoes both steps and may run only once per binding.
 */
package com.example.cjn.atwlsh.Activity.ShouXin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class AT_Message_Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a second call.
   */
  private AT_Message_Activity target;

  /**
   * Each of these six fields keeps a view that received a click listener, so unbind can detach
   * that listener later. The first holds at_title_back, and the rest follow the order of the
   * lookups below.
   */
  private View view2131231141;

  private View view2131230958;

  private View view2131230956;

  private View view2131230950;

  private View view2131230948;

  private View view2131230992;

  @UiThread
  public AT_Message_Activity_ViewBinding(AT_Message_Activity target) {
    // Searches the window's decor view, so the activity's layout must already be set; every lookup
    // below is required and fails on a missing id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AT_Message_Activity_ViewBinding(final AT_Message_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent or
    // the view is not of the given class. A layout change therefore shows up here rather than as a
    // null field later.
    target.at_title_tv = Utils.findRequiredViewAsType(source, R.id.at_title_tv, "field 'at_title_tv'", TextView.class);
    target.at_message_work = Utils.findRequiredViewAsType(source, R.id.at_message_work, "field 'at_message_work'", TextView.class);
    target.atmessage_work_name = Utils.findRequiredViewAsType(source, R.id.atmessage_work_name, "field 'atmessage_work_name'", EditText.class);
    target.at_message_work_address = Utils.findRequiredViewAsType(source, R.id.at_message_work_address, "field 'at_message_work_address'", TextView.class);
    target.at_message_work_alladd = Utils.findRequiredViewAsType(source, R.id.at_message_work_alladd, "field 'at_message_work_alladd'", EditText.class);
    target.at_message_home_address = Utils.findRequiredViewAsType(source, R.id.at_message_home_address, "field 'at_message_home_address'", TextView.class);
    target.at_message_home_alladd = Utils.findRequiredViewAsType(source, R.id.at_message_home_alladd, "field 'at_message_home_alladd'", EditText.class);
    target.at_message_lxr_name = Utils.findRequiredViewAsType(source, R.id.at_message_lxr_name, "field 'at_message_lxr_name'", EditText.class);
    target.at_message_gx = Utils.findRequiredViewAsType(source, R.id.at_message_gx, "field 'at_message_gx'", TextView.class);
    target.at_message_photo = Utils.findRequiredViewAsType(source, R.id.at_message_photo, "field 'at_message_photo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.at_title_back, "method 'onclick'");
    view2131231141 = view;
    // The debouncing listener ignores a click that follows another before the main thread's next
    // pass, so a quick double tap reaches onclick once. The listener captures target, which is why
    // unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_message_work_click, "method 'onclick'");
    view2131230958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_message_work_address_rl, "method 'onclick'");
    view2131230956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_message_home_address_rl, "method 'onclick'");
    view2131230950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_message_gx_rl, "method 'onclick'");
    view2131230948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_next, "method 'onclick'");
    view2131230992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * target is nulled before the fields are cleared, so a second call hits the check and throws
   * instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    AT_Message_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_title_tv = null;
    target.at_message_work = null;
    target.atmessage_work_name = null;
    target.at_message_work_address = null;
    target.at_message_work_alladd = null;
    target.at_message_home_address = null;
    target.at_message_home_alladd = null;
    target.at_message_lxr_name = null;
    target.at_message_gx = null;
    target.at_message_photo = null;

    // Removing each listener drops its captured reference to the activity; without this the views
    // would keep calling onclick after unbind.
    view2131231141.setOnClickListener(null);
    view2131231141 = null;
    view2131230958.setOnClickListener(null);
    view2131230958 = null;
    view2131230956.setOnClickListener(null);
    view2131230956 = null;
    view2131230950.setOnClickListener(null);
    view2131230950 = null;
    view2131230948.setOnClickListener(null);
    view2131230948 = null;
    view2131230992.setOnClickListener(null);
    view2131230992 = null;
  }
}
