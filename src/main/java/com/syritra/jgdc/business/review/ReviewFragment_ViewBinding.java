/*
 * Binds ReviewFragment's toolbar field and its six clickable blocks from a source view, giving
 * each block its own click listener built from this binding and the fragment.
 * ButterKnife.bind(this, root) in the fragment creates it and returns it as the Unbinder that
 * onDestroyView calls. unbind clears the toolbar field and every listener, and a second unbind
 * throws IllegalStateException.
 */
package com.syritra.jgdc.business.review;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

import app.review.listeners.ReviewFragmentClickListenerC;
import app.review.listeners.ReviewFragmentClickListenerD;
import app.review.listeners.ReviewFragmentClickListenerE;
import app.review.listeners.ReviewFragmentClickListenerF;
import app.review.listeners.ReviewFragmentClickListenerA;
import app.review.listeners.ReviewFragmentClickListenerB;

public class ReviewFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this also serves as the guard against unbinding twice.
   */
  public ReviewFragment target;

  public View viewBlockReading;

  public View viewBlockFlashing;

  public View viewBlockElimination;

  public View viewBlockSelectEnglish;

  public View viewBlockSelectChinese;

  public View viewBlockVocabularyTest;

  /**
   * Each lookup throws if its id is missing from the source, naming the field or method in the
   * message, so the fragment layout must contain all seven ids.
   */
  @UiThread
  public ReviewFragment_ViewBinding(final ReviewFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.block_reading, "method 'onViewClicked'");
    // Block views are kept here because the fragment has no fields for them, and unbind needs them
    // to remove the listeners.
    viewBlockReading = view;
    view.setOnClickListener(new ReviewFragmentClickListenerA(this, target));
    view = Utils.findRequiredView(source, R.id.block_flashing, "method 'onViewClicked'");
    viewBlockFlashing = view;
    view.setOnClickListener(new ReviewFragmentClickListenerB(this, target));
    view = Utils.findRequiredView(source, R.id.block_elimination, "method 'onViewClicked'");
    viewBlockElimination = view;
    view.setOnClickListener(new ReviewFragmentClickListenerC(this, target));
    view = Utils.findRequiredView(source, R.id.block_select_english, "method 'onViewClicked'");
    viewBlockSelectEnglish = view;
    view.setOnClickListener(new ReviewFragmentClickListenerD(this, target));
    view = Utils.findRequiredView(source, R.id.block_select_chinese, "method 'onViewClicked'");
    viewBlockSelectChinese = view;
    view.setOnClickListener(new ReviewFragmentClickListenerE(this, target));
    view = Utils.findRequiredView(source, R.id.block_vocabulary_test, "method 'onViewClicked'");
    viewBlockVocabularyTest = view;
    view.setOnClickListener(new ReviewFragmentClickListenerF(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields, so a repeated call fails at the check above.
    this.target = null;

    target.mToolbar = null;

    // Removing the listeners drops the views' references to the binding and the fragment.
    viewBlockReading.setOnClickListener(null);
    viewBlockReading = null;
    viewBlockFlashing.setOnClickListener(null);
    viewBlockFlashing = null;
    viewBlockElimination.setOnClickListener(null);
    viewBlockElimination = null;
    viewBlockSelectEnglish.setOnClickListener(null);
    viewBlockSelectEnglish = null;
    viewBlockSelectChinese.setOnClickListener(null);
    viewBlockSelectChinese = null;
    viewBlockVocabularyTest.setOnClickListener(null);
    viewBlockVocabularyTest = null;
  }
}
