/*
 * Connects FaceLivenessExpActivity to its layout: the hint and the retry button go into
 * the activity's fields, and the title back button and retry call target.onclick. unbind undoes
 * both steps and may run only once per binding.
 */
package com.example.cjn.atwlsh.Utils.BaiDu_New_Face;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.cjn.atwlsh.R;

public class FaceLivenessExpActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * undone.
   */
  private FaceLivenessExpActivity target;

  /**
   * Holds the retry view, the one the constructor gives a click listener together with its field.
   */
  private View view2131230861;

  /**
   * Holds the title back view, which has a listener but no field in the activity.
   */
  private View view2131231141;

  @UiThread
  public FaceLivenessExpActivity_ViewBinding(FaceLivenessExpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceLivenessExpActivity_ViewBinding(final FaceLivenessExpActivity target, View source) {
    this.target = target;

    View view;
    // The hint takes no clicks, so it is looked up and cast in a single step without keeping a
    // view reference.
    target.at_face_hint = Utils.findRequiredViewAsType(source, R.id.at_face_hint, "field 'at_face_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_face_retry, "field 'at_face_retry' and method 'onclick'");
    target.at_face_retry = Utils.castView(view, R.id.at_face_retry, "field 'at_face_retry'", TextView.class);
    view2131230861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The back button is only found to attach the listener; nothing in the activity refers to it.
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
    FaceLivenessExpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.at_face_hint = null;
    target.at_face_retry = null;

    // Both listeners are detached so the views stop calling into an unbound activity.
    view2131230861.setOnClickListener(null);
    view2131230861 = null;
    view2131231141.setOnClickListener(null);
    view2131231141 = null;
  }
}
