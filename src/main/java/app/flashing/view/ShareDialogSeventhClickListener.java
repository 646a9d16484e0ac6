/*
 * Butter Knife debounced click handler for FlashingShareDialog that hands the tapped view to
 * onViewClicked. Quick repeat taps are dropped by DebouncingOnClickListener, so the dialog sees
 * one click per burst.
 */
package app.flashing.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.flashing.widget.FlashingShareDialog;
import com.syritra.jgdc.business.flashing.widget.FlashingShareDialog_ViewBinding;

public class ShareDialogSeventhClickListener extends DebouncingOnClickListener {
    private final FlashingShareDialog_ViewBinding binding;
    private final FlashingShareDialog dialog;

    public ShareDialogSeventhClickListener(FlashingShareDialog_ViewBinding binding, FlashingShareDialog dialog) {
        super();
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onViewClicked(view);
    }
}
