/*
 * Debounced ButterKnife click handler for the phone-binding dialog. Once the base class has
 * filtered out repeated clicks, doClick gives the clicked view to the dialog's onViewClicked, as
 * the other binding-phone listeners do.
 */
package app.me.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.me.BindingPhoneDialog;
import com.syritra.jgdc.business.me.BindingPhoneDialog_ViewBinding;

public class BindingPhoneViewClickListener3 extends DebouncingOnClickListener {

    public final BindingPhoneDialog_ViewBinding binding;
    public final BindingPhoneDialog dialog;

    public BindingPhoneViewClickListener3(BindingPhoneDialog_ViewBinding binding, BindingPhoneDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onViewClicked(view);
    }
}
