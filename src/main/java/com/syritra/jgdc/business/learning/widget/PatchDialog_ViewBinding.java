/*
 * Binds PatchDialog's two content TextViews and its confirm Button. The confirm, dismiss and help
 * views each get their own click listener class, built from this binding and the dialog. The
 * one-argument constructor searches the dialog window's decor view. The three clickable views are
 * kept in fields so unbind can clear their listeners; unbind also clears the dialog's fields and
 * throws on a second call.
 */
package com.syritra.jgdc.business.learning.widget;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

import app.learning.callback2.PatchDialogClickListener;
import app.learning.callback2.PatchDialogClickListener2;
import app.learning.callback2.PatchDialogClickListener3;

public class PatchDialog_ViewBinding implements Unbinder {
  private PatchDialog target;

  private View view2131296380;

  private View view2131296387;

  private View view2131297235;

  @UiThread
  public PatchDialog_ViewBinding(PatchDialog target) {
    // The decor view contains the dialog's content view, so every id is looked up from there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatchDialog_ViewBinding(final PatchDialog target, View source) {
    this.target = target;

    View view;
    target.mTvContentSecondary = Utils.findRequiredViewAsType(source, R.id.tv_content_secondary, "field 'mTvContentSecondary'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // btn_confirm is looked up once and serves two roles: the mBtnConfirm field, after a
    // type-checked cast to Button, and a click target.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    view2131296380 = view;
    view.setOnClickListener(new PatchDialogClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_dismiss, "method 'onViewClicked'");
    view2131296387 = view;
    view.setOnClickListener(new PatchDialogClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
    view2131297235 = view;
    view.setOnClickListener(new PatchDialogClickListener3(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PatchDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of touching cleared views.
    this.target = null;

    target.mTvContentSecondary = null;
    target.mTvContent = null;
    target.mBtnConfirm = null;

    // Clearing each listener drops the views' references to this binding and the dialog.
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131297235.setOnClickListener(null);
    view2131297235 = null;
  }
}
