/*
 * Passes debounced clicks from a bound view to the public-account dialog's onViewClicked, with the
 * view handed over for branching. Taps made before the base class re-enables itself are ignored.
 */
package app.reading.dialog.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.reading.dialog.WechatPublicDialog;
import com.syritra.jgdc.business.reading.dialog.WechatPublicDialog_ViewBinding;

public class WechatPublicClickListener extends DebouncingOnClickListener {
    public final WechatPublicDialog_ViewBinding binding;
    public final WechatPublicDialog dialog;

    public WechatPublicClickListener(WechatPublicDialog_ViewBinding binding, WechatPublicDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View v) {
        dialog.onViewClicked(v);
    }
}
