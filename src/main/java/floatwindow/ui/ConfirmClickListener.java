/*
 * Click listener that keeps a context and calls DialogHelper.dismissDialog with it; the button
 * index is ignored, so every button acts alike.
 */
package floatwindow.ui;

import android.content.Context;
import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public ConfirmClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogHelper.dismissDialog(this.context);
    }
}
