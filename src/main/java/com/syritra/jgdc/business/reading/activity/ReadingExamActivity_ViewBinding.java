/*
 * Binds the exam screen's views into a ReadingExamActivity and wires up its next and previous
 * buttons. The constructor finds each required view under the source view, casts it and stores it
 * on the activity's fields. It then gives each of the two buttons a click listener built from this
 * binding and the activity. The button views are also kept in fields of this binding, so unbind
 * can detach those listeners later. Construction and unbind are UI-thread calls, and unbind works
 * only once per binding.
 */
package com.syritra.jgdc.business.reading.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

import app.reading.listener.ReadingExamAltClickListener;
import app.reading.listener.ReadingExamClickListener;

public class ReadingExamActivity_ViewBinding implements Unbinder {
  public ReadingExamActivity target;

  public View btnNextView;

  public View btnPreviousView;

  @UiThread
  public ReadingExamActivity_ViewBinding(ReadingExamActivity target) {
    // Searches from the window's decor view, so any view in the activity's content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadingExamActivity_ViewBinding(ReadingExamActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvCurrIdx = Utils.findRequiredViewAsType(source, R.id.tv_curr_idx, "field 'mTvCurrIdx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    // Kept here so unbind can still reach this button after the activity's mBtnNext field has been
    // nulled.
    btnNextView = view;
    view.setOnClickListener(new ReadingExamClickListener(this, target));
    target.mRvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'mRvQuestion'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'mBtnPrevious' and method 'onViewClicked'");
    target.mBtnPrevious = Utils.castView(view, R.id.btn_previous, "field 'mBtnPrevious'", Button.class);
    btnPreviousView = view;
    view.setOnClickListener(new ReadingExamAltClickListener(this, target));
    target.mTvSubmitTip = Utils.findRequiredViewAsType(source, R.id.tv_submit_tip, "field 'mTvSubmitTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadingExamActivity target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTvCurrIdx = null;
    target.mBtnNext = null;
    target.mRvQuestion = null;
    target.mBtnPrevious = null;
    target.mTvSubmitTip = null;

    // Listeners are detached through the saved views, since the activity's button fields were
    // nulled just above.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
  }
}
