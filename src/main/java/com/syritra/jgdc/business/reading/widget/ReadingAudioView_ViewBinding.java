/*
 * Connects a ReadingAudioView to its child views with ButterKnife. The constructor looks up three
 * display views and seven buttons inside a source view, stores each in a field of the target, and
 * gives every button a click listener built from this binding and the target. The raw button views
 * are also kept in this object's own fields so that unbind can later detach those listeners.
 * unbind works once per binding: it nulls the target's fields, removes the listeners and drops the
 * stored views, and a second call throws.
 */
package com.syritra.jgdc.business.reading.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.reading.audio.ReadingAudioClickListener1;
import app.reading.audio.ReadingAudioClickListener2;
import app.reading.audio.ReadingAudioClickListener3;
import app.reading.audio.ReadingAudioClickListener4;
import app.reading.audio.ReadingAudioClickListener5;
import app.reading.audio.ReadingAudioClickListener6;
import app.reading.audio.ReadingAudioClickListener7;

import com.syritra.jgdc.R;

public class ReadingAudioView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats a null value as proof that the bindings were already
   * cleared.
   */
  public ReadingAudioView target;

  /**
   * Each button view is held here as well as in the target, because unbind nulls the target's
   * fields before it removes the listeners.
   */
  public View viewBtnLoop;

  public View viewBtnPrevious;

  public View viewBtnBackward;

  public View viewBtnPlay;

  public View viewBtnForward;

  public View viewBtnNext;

  public View viewBtnSpeed;

  @UiThread
  public ReadingAudioView_ViewBinding(ReadingAudioView target) {
    // Passes the target as its own source, so all ids are searched inside the ReadingAudioView's
    // own hierarchy.
    this(target, target);
  }

  @UiThread
  public ReadingAudioView_ViewBinding(final ReadingAudioView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.mTvCurrPos = Utils.findRequiredViewAsType(source, R.id.tv_curr_pos, "field 'mTvCurrPos'", TextView.class);
    target.mTvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'mTvTotalTime'", TextView.class);
    target.mSeekProgress = Utils.findRequiredViewAsType(source, R.id.seek_progress, "field 'mSeekProgress'", SeekBar.class);
    View view;
    // The lookup and the cast are split so that the uncast View can be stored and given its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_loop, "field 'mBtnLoop' and method 'onViewClicked'");
    target.mBtnLoop = Utils.castView(view, R.id.btn_loop, "field 'mBtnLoop'", ImageView.class);
    viewBtnLoop = view;
    view.setOnClickListener(new ReadingAudioClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'mBtnPrevious' and method 'onViewClicked'");
    target.mBtnPrevious = Utils.castView(view, R.id.btn_previous, "field 'mBtnPrevious'", ImageView.class);
    viewBtnPrevious = view;
    view.setOnClickListener(new ReadingAudioClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.btn_backward, "field 'mBtnBackward' and method 'onViewClicked'");
    target.mBtnBackward = Utils.castView(view, R.id.btn_backward, "field 'mBtnBackward'", ImageView.class);
    viewBtnBackward = view;
    view.setOnClickListener(new ReadingAudioClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'mBtnPlay' and method 'onViewClicked'");
    target.mBtnPlay = Utils.castView(view, R.id.btn_play, "field 'mBtnPlay'", ImageView.class);
    viewBtnPlay = view;
    view.setOnClickListener(new ReadingAudioClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.btn_forward, "field 'mBtnForward' and method 'onViewClicked'");
    target.mBtnForward = Utils.castView(view, R.id.btn_forward, "field 'mBtnForward'", ImageView.class);
    viewBtnForward = view;
    view.setOnClickListener(new ReadingAudioClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", ImageView.class);
    viewBtnNext = view;
    view.setOnClickListener(new ReadingAudioClickListener6(this, target));
    view = Utils.findRequiredView(source, R.id.btn_speed, "field 'mBtnSpeed' and method 'onViewClicked'");
    // The speed button is cast to TextView, unlike the six ImageView buttons, so the layout must
    // declare it as a text view.
    target.mBtnSpeed = Utils.castView(view, R.id.btn_speed, "field 'mBtnSpeed'", TextView.class);
    viewBtnSpeed = view;
    view.setOnClickListener(new ReadingAudioClickListener7(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadingAudioView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a repeated unbind call fails at the check above rather
    // than touching views that are already null.
    this.target = null;

    target.mTvCurrPos = null;
    target.mTvTotalTime = null;
    target.mSeekProgress = null;
    target.mBtnLoop = null;
    target.mBtnPrevious = null;
    target.mBtnBackward = null;
    target.mBtnPlay = null;
    target.mBtnForward = null;
    target.mBtnNext = null;
    target.mBtnSpeed = null;

    // The stored views are used here because the target's button fields are already null at this
    // point. Removing each listener also drops its references to this binding and the target.
    viewBtnLoop.setOnClickListener(null);
    viewBtnLoop = null;
    viewBtnPrevious.setOnClickListener(null);
    viewBtnPrevious = null;
    viewBtnBackward.setOnClickListener(null);
    viewBtnBackward = null;
    viewBtnPlay.setOnClickListener(null);
    viewBtnPlay = null;
    viewBtnForward.setOnClickListener(null);
    viewBtnForward = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBtnSpeed.setOnClickListener(null);
    viewBtnSpeed = null;
  }
}
