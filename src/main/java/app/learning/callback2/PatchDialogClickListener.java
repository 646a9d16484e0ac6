/*
 * Forwards a debounced click on a dialog view to the dialog's onViewClicked, passing the clicked
 * view. The base class filters rapid repeat clicks before doClick runs. The view binding is held
 * next to the dialog.
 */
package app.learning.callback2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.learning.widget.PatchDialog;
import com.syritra.jgdc.business.learning.widget.PatchDialog_ViewBinding;

public class PatchDialogClickListener extends DebouncingOnClickListener {

    public final PatchDialog_ViewBinding binding;
    public final PatchDialog dialog;

    public PatchDialogClickListener(PatchDialog_ViewBinding binding, PatchDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onViewClicked(view);
    }
}
