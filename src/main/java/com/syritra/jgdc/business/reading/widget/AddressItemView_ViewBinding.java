/*
 * Connects an AddressItemView to its layout. It finds the title, the editable field, the text
 * field and the bottom line under the source view and stores them in the target's fields. Only the
 * text field gets a click listener, built from this binding and the target. unbind clears the
 * fields and the listener, and a second call throws IllegalStateException.
 */
package com.syritra.jgdc.business.reading.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

import app.reading.audio.AddressItemClickListener;

public class AddressItemView_ViewBinding implements Unbinder {
  public AddressItemView target;

  /**
   * Held apart from target.mTvContent because unbind nulls the target's fields before it detaches
   * the listener.
   */
  public View contentTextView;

  @UiThread
  public AddressItemView_ViewBinding(AddressItemView target) {
    this(target, target);
  }

  @UiThread
  public AddressItemView_ViewBinding(final AddressItemView target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'mTvContent' and method 'onViewClicked'");
    target.mTvContent = Utils.castView(view, R.id.tv_content, "field 'mTvContent'", TextView.class);
    contentTextView = view;
    view.setOnClickListener(new AddressItemClickListener(this, target));
    // Looked up as a plain View, since the row only shows or hides it.
    target.mBottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtContent = null;
    target.mTvContent = null;
    target.mBottomLine = null;

    contentTextView.setOnClickListener(null);
    contentTextView = null;
  }
}
