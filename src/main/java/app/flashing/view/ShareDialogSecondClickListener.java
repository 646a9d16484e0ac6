/*
 * Debounced click handler based on Butter Knife's DebouncingOnClickListener. It forwards the
 * tapped view to FlashingShareDialog.onViewClicked, so the dialog alone decides what the tap does;
 * quick repeat taps are dropped.
 */
package app.flashing.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.flashing.widget.FlashingShareDialog;
import com.syritra.jgdc.business.flashing.widget.FlashingShareDialog_ViewBinding;

public class ShareDialogSecondClickListener extends DebouncingOnClickListener {
    private final FlashingShareDialog_ViewBinding binding;
    private final FlashingShareDialog dialog;

    public ShareDialogSecondClickListener(FlashingShareDialog_ViewBinding binding, FlashingShareDialog dialog) {
        super();
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onViewClicked(view);
    }
}
