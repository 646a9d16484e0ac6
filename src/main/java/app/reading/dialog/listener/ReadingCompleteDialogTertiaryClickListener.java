/*
 * Routes a third control's clicks into the reading-complete dialog's shared onViewClicked, with
 * the view passed through unchanged. The base class suppresses taps that come before its posted
 * re-enable has run.
 */
package app.reading.dialog.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.reading.dialog.ReadingCompleteDialog;
import com.syritra.jgdc.business.reading.dialog.ReadingCompleteDialog_ViewBinding;

public class ReadingCompleteDialogTertiaryClickListener extends DebouncingOnClickListener {
    public final ReadingCompleteDialog_ViewBinding binding;
    public final ReadingCompleteDialog dialog;

    public ReadingCompleteDialogTertiaryClickListener(ReadingCompleteDialog_ViewBinding binding, ReadingCompleteDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View v) {
        dialog.onViewClicked(v);
    }
}
