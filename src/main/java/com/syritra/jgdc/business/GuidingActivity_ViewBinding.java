/*
 * Binds the guide activity's pager and indicator views from its window and loads the slogan and
 * description string arrays from resources into it; unbind clears only the two view fields. The
 * one-argument constructor uses the window's decor view as the lookup root, so it must run after
 * setContentView, as onCreate does.
 */
package com.syritra.jgdc.business;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

/**
 * @desc GuidingActivity的ButterKnife配置类
 */

public class GuidingActivity_ViewBinding implements Unbinder {

  public GuidingActivity target;

  @UiThread
  public GuidingActivity_ViewBinding(GuidingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidingActivity_ViewBinding(GuidingActivity target, View source) {
    this.target = target;

    target.mVpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container,
        "field 'mVpContainer'", ViewPager.class);
    target.mRgIndicator = Utils.findRequiredViewAsType(source, R.id.rg_indicator,
        "field 'mRgIndicator'", RadioGroup.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The arrays are not view references, so unbind leaves them in place.
    target.mSlogans = res.getStringArray(R.array.guiding_slogan);
    target.mDescriptions = res.getStringArray(R.array.guiding_description);
  }

  @CallSuper
  @Override
  public void unbind() {
    GuidingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mVpContainer = null;
    target.mRgIndicator = null;
  }
}
