// Stand-in for azhon AppUpdate 2.x (com.azhon.appupdate, not served): UpdateConfiguration (jumpInstallPage, dialog button colours, showNotification, showBgdToast, forcedUpgrade, the button and download listeners).
package com.azhon.appupdate.config;

import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import java.util.ArrayList;
import java.util.List;

public class UpdateConfiguration {
    /**
     * jumpInstallPage, showNotification, showBgdToast and enableLog are only stored here. The
     * DownloadManager stub never reads them, whereas the library uses them to open the install
     * page, show a download notification and toast about a background download.
     */
    public boolean enableLog, jumpInstallPage = true, showNotification = true, showBgdToast = true, forcedUpgrade;
    public int buttonColor = -1, buttonTextColor = -1;
    public OnButtonClickListener buttonClickListener;
    public final List<OnDownloadListener> listeners = new ArrayList<>();

    public UpdateConfiguration setEnableLog(boolean v) { enableLog = v; return this; }

    public UpdateConfiguration setJumpInstallPage(boolean v) { jumpInstallPage = v; return this; }

    public UpdateConfiguration setDialogButtonColor(int color) { buttonColor = color; return this; }

    public UpdateConfiguration setDialogButtonTextColor(int color) { buttonTextColor = color; return this; }

    public UpdateConfiguration setShowNotification(boolean v) { showNotification = v; return this; }

    public UpdateConfiguration setShowBgdToast(boolean v) { showBgdToast = v; return this; }

    public UpdateConfiguration setForcedUpgrade(boolean v) { forcedUpgrade = v; return this; }

    public UpdateConfiguration setButtonClickListener(OnButtonClickListener l) { buttonClickListener = l; return this; }

    public UpdateConfiguration setOnDownloadListener(OnDownloadListener l) { listeners.add(l); return this; }
}
