/*
 * Hands debounced clicks to the reading-complete dialog's onViewClicked with the clicked view, so
 * one handler in the dialog serves several controls. Taps that arrive before the base class
 * re-enables itself are dropped.
 */
package app.reading.dialog.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.reading.dialog.ReadingCompleteDialog;
import com.syritra.jgdc.business.reading.dialog.ReadingCompleteDialog_ViewBinding;

public class ReadingCompleteDialogClickListener extends DebouncingOnClickListener {
    public final ReadingCompleteDialog_ViewBinding binding;
    public final ReadingCompleteDialog dialog;

    public ReadingCompleteDialogClickListener(ReadingCompleteDialog_ViewBinding binding, ReadingCompleteDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View v) {
        dialog.onViewClicked(v);
    }
}
