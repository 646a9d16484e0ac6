/*
 * Finds CollectionWordsActivity's toolbar and list by ID in a source view and stores them in its
 * fields. unbind nulls those fields and may be called only once.
 */
package com.syritra.jgdc.business.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

public class CollectionWordsActivity_ViewBinding implements Unbinder {
  public CollectionWordsActivity target;

  @UiThread
  public CollectionWordsActivity_ViewBinding(CollectionWordsActivity target) {
    // Using the decor view makes the lookup cover the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionWordsActivity_ViewBinding(CollectionWordsActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvTodayLearned = Utils.findRequiredViewAsType(source, R.id.rv_today_learned, "field 'mRvTodayLearned'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionWordsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRvTodayLearned = null;
  }
}
