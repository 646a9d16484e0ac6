/*
 * Handles the positive button of the paid-user dialog opened by DetailExpandClickListener. It
 * writes a log line, then starts a BelroTixHelper payment with a fixed id from MainActivity's
 * current activity.
 */
package learning.adapter.support;

import android.util.Log;

import com.syritra.jgdc.business.MainActivity;

import app.dialog2.CommonDialog;
import app.belrotix.BelroTixHelper;

public class PayDialogCallback extends CommonDialog.SimpleDialogListener {

    public final DetailExpandClickListener listener;

    public PayDialogCallback(DetailExpandClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPositive(CommonDialog dialog) {
        Log.e("BelroTixHelper", "\u5355\u4e2a\u5355\u8bcd\u8be6\u60c5 DetailButtons   ");
        // Without a current activity there is nothing to start the payment from, so the tap ends
        // after logging.
        if (MainActivity.getCurrentActivity()==null){
            return;
        }
        BelroTixHelper.payById(MainActivity.getCurrentActivity(),9999999);
    }

}
