/*
 * Binds a CancellationAccountResultActivity's image, title, content and two buttons from a source
 * view. It also attaches one click listener to each button, giving each listener both this binding
 * and the activity. The two button views are kept in fields so that unbind can detach their
 * listeners later, and unbind may run only once after binding.
 */
package com.syritra.jgdc.business.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

import app.me.callback.CancellationResultClickListener;
import app.me.callback.CancellationResultClickListener2;

public class CancellationAccountResultActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it, so null marks a binding that has already been
   * released.
   */
  public CancellationAccountResultActivity target;

  public View bindPhoneView;

  public View goHomeView;

  @UiThread
  public CancellationAccountResultActivity_ViewBinding(CancellationAccountResultActivity target) {
    // The window's decor view is the root here, so every required ID must be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancellationAccountResultActivity_ViewBinding(final CancellationAccountResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'imageIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    // findRequiredView throws when the ID is absent, so a missing button fails while binding
    // rather than later on a click.
    view = Utils.findRequiredView(source, R.id.bind_phone_btn, "field 'bindPhoneBtn' and method 'onViewClicked'");
    target.bindPhoneBtn = Utils.castView(view, R.id.bind_phone_btn, "field 'bindPhoneBtn'", Button.class);
    bindPhoneView = view;
    view.setOnClickListener(new CancellationResultClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.go_home_btn, "field 'goHomeBtn' and method 'onViewClicked'");
    target.goHomeBtn = Utils.castView(view, R.id.go_home_btn, "field 'goHomeBtn'", Button.class);
    goHomeView = view;
    view.setOnClickListener(new CancellationResultClickListener2(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationAccountResultActivity target = this.target;
    // A second call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIv = null;
    target.titleTv = null;
    target.contentTv = null;
    target.bindPhoneBtn = null;
    target.goHomeBtn = null;

    // Detaches the listeners, which hold references to this binding and to the activity.
    bindPhoneView.setOnClickListener(null);
    bindPhoneView = null;
    goHomeView.setOnClickListener(null);
    goHomeView = null;
  }
}
