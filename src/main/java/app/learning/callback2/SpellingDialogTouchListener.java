/*
 * Sends a touch-triggered click in the spelling settings dialog, debounced by ButterKnife, to the
 * dialog's onViewClicked.
 */
package app.learning.callback2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.learning.widget.SpellingSettingsDialog;
import com.syritra.jgdc.business.learning.widget.SpellingSettingsDialog_ViewBinding;

public class SpellingDialogTouchListener extends DebouncingOnClickListener {
    public final SpellingSettingsDialog_ViewBinding binding;
    public final SpellingSettingsDialog dialog;

    public SpellingDialogTouchListener(SpellingSettingsDialog_ViewBinding binding, SpellingSettingsDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    /**
     * The touched view is handed to onViewClicked directly, so this listener keeps no state of its
     * own between clicks.
     */
    @Override
    public void doClick(View view) {
        dialog.onViewClicked(view);
    }
}
