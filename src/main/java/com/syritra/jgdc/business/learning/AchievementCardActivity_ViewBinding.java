/*
 * Binds the activity's views. The constructor looks up the card image and the share button under
 * the given root, stores the image in the activity's field and gives the button a click listener
 * that holds both this binding and the activity. The one-argument form uses the window's decor
 * view as the root. unbind clears the field and the listener and throws if called a second time.
 */
package com.syritra.jgdc.business.learning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

import app.learning.callback.AchievementCardClickListener;

public class AchievementCardActivity_ViewBinding implements Unbinder {
  public AchievementCardActivity target;

  public View btnShareView;

  @UiThread
  public AchievementCardActivity_ViewBinding(AchievementCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementCardActivity_ViewBinding(final AchievementCardActivity target, View source) {
    this.target = target;

    View view;
    // The description string labels the lookup in the error thrown when the id is absent or has
    // the wrong type.
    target.mIvCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'mIvCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    btnShareView = view;
    view.setOnClickListener(new AchievementCardClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementCardActivity target = this.target;
    // target is cleared first, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCard = null;

    // Removing the listener stops the button from holding on to this binding and the activity.
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
