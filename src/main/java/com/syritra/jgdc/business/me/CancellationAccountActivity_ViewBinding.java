/*
 * Binds CancellationAccountActivity's list view and its confirm click target, then clears both in
 * unbind. The confirm view gets no typed field; only its click is wired, to the activity's
 * onViewClicked through a listener class. unbind may run once.
 */
package com.syritra.jgdc.business.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

import app.me.callback.CancellationAccountViewClickListener;

public class CancellationAccountActivity_ViewBinding implements Unbinder {
  public CancellationAccountActivity target;

  public View confirmCancellationView;

  @UiThread
  public CancellationAccountActivity_ViewBinding(CancellationAccountActivity target) {
    // The window's decor view is used as the search root, so ids anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancellationAccountActivity_ViewBinding(CancellationAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mRecycleRyc = Utils.findRequiredViewAsType(source, R.id.recycle_ryc, "field 'mRecycleRyc'", RecyclerView.class);
    // Only the click is bound, so the view is stored here alone, for unbind to detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.confirm_cancellation_tv, "method 'onViewClicked'");
    confirmCancellationView = view;
    view.setOnClickListener(new CancellationAccountViewClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationAccountActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleRyc = null;

    confirmCancellationView.setOnClickListener(null);
    confirmCancellationView = null;
  }
}
