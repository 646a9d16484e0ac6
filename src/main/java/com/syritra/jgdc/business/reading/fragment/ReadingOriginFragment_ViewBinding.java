/*
 * Connects the view fields of ReadingOriginFragment to its inflated layout and clears them again.
 * The constructor looks up each view by id under the source view and casts it to the field's type.
 * Utils.findRequiredViewAsType throws when a view is missing, and the field description string is
 * used in that error. unbind nulls all eleven fields, so the fragment cannot use its views once
 * onDestroyView has run.
 */
package com.syritra.jgdc.business.reading.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.reading.widget.ReadingAudioView;
import com.syritra.jgdc.business.reading.widget.dropcap.DropCapView;

public class ReadingOriginFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  public ReadingOriginFragment target;

  @UiThread
  public ReadingOriginFragment_ViewBinding(ReadingOriginFragment target, View source) {
    this.target = target;

    target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", NestedScrollView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRatingDifficulty = Utils.findRequiredViewAsType(source, R.id.rating_difficulty, "field 'mRatingDifficulty'", RatingBar.class);
    target.mTvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'mTvWordCount'", TextView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    target.mTvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'mTvContent2'", DropCapView.class);
    target.mAudioView = Utils.findRequiredViewAsType(source, R.id.audio_view, "field 'mAudioView'", ReadingAudioView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadingOriginFragment target = this.target;
    // Clearing target before the fields means a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's reference to each bound view; pauseAudio checks mAudioView for this
    // null.
    target.mScroll = null;
    target.mLlContainer = null;
    target.mTvTitle = null;
    target.mRatingDifficulty = null;
    target.mTvWordCount = null;
    target.mTvTag = null;
    target.mIvCover = null;
    target.mTvContent = null;
    target.mTvSource = null;
    target.mTvContent2 = null;
    target.mAudioView = null;
  }
}
