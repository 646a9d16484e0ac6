/*
 * Passes a click on a dialog view to the dialog's onViewClicked after the debouncing base class
 * lets it through. Fast repeated clicks do not reach doClick. The dialog and its view binding are
 * kept in final fields.
 */
package app.learning.callback2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.learning.widget.PatchDialog;
import com.syritra.jgdc.business.learning.widget.PatchDialog_ViewBinding;

public class PatchDialogClickListener3 extends DebouncingOnClickListener {

    public final PatchDialog_ViewBinding binding;
    public final PatchDialog dialog;

    public PatchDialogClickListener3(PatchDialog_ViewBinding binding, PatchDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.onViewClicked(view);
    }
}
