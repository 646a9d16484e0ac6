/*
 * Connects the two view fields of JGReviewBlock to the child views with the matching ids, and
 * clears them again on unbind. The bind step in JGReviewBlock's setup creates this binding with
 * the card as its own view source.
 */
package com.syritra.jgdc.util.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

public class JGReviewBlock_ViewBinding implements Unbinder {
  public JGReviewBlock target;

  @UiThread
  public JGReviewBlock_ViewBinding(JGReviewBlock target) {
    this(target, target);
  }

  @UiThread
  public JGReviewBlock_ViewBinding(JGReviewBlock target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing or the view has the wrong type, so the layout
    // must contain both ids.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first means a second unbind call finds null and throws, instead of silently
    // clearing twice.
    JGReviewBlock target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvTitle = null;
  }
}
