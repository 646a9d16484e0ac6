/*
 * Binds the Remembering widget's eight views from a source view into its fields. It also wires the
 * check-image button to a RememberingClick that holds this binding and the target. unbind reverses
 * this: it nulls the target's view fields, removes the button listener and clears its own
 * references.
 */
package com.syritra.jgdc.business.learning.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;
import com.wang.avi.AVLoadingIndicatorView;

import app.learning.callback2.RememberingClick;

public class Remembering_ViewBinding implements Unbinder {
  public Remembering target;

  public View viewCheckImg;

  @UiThread
  public Remembering_ViewBinding(Remembering target) {
    // Uses the target itself as the view root, so every id is looked up inside the Remembering
    // view.
    this(target, target);
  }

  @UiThread
  public Remembering_ViewBinding(final Remembering target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type; the quoted string
    // only names the member in that error.
    target.mTvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'mTvWord'", TextView.class);
    target.mTvPhonetic = Utils.findRequiredViewAsType(source, R.id.tv_phonetic, "field 'mTvPhonetic'", TextView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.av_loading, "field 'mLoading'", AVLoadingIndicatorView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvSentence = Utils.findRequiredViewAsType(source, R.id.tv_sentence, "field 'mTvSentence'", TextView.class);
    target.mTvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'mTvFrom'", TextView.class);
    target.mTvSentenceTip = Utils.findRequiredViewAsType(source, R.id.tv_sentence_tip, "field 'mTvSentenceTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_check_img, "method 'onViewClicked'");
    // The button is kept so that unbind can detach its listener.
    viewCheckImg = view;
    view.setOnClickListener(new RememberingClick(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    Remembering target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWord = null;
    target.mTvPhonetic = null;
    target.mLoading = null;
    target.mIvImage = null;
    target.mTvContent = null;
    target.mTvSentence = null;
    target.mTvFrom = null;
    target.mTvSentenceTip = null;

    viewCheckImg.setOnClickListener(null);
    viewCheckImg = null;
  }
}
