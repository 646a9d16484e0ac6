/*
 * Confirms the clear-cache dialog. The positive button deletes everything in the external app
 * cache directory, clears the AgentWeb disk cache, and then shows the directory's new size on the
 * clear-cache item.
 */
package app.me.callback;

import com.just.agentweb.AgentWebConfig;
import com.syritra.jgdc.business.me.SettingsActivity;

import app.dialog2.CommonDialog;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

public class SettingsClearCacheListener extends CommonDialog.SimpleDialogListener {

    public final SettingsActivity activity;

    public SettingsClearCacheListener(SettingsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPositive(CommonDialog dialog) {
        FileUtils.deleteAllInDir(PathUtils.getExternalAppCachePath());
        AgentWebConfig.clearDiskCache(activity);
        // The size is measured after both deletions, so the item shows what is left.
        activity.mItemClearCache.setSecondTitle(FileUtils.getDirSize(PathUtils.getExternalAppCachePath()));
    }
}
