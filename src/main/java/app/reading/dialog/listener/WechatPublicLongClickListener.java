/*
 * Forwards a long press straight to the public-account dialog and returns whatever
 * onViewLongClicked reports. Under the Android contract, true marks the long press as consumed, so
 * no ordinary click follows it.
 */
package app.reading.dialog.listener;

import android.view.View;

import com.syritra.jgdc.business.reading.dialog.WechatPublicDialog;
import com.syritra.jgdc.business.reading.dialog.WechatPublicDialog_ViewBinding;

public class WechatPublicLongClickListener implements View.OnLongClickListener {
    public final WechatPublicDialog_ViewBinding binding;
    public final WechatPublicDialog dialog;

    public WechatPublicLongClickListener(WechatPublicDialog_ViewBinding binding, WechatPublicDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public boolean onLongClick(View view) {
        return dialog.onViewLongClicked(view);
    }
}
