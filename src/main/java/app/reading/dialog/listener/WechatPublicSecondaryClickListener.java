/*
 * Routes a second control's clicks into the public-account dialog's shared onViewClicked, passing
 * the view along. Only the first tap passes until the base class runs its posted re-enable.
 */
package app.reading.dialog.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.reading.dialog.WechatPublicDialog;
import com.syritra.jgdc.business.reading.dialog.WechatPublicDialog_ViewBinding;

public class WechatPublicSecondaryClickListener extends DebouncingOnClickListener {
    public final WechatPublicDialog_ViewBinding binding;
    public final WechatPublicDialog dialog;

    public WechatPublicSecondaryClickListener(WechatPublicDialog_ViewBinding binding, WechatPublicDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View v) {
        dialog.onViewClicked(v);
    }
}
