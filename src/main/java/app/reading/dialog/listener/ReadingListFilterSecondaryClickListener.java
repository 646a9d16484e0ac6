/*
 * Sends a second bound control's clicks to the filter sheet's shared onViewClicked, passing the
 * view along for branching. Clicks made before the base class's posted reset has run are ignored.
 */
package app.reading.dialog.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.reading.dialog.ReadingListFilterSheet;
import com.syritra.jgdc.business.reading.dialog.ReadingListFilterSheet_ViewBinding;

public class ReadingListFilterSecondaryClickListener extends DebouncingOnClickListener {
    public final ReadingListFilterSheet_ViewBinding binding;
    public final ReadingListFilterSheet sheet;

    public ReadingListFilterSecondaryClickListener(ReadingListFilterSheet_ViewBinding binding, ReadingListFilterSheet sheet) {
        this.binding = binding;
        this.sheet = sheet;
    }

    @Override
    public void doClick(View v) {
        sheet.onViewClicked(v);
    }
}
