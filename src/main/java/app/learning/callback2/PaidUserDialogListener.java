/*
 * Acts on the positive button of the paid-user dialog. It logs a message, then starts a payment
 * with a fixed id on the main activity's current activity.
 */
package app.learning.callback2;

import android.util.Log;

import com.syritra.jgdc.business.MainActivity;

import app.dialog2.CommonDialog;
import app.belrotix.BelroTixHelper;

public class PaidUserDialogListener extends CommonDialog.SimpleDialogListener {
    public final ExpandableItemClickListener owner;

    public PaidUserDialogListener(ExpandableItemClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onPositive(CommonDialog dialog) {
        Log.e("BelroTixHelper", "单词详情底部列表和按钮 DetailButtons   ");
        // When there is no current activity, the payment call is skipped and only the log line
        // remains.
        if (MainActivity.getCurrentActivity() != null) {
            BelroTixHelper.payById(MainActivity.getCurrentActivity(), 9999999);
        }
    }
}
