/*
 * Connects a ReadingEmptyView to its inflated layout by finding the title and the retry button
 * under the source view. It stores both in the target's fields and attaches a click listener to
 * the button. unbind reverses this and may run only once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.syritra.jgdc.business.reading.media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

import app.media.EmptyViewClickListener;

public class ReadingEmptyView_ViewBinding implements Unbinder {
  public ReadingEmptyView target;

  public View retryButtonView;

  @UiThread
  public ReadingEmptyView_ViewBinding(ReadingEmptyView target) {
    // This form searches the target's own view tree.
    this(target, target);
  }

  @UiThread
  public ReadingEmptyView_ViewBinding(final ReadingEmptyView target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // A required lookup, which fails if the layout has no btn_retry.
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'mBtnRetry' and method 'onViewClicked'");
    target.mBtnRetry = Utils.castView(view, R.id.btn_retry, "field 'mBtnRetry'", Button.class);
    // Kept here so unbind can detach the click listener after it has cleared the target's fields.
    retryButtonView = view;
    view.setOnClickListener(new EmptyViewClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadingEmptyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBtnRetry = null;

    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
