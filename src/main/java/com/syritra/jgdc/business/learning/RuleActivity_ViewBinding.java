/*
 * Binds RuleActivity's toolbar and two view stubs by id, sends taps on the container to
 * onViewClicked, and undoes all of this in unbind.
 */
package com.syritra.jgdc.business.learning;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

public class RuleActivity_ViewBinding implements Unbinder {
  private RuleActivity target;

  private View containerView;

  public RuleActivity_ViewBinding(final RuleActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mStubGame = Utils.findRequiredViewAsType(source, R.id.stub_game, "field 'mStubGame'", ViewStub.class);
    target.mStubExam = Utils.findRequiredViewAsType(source, R.id.stub_exam, "field 'mStubExam'", ViewStub.class);
    // The container is needed only for its click, so it is held here rather than in the activity,
    // which lets unbind detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_container, "method 'onViewClicked'");
    containerView = view;
    // DebouncingOnClickListener suppresses repeat clicks that arrive close together, so
    // onViewClicked is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RuleActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mStubGame = null;
    target.mStubExam = null;

    containerView.setOnClickListener(null);
    containerView = null;
  }
}
