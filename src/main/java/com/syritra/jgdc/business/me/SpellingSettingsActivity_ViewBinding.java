/*
 * Binds SpellingSettingsActivity's view fields by looking up each id under a source view and
 * assigning the typed result to the activity. It also attaches a listener object to each of the
 * three clickable container layouts. The binding keeps the target and those three container views
 * so that unbind can later null every bound field and detach the listeners. Every lookup is
 * required, so the constructor must run after the activity's layout is set. unbind succeeds only
 * once.
 */
package com.syritra.jgdc.business.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.me.widget.SwitchItem;

import app.me.callback.SpellingSettingsButtonListener;
import app.me.callback.SpellingSettingsClickListener;
import app.me.callback.SpellingSettingsTapListener;

public class SpellingSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks this binding as already released.
   */
  public SpellingSettingsActivity target;

  /**
   * Kept so unbind can remove the listener attached in the constructor; the two container fields
   * after it serve the same purpose.
   */
  public View viewClContainerCharacter;

  public View viewClContainerGarble;

  public View viewClContainerKeyboard;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched across the activity's
   * whole view tree.
   */
  @UiThread
  public SpellingSettingsActivity_ViewBinding(SpellingSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpellingSettingsActivity_ViewBinding(final SpellingSettingsActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not of the given class; the
    // quoted text names the field in that failure message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSwitchRememberSentence = Utils.findRequiredViewAsType(source, R.id.switch_remember_sentence, "field 'mSwitchRememberSentence'", SwitchItem.class);
    target.mSwitchJGVideo = Utils.findRequiredViewAsType(source, R.id.switch_jg_video, "field 'mSwitchJGVideo'", SwitchItem.class);
    target.mSwitchImg = Utils.findRequiredViewAsType(source, R.id.switch_img, "field 'mSwitchImg'", SwitchItem.class);
    target.mSwitchSpelling = Utils.findRequiredViewAsType(source, R.id.switch_spelling, "field 'mSwitchSpelling'", SwitchItem.class);
    target.mSwitchSoundEffect = Utils.findRequiredViewAsType(source, R.id.switch_sound_effect, "field 'mSwitchSoundEffect'", SwitchItem.class);
    target.mTvCharacter = Utils.findRequiredViewAsType(source, R.id.tv_character, "field 'mTvCharacter'", TextView.class);
    target.mLlContainerCharacter = Utils.findRequiredViewAsType(source, R.id.ll_container_character, "field 'mLlContainerCharacter'", LinearLayout.class);
    target.mCbCharacter = Utils.findRequiredViewAsType(source, R.id.cb_character, "field 'mCbCharacter'", ImageView.class);
    View view;
    // The container is fetched as a plain View first so the same reference can be cast for the
    // field, stored for unbind and given a listener; the description also names the handler for
    // the failure message.
    view = Utils.findRequiredView(source, R.id.cl_container_character, "field 'mClContainerCharacter' and method 'onViewClicked'");
    target.mClContainerCharacter = Utils.castView(view, R.id.cl_container_character, "field 'mClContainerCharacter'", ConstraintLayout.class);
    viewClContainerCharacter = view;
    // Each listener receives both this binding and the target, with a separate listener class for
    // each container.
    view.setOnClickListener(new SpellingSettingsClickListener(this, target));
    target.mTvGarble = Utils.findRequiredViewAsType(source, R.id.tv_garble, "field 'mTvGarble'", TextView.class);
    target.mLlContainerGarble = Utils.findRequiredViewAsType(source, R.id.ll_container_garble, "field 'mLlContainerGarble'", LinearLayout.class);
    target.mCbGarble = Utils.findRequiredViewAsType(source, R.id.cb_garble, "field 'mCbGarble'", ImageView.class);
    View view2;
    view2 = Utils.findRequiredView(source, R.id.cl_container_garble, "field 'mClContainerGarble' and method 'onViewClicked'");
    target.mClContainerGarble = Utils.castView(view2, R.id.cl_container_garble, "field 'mClContainerGarble'", ConstraintLayout.class);
    viewClContainerGarble = view2;
    view2.setOnClickListener(new SpellingSettingsButtonListener(this, target));
    target.mTvKeyboard = Utils.findRequiredViewAsType(source, R.id.tv_keyboard, "field 'mTvKeyboard'", TextView.class);
    // Keyboard has no linear container field, unlike the character and garble groups.
    target.mCbKeyboard = Utils.findRequiredViewAsType(source, R.id.cb_keyboard, "field 'mCbKeyboard'", ImageView.class);
    View view3;
    view3 = Utils.findRequiredView(source, R.id.cl_container_keyboard, "field 'mClContainerKeyboard' and method 'onViewClicked'");
    target.mClContainerKeyboard = Utils.castView(view3, R.id.cl_container_keyboard, "field 'mClContainerKeyboard'", ConstraintLayout.class);
    viewClContainerKeyboard = view3;
    view3.setOnClickListener(new SpellingSettingsTapListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SpellingSettingsActivity target = this.target;
    // A second unbind throws here instead of working on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views.
    target.mToolbar = null;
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

    // Detaching the listeners removes the references they hold to this binding and the activity;
    // each stored view is then released.
    viewClContainerCharacter.setOnClickListener(null);
    viewClContainerCharacter = null;
    viewClContainerGarble.setOnClickListener(null);
    viewClContainerGarble = null;
    viewClContainerKeyboard.setOnClickListener(null);
    viewClContainerKeyboard = null;
  }
}
