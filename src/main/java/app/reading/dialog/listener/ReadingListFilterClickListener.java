/*
 * Passes debounced clicks from a bound view to the filter sheet's onViewClicked, handing over the
 * view so the sheet can tell its controls apart. Quick repeat taps are swallowed by the base
 * class.
 */
package app.reading.dialog.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.reading.dialog.ReadingListFilterSheet;
import com.syritra.jgdc.business.reading.dialog.ReadingListFilterSheet_ViewBinding;

public class ReadingListFilterClickListener extends DebouncingOnClickListener {
    public final ReadingListFilterSheet_ViewBinding binding;
    public final ReadingListFilterSheet sheet;

    public ReadingListFilterClickListener(ReadingListFilterSheet_ViewBinding binding, ReadingListFilterSheet sheet) {
        this.binding = binding;
        this.sheet = sheet;
    }

    @Override
    public void doClick(View v) {
        sheet.onViewClicked(v);
    }
}
