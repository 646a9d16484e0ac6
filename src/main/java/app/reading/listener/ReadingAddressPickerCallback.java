/*
 * Handles the confirm button of a CommonDialog on the address screen by sending the address one of
 * two ways.
 */
package app.reading.listener;

import com.syritra.jgdc.business.reading.activity.ReadingAddressActivity;

import app.dialog2.CommonDialog;

public class ReadingAddressPickerCallback extends CommonDialog.SimpleDialogListener {

    public final ReadingAddressActivity activity;

    public ReadingAddressPickerCallback(ReadingAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(CommonDialog dialog) {
        int giftType = this.activity.getIntent().getIntExtra("giftType", 0);
        // A missing extra reads as 0, so only a positive giftType saves the address for that gift.
        // Zero or negative values submit the address instead.
        if (giftType > 0) {
            ReadingAddressActivity.requestSaveAddress(this.activity, giftType);
        } else {
            ReadingAddressActivity.requestSubmitAddress(this.activity);
        }
    }
}
