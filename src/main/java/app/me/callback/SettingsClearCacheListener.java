package app.me.callback;

import com.just.agentweb.AgentWebConfig;
import com.syritra.jgdc.business.me.SettingsActivity;

import app.dialog2.CommonDialog;
import e.e.a.b.B;
import e.e.a.b.P;

/**
 * Confirms clearing the cache.
 */
public class SettingsClearCacheListener extends CommonDialog.SimpleDialogListener {

    public final SettingsActivity activity;

    public SettingsClearCacheListener(SettingsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPositive(CommonDialog dialog) {
        B.fd(P.li());
        AgentWebConfig.clearDiskCache(activity);
        activity.mItemClearCache.setSecondTitle(B.jd(P.li()));
    }
}
