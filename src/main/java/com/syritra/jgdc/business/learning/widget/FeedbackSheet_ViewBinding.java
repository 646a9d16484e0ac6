/*
 * Binds FeedbackSheet's views. It looks up the required tag RecyclerView into mRvTags and wires
 * the close, cancel and confirm buttons each to a FeedbackSheetClickListener built from this
 * binding and the sheet. The three button views are kept in fields so unbind can detach their
 * listeners later. unbind may run only once per binding.
 */
package com.syritra.jgdc.business.learning.widget;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

import app.learning.callback2.FeedbackSheetClickListener;

public class FeedbackSheet_ViewBinding implements Unbinder {
  private FeedbackSheet target;

  private View view2131296377;

  private View view2131296366;

  private View view2131296380;

  @UiThread
  public FeedbackSheet_ViewBinding(final FeedbackSheet target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type, and names
    // the field in its message.
    target.mRvTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'mRvTags'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    view2131296377 = view;
    view.setOnClickListener(new FeedbackSheetClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view2131296366 = view;
    view.setOnClickListener(new FeedbackSheetClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view2131296380 = view;
    view.setOnClickListener(new FeedbackSheetClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackSheet target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTags = null;

    // Removing each listener drops the button's reference to the listener, which holds this
    // binding and the sheet.
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
  }
}
