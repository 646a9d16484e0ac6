/*
 * Butter Knife debounced click handler for FlashingShareDialog: each accepted tap forwards the
 * tapped view to onViewClicked. Taps that arrive again in quick succession are dropped by
 * DebouncingOnClickListener.
 */
package app.flashing.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.flashing.widget.FlashingShareDialog;
import com.syritra.jgdc.business.flashing.widget.FlashingShareDialog_ViewBinding;

public class ShareDialogFourthClickListener extends DebouncingOnClickListener {
    private final FlashingShareDialog_ViewBinding binding;
    private final FlashingShareDialog dialog;

    public ShareDialogFourthClickListener(FlashingShareDialog_ViewBinding binding, FlashingShareDialog dialog) {
        super();
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onViewClicked(view);
    }
}
