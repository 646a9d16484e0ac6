/*
 * Binds RuleSheet's three rule ViewStubs and its close button from the inflated sheet layout. A
 * RuleSheetClick holding this binding and the sheet is set on the close button. RuleSheet creates
 * this binding through ButterKnife.bind in onCreateDialog and calls unbind from onDestroyView,
 * which nulls the stub fields and removes the listener.
 */
package com.syritra.jgdc.business.learning.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

import app.learning.callback2.RuleSheetClick;

public class RuleSheet_ViewBinding implements Unbinder {
  public RuleSheet target;

  public View viewClose;

  @UiThread
  public RuleSheet_ViewBinding(RuleSheet target, View source) {
    this.target = target;

    View view;
    target.mStubGame = Utils.findRequiredViewAsType(source, R.id.stub_game, "field 'mStubGame'", ViewStub.class);
    target.mStubBookDes = Utils.findRequiredViewAsType(source, R.id.stub_book_des, "field 'mStubBookDes'", ViewStub.class);
    target.mStubExam = Utils.findRequiredViewAsType(source, R.id.stub_exam, "field 'mStubExam'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new RuleSheetClick(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RuleSheet target = this.target;
    // The first unbind sets target to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStubGame = null;
    target.mStubBookDes = null;
    target.mStubExam = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
