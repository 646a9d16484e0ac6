/*
 * Binds the activity's toolbar field from its layout and clears it on unbind. The one-argument
 * constructor searches the window's decor view, so the activity's content view must already be
 * set.
 */
package com.syritra.jgdc.business.vocabulary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

public class BookActivity_ViewBinding implements Unbinder {
  public BookActivity target;

  @UiThread
  public BookActivity_ViewBinding(BookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookActivity_ViewBinding(BookActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the toolbar id is missing or is not a Toolbar.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'",
        Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the target first makes a second unbind fail at the check above.
    this.target = null;

    target.mToolbar = null;
  }
}
