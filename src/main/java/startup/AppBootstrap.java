package startup;

import android.content.Context;
import android.support.multidex.MultiDex;

/**
 * Runs once the base context is attached, before Tinker is installed: loads the secondary dex files.
 */
public final class AppBootstrap {

    private AppBootstrap() {
    }

    public static void init(Context base) {
        MultiDex.install(base);
    }
}
