/*
 * Wires the skip and prompt buttons of a SpellingButtons to click handlers and removes that wiring
 * in unbind. Each button is looked up with findRequiredView, which throws when the id is absent
 * from source. The references are kept so that unbind can clear both listeners.
 */
package com.syritra.jgdc.business.learning.widget;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

import app.learning.callback2.SpellingButtonsClick;
import app.learning.callback2.SpellingButtonsSecondClick;

public class SpellingButtons_ViewBinding implements Unbinder {
  public SpellingButtons target;

  public View skipView;

  public View promptView;

  @UiThread
  public SpellingButtons_ViewBinding(SpellingButtons target) {
    // The view itself serves as the root for the lookups.
    this(target, target);
  }

  @UiThread
  public SpellingButtons_ViewBinding(final SpellingButtons target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_skip, "method 'onViewClicked'");
    skipView = view;
    view.setOnClickListener(new SpellingButtonsClick(this, target));
    view = Utils.findRequiredView(source, R.id.btn_prompt, "method 'onViewClicked'");
    promptView = view;
    view.setOnClickListener(new SpellingButtonsSecondClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    skipView.setOnClickListener(null);
    skipView = null;
    promptView.setOnClickListener(null);
    promptView = null;
  }
}
