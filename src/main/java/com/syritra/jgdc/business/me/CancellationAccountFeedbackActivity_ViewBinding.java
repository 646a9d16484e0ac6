/*
 * Binds CancellationAccountFeedbackActivity's input field and commit button and routes commit
 * clicks to the activity's onViewClicked. The commit view is kept separately so unbind can remove
 * its listener after nulling the activity's fields. unbind may run once; a second call throws.
 */
package com.syritra.jgdc.business.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

import app.me.callback.CancellationFeedbackClickListener;

public class CancellationAccountFeedbackActivity_ViewBinding implements Unbinder {
  public CancellationAccountFeedbackActivity target;

  public View commitTvView;

  @UiThread
  public CancellationAccountFeedbackActivity_ViewBinding(CancellationAccountFeedbackActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancellationAccountFeedbackActivity_ViewBinding(CancellationAccountFeedbackActivity target,
      View source) {
    this.target = target;

    View view;
    target.mContentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'mContentEdit'", EditText.class);
    // The same view serves as both the mCommitTv field and the click source, so it is fetched once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'mCommitTv' and method 'onViewClicked'");
    target.mCommitTv = Utils.castView(view, R.id.commit_tv, "field 'mCommitTv'", Button.class);
    commitTvView = view;
    view.setOnClickListener(new CancellationFeedbackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationAccountFeedbackActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentEdit = null;
    target.mCommitTv = null;

    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
