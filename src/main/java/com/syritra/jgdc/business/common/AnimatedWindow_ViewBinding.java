/*
 * Binds AnimatedWindow's four view fields and two click listeners, and unbind undoes all of it.
 * Views are looked up under the given root, which defaults to the window's decor view. The two
 * clickable views are also kept here so their listeners can be removed later. unbind may run only
 * once.
 */
package com.syritra.jgdc.business.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;
import ui.window.WindowClickListener;
import ui.window.SecondWindowClickListener;

public class AnimatedWindow_ViewBinding implements Unbinder {
  public AnimatedWindow target;

  public View btnCloseView;

  public View btnGoView;

  @UiThread
  public AnimatedWindow_ViewBinding(AnimatedWindow target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnimatedWindow_ViewBinding(final AnimatedWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in its message, so
    // a layout missing a button fails at bind time.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onViewClicked'");
    target.mBtnClose = Utils.castView(view, R.id.btn_close, "field 'mBtnClose'", ImageView.class);
    btnCloseView = view;
    view.setOnClickListener(new WindowClickListener(this, target));
    target.mIvBgWindow = Utils.findRequiredViewAsType(source, R.id.iv_bg_window, "field 'mIvBgWindow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_go, "field 'mBtnGo' and method 'onViewClicked'");
    target.mBtnGo = Utils.castView(view, R.id.btn_go, "field 'mBtnGo'", Button.class);
    btnGoView = view;
    view.setOnClickListener(new SecondWindowClickListener(this, target));
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnimatedWindow target = this.target;
    // A second unbind throws instead of clearing again. target is nulled first so that any later
    // call reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnClose = null;
    target.mIvBgWindow = null;
    target.mBtnGo = null;
    target.mTvContent = null;

    // Detaching the listeners drops their references to this binding and the activity.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnGoView.setOnClickListener(null);
    btnGoView = null;
  }
}
