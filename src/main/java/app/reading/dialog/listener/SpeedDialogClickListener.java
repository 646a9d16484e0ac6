/*
 * Forwards debounced clicks to the speed dialog's onViewClicked with the clicked view. The base
 * class ignores further taps until its posted re-enable runs on the main thread.
 */
package app.reading.dialog.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.reading.dialog.SpeedDialog;
import com.syritra.jgdc.business.reading.dialog.SpeedDialog_ViewBinding;

public class SpeedDialogClickListener extends DebouncingOnClickListener {
    public final SpeedDialog_ViewBinding binding;
    public final SpeedDialog dialog;

    public SpeedDialogClickListener(SpeedDialog_ViewBinding binding, SpeedDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View v) {
        dialog.onViewClicked(v);
    }
}
