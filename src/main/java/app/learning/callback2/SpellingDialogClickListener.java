/*
 * Forwards a debounced click on a spelling settings dialog view to the dialog's onViewClicked.
 */
package app.learning.callback2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.learning.widget.SpellingSettingsDialog;
import com.syritra.jgdc.business.learning.widget.SpellingSettingsDialog_ViewBinding;

public class SpellingDialogClickListener extends DebouncingOnClickListener {
    public final SpellingSettingsDialog_ViewBinding binding;
    public final SpellingSettingsDialog dialog;

    public SpellingDialogClickListener(SpellingSettingsDialog_ViewBinding binding, SpellingSettingsDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    /**
     * The clicked view is passed as is, so several views can share one handler, and ButterKnife's
     * debounce drops quick repeats.
     */
    @Override
    public void doClick(View view) {
        dialog.onViewClicked(view);
    }
}
