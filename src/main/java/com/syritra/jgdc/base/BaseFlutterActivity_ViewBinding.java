/*
 * Binds fl_container into the activity's field, looking it up in the given view or, with the
 * one-argument constructor, in the window's decor view. unbind clears the field.
 */
package com.syritra.jgdc.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

public class BaseFlutterActivity_ViewBinding implements Unbinder {
  public BaseFlutterActivity target;

  @UiThread
  public BaseFlutterActivity_ViewBinding(BaseFlutterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseFlutterActivity_ViewBinding(BaseFlutterActivity target, View source) {
    this.target = target;

    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFlutterActivity target = this.target;
    // Unbinding twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContainer = null;
  }
}
