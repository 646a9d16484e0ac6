/*
 * Forwards a debounced tap on a spelling settings dialog view to the dialog's onViewClicked.
 */
package app.learning.callback2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.learning.widget.SpellingSettingsDialog;
import com.syritra.jgdc.business.learning.widget.SpellingSettingsDialog_ViewBinding;

public class SpellingDialogTapListener extends DebouncingOnClickListener {
    public final SpellingSettingsDialog_ViewBinding binding;
    public final SpellingSettingsDialog dialog;

    public SpellingDialogTapListener(SpellingSettingsDialog_ViewBinding binding, SpellingSettingsDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    /**
     * Only taps allowed through by ButterKnife's debounce reach here, and each is passed on with
     * the tapped view.
     */
    @Override
    public void doClick(View view) {
        dialog.onViewClicked(view);
    }
}
