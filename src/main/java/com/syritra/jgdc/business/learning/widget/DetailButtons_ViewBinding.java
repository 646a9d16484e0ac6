/*
 * Binding class that ButterKnife.bind finds for DetailButtons by its name. It looks up the confirm
 * and again buttons in the source view, stores them on the target, and gives each its own click
 * listener holding this binding and the target. The views are kept so unbind can remove those
 * listeners and clear the fields; unbind may run only once.
 */
package com.syritra.jgdc.business.learning.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

import app.learning.callback2.DetailButtonsClickListener;
import app.learning.callback2.DetailButtonsTapListener;

public class DetailButtons_ViewBinding implements Unbinder {
  public DetailButtons target;

  public View viewBtnConfirm;

  public View viewBtnAgain;

  @UiThread
  public DetailButtons_ViewBinding(DetailButtons target) {
    // The target itself is the view searched for the buttons.
    this(target, target);
  }

  @UiThread
  public DetailButtons_ViewBinding(DetailButtons target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the description names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DetailButtonsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_again, "field 'mBtnAgain' and method 'onViewClicked'");
    target.mBtnAgain = Utils.castView(view, R.id.btn_again, "field 'mBtnAgain'", Button.class);
    viewBtnAgain = view;
    view.setOnClickListener(new DetailButtonsTapListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailButtons target = this.target;
    // A second unbind fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnConfirm = null;
    target.mBtnAgain = null;

    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewBtnAgain.setOnClickListener(null);
    viewBtnAgain = null;
  }
}
