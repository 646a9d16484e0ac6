/*
 * Binds Filling's sentence TextView and option FlowLayout. The one-argument constructor searches
 * the Filling view itself for them. unbind clears both fields and throws if it is called a second
 * time.
 */
package com.syritra.jgdc.business.learning.widget;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;
import com.zhy.view.flowlayout.FlowLayout;

public class Filling_ViewBinding implements Unbinder {
  private Filling target;

  @UiThread
  public Filling_ViewBinding(Filling target) {
    this(target, target);
  }

  @UiThread
  public Filling_ViewBinding(Filling target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has the wrong type.
    target.mTvSentence = Utils.findRequiredViewAsType(source, R.id.tv_sentence, "field 'mTvSentence'", TextView.class);
    target.mTflOptionContainer = Utils.findRequiredViewAsType(source, R.id.tfl_option_container, "field 'mTflOptionContainer'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Filling target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind throw.
    this.target = null;

    target.mTvSentence = null;
    target.mTflOptionContainer = null;
  }
}
