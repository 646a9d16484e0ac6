/*
 * Connects TeacherAudioActivity's views to its fields, gives four of them click listeners, and
 * undoes both on unbind. Views that are both fields and click targets are found once, cast to
 * their declared type, and also kept in this object so unbind can detach their listeners.
 * ll_container and btn_re_buy are kept only for their listeners, because the activity has no
 * fields for them. Each click target gets its own listener object built from this binding and the
 * target.
 */
package com.syritra.jgdc.business.learning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

import app.learning.callback.TeacherAudioClickListener;
import app.learning.callback.TeacherAudioClickAction;
import app.learning.callback.TeacherAudioClickHandler;
import app.learning.callback.TeacherAudioClickTrigger;

public class TeacherAudioActivity_ViewBinding implements Unbinder {
  public TeacherAudioActivity target;

  /**
   * References to the four click targets; unbind clears their listeners through these because it
   * has already nulled the activity's fields.
   */
  public View mClContainerRootView;

  public View mBtnCloseView;

  public View mLlContainerView;

  public View mBtnReBuyView;

  @UiThread
  public TeacherAudioActivity_ViewBinding(TeacherAudioActivity target) {
    // Searches from the window's decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherAudioActivity_ViewBinding(final TeacherAudioActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one not of the declared type, fails here with a message naming the field
    // and method.
    view = Utils.findRequiredView(source, R.id.cl_container_root, "field 'mClContainerRoot' and method 'onViewClicked'");
    target.mClContainerRoot = Utils.castView(view, R.id.cl_container_root, "field 'mClContainerRoot'", ConstraintLayout.class);
    mClContainerRootView = view;
    view.setOnClickListener(new TeacherAudioClickListener(this, target));
    target.mIvMoon = Utils.findRequiredViewAsType(source, R.id.iv_moon, "field 'mIvMoon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onViewClicked'");
    target.mBtnClose = Utils.castView(view, R.id.btn_close, "field 'mBtnClose'", ImageView.class);
    mBtnCloseView = view;
    view.setOnClickListener(new TeacherAudioClickAction(this, target));
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mTvReBuyReminder = Utils.findRequiredViewAsType(source, R.id.tv_re_buy_reminder, "field 'mTvReBuyReminder'", TextView.class);
    target.mGroupReminder = Utils.findRequiredViewAsType(source, R.id.group_reminder, "field 'mGroupReminder'", Group.class);
    view = Utils.findRequiredView(source, R.id.ll_container, "method 'onViewClicked'");
    mLlContainerView = view;
    view.setOnClickListener(new TeacherAudioClickHandler(this, target));
    view = Utils.findRequiredView(source, R.id.btn_re_buy, "method 'onViewClicked'");
    mBtnReBuyView = view;
    view.setOnClickListener(new TeacherAudioClickTrigger(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherAudioActivity target = this.target;
    // target is nulled first, so a second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClContainerRoot = null;
    target.mIvMoon = null;
    target.mBtnClose = null;
    target.mRvContent = null;
    target.mTvReBuyReminder = null;
    target.mGroupReminder = null;

    // Listeners are removed through this object's own references before they are dropped.
    mClContainerRootView.setOnClickListener(null);
    mClContainerRootView = null;
    mBtnCloseView.setOnClickListener(null);
    mBtnCloseView = null;
    mLlContainerView.setOnClickListener(null);
    mLlContainerView = null;
    mBtnReBuyView.setOnClickListener(null);
    mBtnReBuyView = null;
  }
}
