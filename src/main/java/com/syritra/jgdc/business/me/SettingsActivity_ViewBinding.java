/*
 * Wires the settings layout to SettingsActivity by looking up each view in source, casting it to
 * its field type and storing it on the target. Each clickable view also gets a listener object
 * built from this binding and the target. The one-argument constructor binds against the window's
 * decor view. Each view given a listener is also kept in a field here so unbind can detach it;
 * unbind nulls the target fields and those views and may run only once.
 */
package com.syritra.jgdc.business.me;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.me.widget.MeItemView;

import app.me.callback.SettingsClickListener;
import app.me.callback.SettingsClickListener3;
import app.me.callback.SettingsClickListener4;
import app.me.callback.SettingsLongClickListener;
import app.me.callback.SettingsClickListener5;
import app.me.callback.SettingsClickListener2;
import app.me.callback.SettingsViewClickListener;
import app.me.callback.SettingsTapListener;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null target is how unbind detects a second
   * call.
   */
  public SettingsActivity target;

  /**
   * These view fields exist only so unbind can clear their listeners; the toolbar gets no listener
   * and therefore has no such field.
   */
  public View accountSecurityView;

  public View spellingSettingsView;

  public View resetBookView;

  public View videoSettingsView;

  public View clearCacheView;

  public View updateView;

  public View versionView;

  public View logoutView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Binds against the activity window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail with the given description when an id is missing, so a layout
    // lacking any of these views fails at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.item_account_security, "field 'mItemAccountSecurity' and method 'onViewClicked'");
    target.mItemAccountSecurity = Utils.castView(view, R.id.item_account_security, "field 'mItemAccountSecurity'", MeItemView.class);
    accountSecurityView = view;
    // Each row gets its own listener class built from this binding and the target; the description
    // string names onViewClicked as the method bound to this view.
    view.setOnClickListener(new SettingsClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.item_spelling_settings, "field 'mItemSpellingSettings' and method 'onViewClicked'");
    target.mItemSpellingSettings = Utils.castView(view, R.id.item_spelling_settings, "field 'mItemSpellingSettings'", MeItemView.class);
    spellingSettingsView = view;
    view.setOnClickListener(new SettingsViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_reset_book, "field 'mItemResetBook' and method 'onViewClicked'");
    target.mItemResetBook = Utils.castView(view, R.id.item_reset_book, "field 'mItemResetBook'", MeItemView.class);
    resetBookView = view;
    view.setOnClickListener(new SettingsTapListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_video_settings, "field 'mItemVideoSettings' and method 'onViewClicked'");
    target.mItemVideoSettings = Utils.castView(view, R.id.item_video_settings, "field 'mItemVideoSettings'", MeItemView.class);
    videoSettingsView = view;
    view.setOnClickListener(new SettingsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.item_clear_cache, "field 'mItemClearCache' and method 'onViewClicked'");
    target.mItemClearCache = Utils.castView(view, R.id.item_clear_cache, "field 'mItemClearCache'", MeItemView.class);
    clearCacheView = view;
    view.setOnClickListener(new SettingsClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.item_update, "field 'mItemUpdate' and method 'onViewClicked'");
    target.mItemUpdate = Utils.castView(view, R.id.item_update, "field 'mItemUpdate'", MeItemView.class);
    updateView = view;
    view.setOnClickListener(new SettingsClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'mTvVersion' and method 'onViewLongClicked'");
    target.mTvVersion = Utils.castView(view, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    versionView = view;
    // The version text gets a long-click listener rather than a click listener, and unbind clears
    // it through setOnLongClickListener.
    view.setOnLongClickListener(new SettingsLongClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'mBtnLogout' and method 'onViewClicked'");
    target.mBtnLogout = Utils.castView(view, R.id.btn_logout, "field 'mBtnLogout'", Button.class);
    logoutView = view;
    view.setOnClickListener(new SettingsClickListener5(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above fails on any later call.
    this.target = null;

    target.mToolbar = null;
    target.mItemAccountSecurity = null;
    target.mItemSpellingSettings = null;
    target.mItemResetBook = null;
    target.mItemVideoSettings = null;
    target.mItemClearCache = null;
    target.mItemUpdate = null;
    target.mTvVersion = null;
    target.mBtnLogout = null;

    // Listeners are removed before the view references are dropped, so the views stop holding
    // listener objects that point back to the target.
    accountSecurityView.setOnClickListener(null);
    accountSecurityView = null;
    spellingSettingsView.setOnClickListener(null);
    spellingSettingsView = null;
    resetBookView.setOnClickListener(null);
    resetBookView = null;
    videoSettingsView.setOnClickListener(null);
    videoSettingsView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    versionView.setOnLongClickListener(null);
    versionView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
