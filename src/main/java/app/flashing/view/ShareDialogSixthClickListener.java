/*
 * Debounced click handler based on Butter Knife's DebouncingOnClickListener that forwards the
 * tapped view to FlashingShareDialog.onViewClicked. Quick repeat taps are dropped before they
 * reach the dialog.
 */
package app.flashing.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.flashing.widget.FlashingShareDialog;
import com.syritra.jgdc.business.flashing.widget.FlashingShareDialog_ViewBinding;

public class ShareDialogSixthClickListener extends DebouncingOnClickListener {
    private final FlashingShareDialog_ViewBinding binding;
    private final FlashingShareDialog dialog;

    public ShareDialogSixthClickListener(FlashingShareDialog_ViewBinding binding, FlashingShareDialog dialog) {
        super();
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onViewClicked(view);
    }
}
