/*
 * Passes debounced clicks from the ButterKnife binding to the rule sheet's onViewClicked, without
 * the clicked view.
 */
package app.learning.callback2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.learning.widget.RuleSheet;
import com.syritra.jgdc.business.learning.widget.RuleSheet_ViewBinding;

public class RuleSheetClick extends DebouncingOnClickListener {
    public RuleSheetClick(RuleSheet_ViewBinding ruleSheetViewbinding, RuleSheet ruleSheet) {
        binding = ruleSheetViewbinding;
        this.ruleSheet = ruleSheet;
    }

    public final RuleSheet_ViewBinding binding;

    public final RuleSheet ruleSheet;

    /**
     * Only clicks accepted by ButterKnife's debouncing base arrive here, so rapid taps produce a
     * single call.
     */
    @Override
    public void doClick(View view) {
        this.ruleSheet.onViewClicked();
    }
}
