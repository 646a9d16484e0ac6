/*
 * Binds ReadingCompleteDialog's message TextView into its mTvContent field and sets click
 * listeners, each built from this binding and the dialog, on the close, share and check-answer
 * buttons. It keeps the button views so unbind can detach their listeners and clear the field.
 * After that the binding cannot be unbound again.
 */
package com.syritra.jgdc.business.reading.dialog;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.reading.dialog.listener.ReadingCompleteDialogClickListener;
import app.reading.dialog.listener.ReadingCompleteDialogSecondaryClickListener;
import app.reading.dialog.listener.ReadingCompleteDialogTertiaryClickListener;

import com.syritra.jgdc.R;

public class ReadingCompleteDialog_ViewBinding implements Unbinder {
  public ReadingCompleteDialog target;

  public View view7f090079;

  public View view7f0900c9;

  public View view7f090071;

  @UiThread
  public ReadingCompleteDialog_ViewBinding(ReadingCompleteDialog target) {
    // Searches the dialog window's decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadingCompleteDialog_ViewBinding(final ReadingCompleteDialog target, View source) {
    this.target = target;

    View view;
    // Construction fails if the layout has no tv_content or if that view is not a TextView.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    view7f090079 = view;
    view.setOnClickListener(new ReadingCompleteDialogClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    view7f0900c9 = view;
    view.setOnClickListener(new ReadingCompleteDialogSecondaryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_check_answer, "method 'onViewClicked'");
    view7f090071 = view;
    view.setOnClickListener(new ReadingCompleteDialogTertiaryClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before this.target is cleared, so the dialog's view field can still be
    // nulled afterwards.
    ReadingCompleteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;

    view7f090079.setOnClickListener(null);
    view7f090079 = null;
    view7f0900c9.setOnClickListener(null);
    view7f0900c9 = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
  }
}
