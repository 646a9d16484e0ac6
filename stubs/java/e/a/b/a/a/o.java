// Stand-in for the old Aliyun SLS Android SDK 2.0 (com.aliyun.sls.android.sdk, obfuscated e.a.b.a.a, not served): SLSDatabaseManager; ia(ctx) = setupDB (no offline cache is kept here).
package e.a.b.a.a;

import android.content.Context;

public class o {
    private static final o INSTANCE = new o();

    public static o getInstance() { return INSTANCE; }

    /** setupDB */
    public void ia(Context context) {}
}
