/*
 * Binds a WordsSheet to its inflated layout: the constructor looks up the required pager and
 * close-button views in the root view, stores the pager in the sheet and sets the button's click
 * listener. unbind reverses this and may run only once.
 */
package com.syritra.jgdc.business.flashing.widget;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

import app.flashing.view.WordsSheetClickListener;

public class WordsSheet_ViewBinding implements Unbinder {
  public WordsSheet target;

  public View closeButton;

  @UiThread
  public WordsSheet_ViewBinding(final WordsSheet target, View source) {
    this.target = target;

    View view;
    target.mVpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mVpContainer'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    closeButton = view;
    // The listener gets both this binding and the sheet.
    view.setOnClickListener(new WordsSheetClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WordsSheet target = this.target;
    // target is nulled at the first unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpContainer = null;

    // The listener is removed before the button reference is dropped.
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
