/*
 * Assigns VideoSettingsActivity's toolbar and mobile-network switch from required lookups under a
 * source view, and nulls both in unbind. Each lookup throws if its id is missing or the view is of
 * the wrong class.
 */
package com.syritra.jgdc.business.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.me.widget.SwitchItem;

public class VideoSettingsActivity_ViewBinding implements Unbinder {
  public VideoSettingsActivity target;

  @UiThread
  public VideoSettingsActivity_ViewBinding(VideoSettingsActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoSettingsActivity_ViewBinding(VideoSettingsActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSwitchIgnoreMobileNet = Utils.findRequiredViewAsType(source, R.id.switch_ignore_mobile_net, "field 'mSwitchIgnoreMobileNet'", SwitchItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSettingsActivity target = this.target;
    // Calling unbind twice throws, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSwitchIgnoreMobileNet = null;
  }
}
