/*
 * Binds ContinueActivity's views. The toolbar goes into the activity's field, and the continue and
 * new buttons each get their own listener class, built with this binding and the activity. Both
 * buttons are kept in fields so that unbind can detach their listeners. The one-argument
 * constructor uses the window's decor view as the root, and a second unbind throws.
 */
package com.syritra.jgdc.business.learning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

import app.learning.callback.ContinueClickListener1;
import app.learning.callback.ContinueClickListener2;

public class ContinueActivity_ViewBinding implements Unbinder {
  public ContinueActivity target;

  public View btnContinueView;

  public View btnNewView;

  @UiThread
  public ContinueActivity_ViewBinding(ContinueActivity target) {
    // The whole window content serves as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContinueActivity_ViewBinding(final ContinueActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with the quoted description if the id is missing or has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onViewClicked'");
    btnContinueView = view;
    // Each button gets its own listener class.
    view.setOnClickListener(new ContinueClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.btn_new, "method 'onViewClicked'");
    btnNewView = view;
    // The view variable is reused for the second button, so the field assignment just above has to
    // come before this reassignment.
    view.setOnClickListener(new ContinueClickListener2(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ContinueActivity target = this.target;
    // target is nulled before the views are cleared, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    // Both listeners are removed so that neither button keeps a reference to this binding.
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    btnNewView.setOnClickListener(null);
    btnNewView = null;
  }
}
