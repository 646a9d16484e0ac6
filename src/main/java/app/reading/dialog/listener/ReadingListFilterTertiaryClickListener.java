/*
 * Routes a third control's clicks to the same onViewClicked on the filter sheet, with the view
 * passed through. Only one tap passes per debounce window, so a double tap does not act twice.
 */
package app.reading.dialog.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.reading.dialog.ReadingListFilterSheet;
import com.syritra.jgdc.business.reading.dialog.ReadingListFilterSheet_ViewBinding;

public class ReadingListFilterTertiaryClickListener extends DebouncingOnClickListener {
    public final ReadingListFilterSheet_ViewBinding binding;
    public final ReadingListFilterSheet sheet;

    public ReadingListFilterTertiaryClickListener(ReadingListFilterSheet_ViewBinding binding, ReadingListFilterSheet sheet) {
        this.binding = binding;
        this.sheet = sheet;
    }

    @Override
    public void doClick(View v) {
        sheet.onViewClicked(v);
    }
}
