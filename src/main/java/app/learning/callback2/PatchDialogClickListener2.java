/*
 * Routes a click on a dialog view to the dialog's onViewClicked with the clicked view. Repeat
 * clicks arriving in quick succession are dropped by the debouncing base class before doClick is
 * reached.
 */
package app.learning.callback2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.learning.widget.PatchDialog;
import com.syritra.jgdc.business.learning.widget.PatchDialog_ViewBinding;

public class PatchDialogClickListener2 extends DebouncingOnClickListener {

    public final PatchDialog_ViewBinding binding;
    public final PatchDialog dialog;

    public PatchDialogClickListener2(PatchDialog_ViewBinding binding, PatchDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onViewClicked(view);
    }
}
