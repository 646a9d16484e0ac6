/*
 * Connects the layout of a SpellingSettingsDialog to its fields and click handling. The
 * constructor finds each view by id, checks its type and assigns it to the dialog's public field.
 * It gives each of the five clickable views (three mode rows and two close buttons) its own
 * listener object, which gets this binding and the dialog. unbind undoes this: it clears the
 * dialog's fields and removes the click listeners. It can be called only once.
 */
package com.syritra.jgdc.business.learning.widget;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.me.widget.SwitchItem;

import app.learning.callback2.SpellingDialogClickListener;
import app.learning.callback2.SpellingDialogTapListener;
import app.learning.callback2.SpellingDialogPressListener;
import app.learning.callback2.SpellingDialogSelectListener;
import app.learning.callback2.SpellingDialogTouchListener;

public class SpellingSettingsDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. When null, the bindings have already been
   * cleared.
   */
  private SpellingSettingsDialog target;

  /**
   * Each view with a click listener is kept here so unbind can remove the listener. Views without
   * listeners need no field here.
   */
  private View clContainerCharacterView;
  private View clContainerGarbleView;
  private View clContainerKeyboardView;
  private View btnCancelView;
  private View btnCloseView;

  /**
   * Uses the window's decor view as the source, so it can find the views only after the dialog's
   * content view is set.
   */
  @UiThread
  public SpellingSettingsDialog_ViewBinding(SpellingSettingsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpellingSettingsDialog_ViewBinding(SpellingSettingsDialog target, View source) {
    this.target = target;

    View view;
    target.mSwitchRememberSentence = Utils.findRequiredViewAsType(source, R.id.switch_remember_sentence, "field 'mSwitchRememberSentence'", SwitchItem.class);
    target.mSwitchJGVideo = Utils.findRequiredViewAsType(source, R.id.switch_jg_video, "field 'mSwitchJGVideo'", SwitchItem.class);
    target.mSwitchImg = Utils.findRequiredViewAsType(source, R.id.switch_img, "field 'mSwitchImg'", SwitchItem.class);
    target.mSwitchSpelling = Utils.findRequiredViewAsType(source, R.id.switch_spelling, "field 'mSwitchSpelling'", SwitchItem.class);
    target.mSwitchSoundEffect = Utils.findRequiredViewAsType(source, R.id.switch_sound_effect, "field 'mSwitchSoundEffect'", SwitchItem.class);
    target.mTvCharacter = Utils.findRequiredViewAsType(source, R.id.tv_character, "field 'mTvCharacter'", TextView.class);
    target.mLlContainerCharacter = Utils.findRequiredViewAsType(source, R.id.ll_container_character, "field 'mLlContainerCharacter'", LinearLayout.class);
    target.mCbCharacter = Utils.findRequiredViewAsType(source, R.id.cb_character, "field 'mCbCharacter'", ImageView.class);
    // The mode rows are looked up first as plain views, because each is both assigned to a field
    // and given a click listener.
    view = Utils.findRequiredView(source, R.id.cl_container_character, "field 'mClContainerCharacter' and method 'onViewClicked'");
    target.mClContainerCharacter = Utils.castView(view, R.id.cl_container_character, "field 'mClContainerCharacter'", ConstraintLayout.class);
    clContainerCharacterView = view;
    view.setOnClickListener(new SpellingDialogClickListener(this, target));
    target.mTvGarble = Utils.findRequiredViewAsType(source, R.id.tv_garble, "field 'mTvGarble'", TextView.class);
    target.mLlContainerGarble = Utils.findRequiredViewAsType(source, R.id.ll_container_garble, "field 'mLlContainerGarble'", LinearLayout.class);
    target.mCbGarble = Utils.findRequiredViewAsType(source, R.id.cb_garble, "field 'mCbGarble'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_container_garble, "field 'mClContainerGarble' and method 'onViewClicked'");
    target.mClContainerGarble = Utils.castView(view, R.id.cl_container_garble, "field 'mClContainerGarble'", ConstraintLayout.class);
    clContainerGarbleView = view;
    view.setOnClickListener(new SpellingDialogTapListener(this, target));
    target.mTvKeyboard = Utils.findRequiredViewAsType(source, R.id.tv_keyboard, "field 'mTvKeyboard'", TextView.class);
    target.mCbKeyboard = Utils.findRequiredViewAsType(source, R.id.cb_keyboard, "field 'mCbKeyboard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_container_keyboard, "field 'mClContainerKeyboard' and method 'onViewClicked'");
    target.mClContainerKeyboard = Utils.castView(view, R.id.cl_container_keyboard, "field 'mClContainerKeyboard'", ConstraintLayout.class);
    clContainerKeyboardView = view;
    view.setOnClickListener(new SpellingDialogPressListener(this, target));
    // The two buttons only get a click listener. The dialog has no field for them, so only this
    // binding keeps them.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new SpellingDialogSelectListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    btnCloseView = view;
    view.setOnClickListener(new SpellingDialogTouchListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SpellingSettingsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's bound fields are null, and any dialog method that uses them throws
    // NullPointerException.
    target.mSwitchRememberSentence = null;
    target.mSwitchJGVideo = null;
    target.mSwitchImg = null;
    target.mSwitchSpelling = null;
    target.mSwitchSoundEffect = null;
    target.mTvCharacter = null;
    target.mLlContainerCharacter = null;
    target.mCbCharacter = null;
    target.mClContainerCharacter = null;
    target.mTvGarble = null;
    target.mLlContainerGarble = null;
    target.mCbGarble = null;
    target.mClContainerGarble = null;
    target.mTvKeyboard = null;
    target.mCbKeyboard = null;
    target.mClContainerKeyboard = null;

    // Removing the listeners drops their references to this binding and the dialog.
    clContainerCharacterView.setOnClickListener(null);
    clContainerCharacterView = null;
    clContainerGarbleView.setOnClickListener(null);
    clContainerGarbleView = null;
    clContainerKeyboardView.setOnClickListener(null);
    clContainerKeyboardView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
