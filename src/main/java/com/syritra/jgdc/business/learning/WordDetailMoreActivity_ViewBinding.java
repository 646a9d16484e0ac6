/*
 * Finds the toolbar and list views of WordDetailMoreActivity by id, stores them in the activity's
 * fields, and clears those fields again on unbind.
 */
package com.syritra.jgdc.business.learning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

public class WordDetailMoreActivity_ViewBinding implements Unbinder {
  public WordDetailMoreActivity target;

  @UiThread
  public WordDetailMoreActivity_ViewBinding(WordDetailMoreActivity target) {
    // With no explicit root view, the search covers the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordDetailMoreActivity_ViewBinding(WordDetailMoreActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the exception raised when the view is missing or has the
    // wrong type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_ryc, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordDetailMoreActivity target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views.
    target.mToolbar = null;
    target.recyclerView = null;
  }
}
