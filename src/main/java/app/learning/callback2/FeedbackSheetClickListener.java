package app.learning.callback2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.learning.widget.FeedbackSheet;
import com.syritra.jgdc.business.learning.widget.FeedbackSheet_ViewBinding;

/**
 * ButterKnife listener for the feedback sheet's close, cancel and confirm buttons: each debounced
 * click goes to the sheet's onViewClicked, which tells them apart by id.
 */
public class FeedbackSheetClickListener extends DebouncingOnClickListener {

    public final FeedbackSheet_ViewBinding binding;
    public final FeedbackSheet sheet;

    public FeedbackSheetClickListener(FeedbackSheet_ViewBinding binding, FeedbackSheet sheet) {
        this.binding = binding;
        this.sheet = sheet;
    }

    @Override
    public void doClick(View view) {
        sheet.onViewClicked(view);
    }
}
