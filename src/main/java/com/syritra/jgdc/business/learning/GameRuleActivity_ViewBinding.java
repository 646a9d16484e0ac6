/*
 * Injects the toolbar field into the activity and routes clicks on the ll_container view to its
 * onViewClicked method, then undoes both on unbind. Views are found under the decor view unless
 * another root is given. unbind may run only once.
 */
package com.syritra.jgdc.business.learning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

public class GameRuleActivity_ViewBinding implements Unbinder {
  private GameRuleActivity target;

  /**
   * Kept so that unbind can remove the click listener attached here.
   */
  private View llContainer;

  @UiThread
  public GameRuleActivity_ViewBinding(GameRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameRuleActivity_ViewBinding(final GameRuleActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_container, "method 'onViewClicked'");
    llContainer = view;
    // The debouncing listener ignores clicks that arrive before it has re-enabled itself after the
    // previous one, so rapid repeated taps trigger onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    // Removing the listener drops its reference to the activity before the view field itself is
    // cleared.
    llContainer.setOnClickListener(null);
    llContainer = null;
  }
}
