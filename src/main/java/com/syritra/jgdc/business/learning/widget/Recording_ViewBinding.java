/*
 * Binds Recording's child views for ButterKnife, which finds this class by name when Recording
 * calls ButterKnife.bind(this). The constructor looks up each required view by id, casts it into
 * the matching field of the target, and installs click listeners on the score text and the record
 * button. unbind reverses these steps.
 */
package com.syritra.jgdc.business.learning.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

import app.learning.callback2.RecordingClickListener2;
import app.learning.callback2.RecordingClickListener;

public class Recording_ViewBinding implements Unbinder {
  public Recording target;

  public View viewTvScore;

  public View viewBtnRecord;

  @UiThread
  public Recording_ViewBinding(Recording target) {
    // The target is also the view searched for its children.
    this(target, target);
  }

  @UiThread
  public Recording_ViewBinding(final Recording target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the inflated layout; the quoted text
    // names the field in that error.
    target.mTvSentence = Utils.findRequiredViewAsType(source, R.id.tv_sentence, "field 'mTvSentence'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_score, "field 'mTvScore' and method 'onClick'");
    target.mTvScore = Utils.castView(view, R.id.tv_score, "field 'mTvScore'", TextView.class);
    // Kept so unbind can detach the click listener later.
    viewTvScore = view;
    view.setOnClickListener(new RecordingClickListener(this, target));
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", CircleGradientProgressbar.class);
    view = Utils.findRequiredView(source, R.id.btn_record, "field 'mBtnRecord' and method 'onClick'");
    target.mBtnRecord = Utils.castView(view, R.id.btn_record, "field 'mBtnRecord'", ImageButton.class);
    viewBtnRecord = view;
    view.setOnClickListener(new RecordingClickListener2(this, target));
    target.mTvRecordState = Utils.findRequiredViewAsType(source, R.id.tv_record_state, "field 'mTvRecordState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Recording target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSentence = null;
    target.mTvScore = null;
    target.mProgress = null;
    target.mBtnRecord = null;
    target.mTvRecordState = null;

    viewTvScore.setOnClickListener(null);
    viewTvScore = null;
    viewBtnRecord.setOnClickListener(null);
    viewBtnRecord = null;
  }
}
