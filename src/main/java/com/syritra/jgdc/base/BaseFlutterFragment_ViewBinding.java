/*
 * Binds fl_container from the given view into the fragment's field, and unbind clears that field.
 */
package com.syritra.jgdc.base;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

public class BaseFlutterFragment_ViewBinding implements Unbinder {
  public BaseFlutterFragment target;

  @UiThread
  public BaseFlutterFragment_ViewBinding(BaseFlutterFragment target, View source) {
    this.target = target;

    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFlutterFragment target = this.target;
    // A second unbind throws, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContainer = null;
  }
}
