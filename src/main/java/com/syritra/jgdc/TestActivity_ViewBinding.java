/*
 * Fills the activity's injected view fields by looking each view up by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root, so it must run after the content view has been set.
 */
package com.syritra.jgdc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.design.circularreveal.cardview.CircularRevealCardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // field name appears in the error message.
    target.mCard = Utils.findRequiredViewAsType(source, R.id.card, "field 'mCard'", CircularRevealCardView.class);
    target.mBtnTest = Utils.findRequiredViewAsType(source, R.id.btn_test, "field 'mBtnTest'", Button.class);
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.group, "field 'mGroup'", Group.class);
    target.mBtn1 = Utils.findRequiredViewAsType(source, R.id.btn_1, "field 'mBtn1'", ImageView.class);
    target.mBtn2 = Utils.findRequiredViewAsType(source, R.id.btn_2, "field 'mBtn2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    // Clearing target first means a second unbind call throws instead of quietly repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCard = null;
    target.mBtnTest = null;
    target.mGroup = null;
    target.mBtn1 = null;
    target.mBtn2 = null;
  }
}
