package app.entry;

import com.blankj.utilcode.util.PermissionUtils;
import com.syritra.jgdc.WordsApp;

/**
 * PermissionUtils callback: onGranted starts WordsApp's crash reporter, and onDenied does nothing.
 */
public class AppPermissionCallback implements PermissionUtils.SimpleCallback {

    private final WordsApp app;

    public AppPermissionCallback(WordsApp app) {
        this.app = app;
    }

    @Override
    public void onGranted() {
        WordsApp.startCrashReporter(app);
    }

    @Override
    public void onDenied() {

    }
}
