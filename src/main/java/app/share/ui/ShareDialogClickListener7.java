/*
 * Hands each debounced click to the share dialog's onViewClicked, passing the clicked View through
 * untouched; binding and target are captured once when the listener is built.
 */
package app.share.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.share.ShareDialog;
import com.syritra.jgdc.business.share.ShareDialog_ViewBinding;

public class ShareDialogClickListener7 extends DebouncingOnClickListener {
  public final ShareDialog_ViewBinding binding;

  public final ShareDialog target;

  public ShareDialogClickListener7(ShareDialog_ViewBinding binding, ShareDialog target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }
}
