/*
 * Forwards clicks from a second bound control to the same onViewClicked in the reading-complete
 * dialog, passing the view for it to branch on. Clicks during the debounce window never reach
 * doClick.
 */
package app.reading.dialog.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.reading.dialog.ReadingCompleteDialog;
import com.syritra.jgdc.business.reading.dialog.ReadingCompleteDialog_ViewBinding;

public class ReadingCompleteDialogSecondaryClickListener extends DebouncingOnClickListener {
    public final ReadingCompleteDialog_ViewBinding binding;
    public final ReadingCompleteDialog dialog;

    public ReadingCompleteDialogSecondaryClickListener(ReadingCompleteDialog_ViewBinding binding, ReadingCompleteDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View v) {
        dialog.onViewClicked(v);
    }
}
