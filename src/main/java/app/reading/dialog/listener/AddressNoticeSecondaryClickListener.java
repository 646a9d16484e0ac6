/*
 * Routes clicks from another bound view to the address notice dialog's shared onViewClicked,
 * passing the view through. The base class lets only the first tap through until its posted reset
 * runs.
 */
package app.reading.dialog.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.reading.dialog.AddressNoticeDialog;
import com.syritra.jgdc.business.reading.dialog.AddressNoticeDialog_ViewBinding;

public class AddressNoticeSecondaryClickListener extends DebouncingOnClickListener {
    public final AddressNoticeDialog_ViewBinding binding;
    public final AddressNoticeDialog dialog;

    public AddressNoticeSecondaryClickListener(AddressNoticeDialog_ViewBinding binding, AddressNoticeDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View v) {
        dialog.onViewClicked(v);
    }
}
