package com.syritra.jgdc.business.learning.widget;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

import app.learning.callback2.TeacherAudioClickListener;
import app.learning.callback2.TeacherAudioTapListener;

/**
 * Connects the layout of a TeacherAudioView to its fields and button handling. The constructor
 * finds each view by id, checks its type and assigns it to the view's public field. It gives the
 * play and loop buttons their own listener objects, which get this binding and the view. unbind
 * clears the fields and removes both listeners, and a second call throws.
 */
public class TeacherAudioView_ViewBinding implements Unbinder {
  private TeacherAudioView target;

  private View playButtonView;
  private View loopButtonView;

  @UiThread
  public TeacherAudioView_ViewBinding(TeacherAudioView target) {
    // The view is both the target and the place its children are looked up.
    this(target, target);
  }

  @UiThread
  public TeacherAudioView_ViewBinding(TeacherAudioView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'mBtnPlay' and method 'onViewClicked'");
    target.mBtnPlay = Utils.castView(view, R.id.btn_play, "field 'mBtnPlay'", ImageView.class);
    playButtonView = view;
    view.setOnClickListener(new TeacherAudioClickListener(this, target));
    target.mTvCurrPos = Utils.findRequiredViewAsType(source, R.id.tv_curr_pos, "field 'mTvCurrPos'", TextView.class);
    target.mSeekProgress = Utils.findRequiredViewAsType(source, R.id.seek_progress, "field 'mSeekProgress'", SeekBar.class);
    target.mTvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'mTvTotalTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_loop, "field 'mBtnLoop' and method 'onViewClicked'");
    target.mBtnLoop = Utils.castView(view, R.id.btn_loop, "field 'mBtnLoop'", ImageView.class);
    loopButtonView = view;
    view.setOnClickListener(new TeacherAudioTapListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherAudioView target = this.target;
    // target is cleared first, so calling unbind again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnPlay = null;
    target.mTvCurrPos = null;
    target.mSeekProgress = null;
    target.mTvTotalTime = null;
    target.mBtnLoop = null;

    // The two buttons are kept in fields only so their listeners can be removed here.
    playButtonView.setOnClickListener(null);
    playButtonView = null;
    loopButtonView.setOnClickListener(null);
    loopButtonView = null;
  }
}
