/*
 * Keeps the phone-binding dialog's area code in step with a spinner. On each selection it takes
 * the option at the selected position, strips the plus signs and stores the result on the dialog.
 */
package app.me.callback;

import android.view.View;
import android.widget.AdapterView;

import com.syritra.jgdc.business.me.BindingPhoneDialog;

import java.util.List;

public class BindingPhoneSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final BindingPhoneDialog dialog;
    public final List options;

    public BindingPhoneSpinnerListener(BindingPhoneDialog dialog, List options) {
        this.dialog = dialog;
        this.options = options;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes options directly, so the list must be in the spinner's order and hold
        // Strings. Every "+" is removed, so an entry "+44" is stored as "44".
        String areaCode = (String) options.get(i);
        areaCode = areaCode.replace("+", "");

        BindingPhoneDialog.setAreaCode(dialog, areaCode);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // ignored
    }
}
