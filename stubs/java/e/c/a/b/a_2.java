// Stand-in for azhon AppUpdate 2.x (com.azhon.appupdate, obfuscated e.c.a, not served): UpdateConfiguration (Mb jumpInstallPage, Ge/Ee dialog button colours, Ob showNotification, Nb showBgdToast, Lb forcedUpgrade).
package e.c.a.b;

import e.c.a.d.b_2;
import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public boolean enableLog, jumpInstallPage = true, showNotification = true, showBgdToast = true, forcedUpgrade;
    public int buttonColor = -1, buttonTextColor = -1;
    public e.c.a.d.a_2 buttonClickListener;
    public final List<b_2> listeners = new ArrayList<>();

    public a_2 setEnableLog(boolean v) { enableLog = v; return this; }

    /** setJumpInstallPage */
    public a_2 Mb(boolean v) { jumpInstallPage = v; return this; }

    /** setDialogButtonColor */
    public a_2 Ge(int color) { buttonColor = color; return this; }

    /** setDialogButtonTextColor */
    public a_2 Ee(int color) { buttonTextColor = color; return this; }

    /** setShowNotification */
    public a_2 Ob(boolean v) { showNotification = v; return this; }

    /** setShowBgdToast */
    public a_2 Nb(boolean v) { showBgdToast = v; return this; }

    /** setForcedUpgrade */
    public a_2 Lb(boolean v) { forcedUpgrade = v; return this; }

    /** setButtonClickListener */
    public a_2 a(e.c.a.d.a_2 l) { buttonClickListener = l; return this; }

    /** setOnDownloadListener */
    public a_2 a(b_2 l) { listeners.add(l); return this; }
}
