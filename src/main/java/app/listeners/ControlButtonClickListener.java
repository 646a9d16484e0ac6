/*
 * Dialog listener that, on confirm, opens the button URL of one control entry through UrlRouter.
 * Other dialog events keep the base listener's behaviour.
 */
package app.listeners;

import android.text.TextUtils;

import com.syritra.jgdc.business.MainActivity;
import com.syritra.jgdc.data.bean.ActivityControlBean;

import app.dialog2.EventDialog;
import app.common2.UrlRouter;

public class ControlButtonClickListener extends EventDialog.SimpleEventDialogListener {

    public final MainActivity activity;
    public final ActivityControlBean.ControlBean data;

    public ControlButtonClickListener(MainActivity activity, ActivityControlBean.ControlBean data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onConfirm(EventDialog dialog) {
        // A null or empty URL leaves the confirm click with no effect.
        if (!TextUtils.isEmpty(data.getButtonUrl())) {
            UrlRouter.handleUrl(data.getButtonUrl());
        }
    }
}
