/*
 * Debounced click handler that calls WordsSheet.onViewClicked with no arguments, so the sheet
 * cannot tell from the call which bound view was tapped.
 */
package app.flashing.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.flashing.widget.WordsSheet;
import com.syritra.jgdc.business.flashing.widget.WordsSheet_ViewBinding;

public class WordsSheetClickListener extends DebouncingOnClickListener {
    private final WordsSheet_ViewBinding binding;
    private final WordsSheet sheet;

    public WordsSheetClickListener(WordsSheet_ViewBinding binding, WordsSheet sheet) {
        super();
        this.binding = binding;
        this.sheet = sheet;
    }

    @Override
    public void doClick(View view) {
        // The tapped view is dropped here; only the call itself reaches the sheet.
        sheet.onViewClicked();
    }
}
