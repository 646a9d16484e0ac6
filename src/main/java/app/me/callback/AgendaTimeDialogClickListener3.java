/*
 * Debounced ButterKnife click handler for the agenda time dialog. Once the base class has filtered
 * out repeated clicks, doClick hands the clicked view straight to the dialog's onViewClicked, as
 * the other agenda listeners do.
 */
package app.me.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.me.AgendaTimeDialog;
import com.syritra.jgdc.business.me.AgendaTimeDialog_ViewBinding;

public class AgendaTimeDialogClickListener3 extends DebouncingOnClickListener {

    public final AgendaTimeDialog_ViewBinding binding;
    public final AgendaTimeDialog dialog;

    public AgendaTimeDialogClickListener3(AgendaTimeDialog_ViewBinding binding, AgendaTimeDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onViewClicked(view);
    }
}
