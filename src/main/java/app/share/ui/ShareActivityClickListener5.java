/*
 * Relays each click that survives ButterKnife's debounce check to the share activity's
 * onViewClicked, unchanged View included; binding and target are assigned once when the listener
 * is created.
 */
package app.share.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.share.ShareActivity;
import com.syritra.jgdc.business.share.ShareActivity_ViewBinding;

public class ShareActivityClickListener5 extends DebouncingOnClickListener {
  public final ShareActivity_ViewBinding binding;

  public final ShareActivity target;

  public ShareActivityClickListener5(ShareActivity_ViewBinding binding, ShareActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onViewClicked(view);
  }
}
