/*
 * Passes debounced clicks from a bound view to the address notice dialog's onViewClicked, handing
 * over the view for it to branch on. Repeat taps within the debounce window are ignored.
 */
package app.reading.dialog.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.reading.dialog.AddressNoticeDialog;
import com.syritra.jgdc.business.reading.dialog.AddressNoticeDialog_ViewBinding;

public class AddressNoticeClickListener extends DebouncingOnClickListener {
    public final AddressNoticeDialog_ViewBinding binding;
    public final AddressNoticeDialog dialog;

    public AddressNoticeClickListener(AddressNoticeDialog_ViewBinding binding, AddressNoticeDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View v) {
        dialog.onViewClicked(v);
    }
}
