/*
 * Routes a second bound view's clicks into the speed dialog's shared onViewClicked, passing the
 * view so the dialog can branch on it. Repeat taps inside the debounce window are dropped.
 */
package app.reading.dialog.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.reading.dialog.SpeedDialog;
import com.syritra.jgdc.business.reading.dialog.SpeedDialog_ViewBinding;

public class SpeedDialogSecondaryClickListener extends DebouncingOnClickListener {
    public final SpeedDialog_ViewBinding binding;
    public final SpeedDialog dialog;

    public SpeedDialogSecondaryClickListener(SpeedDialog_ViewBinding binding, SpeedDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View v) {
        dialog.onViewClicked(v);
    }
}
