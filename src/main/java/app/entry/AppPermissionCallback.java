package app.entry;

import com.blankj.utilcode.util.PermissionUtils;
import com.syritra.jgdc.WordsApp;

/**
 * PermissionUtils callback: Od starts WordsApp's crash reporter, and _f does nothing.
 */
public class AppPermissionCallback implements PermissionUtils.c_2 {

    private final WordsApp app;

    public AppPermissionCallback(WordsApp app) {
        this.app = app;
    }

    @Override
    public void Od() {
        WordsApp.startCrashReporter(app);
    }

    @Override
    public void _f() {

    }
}
