/*
 * Receives CrashUtils crash callbacks and logs each one at error level with a fixed prefix ahead
 * of the message.
 */
package app.entry;

import com.syritra.jgdc.WordsApp;

import com.blankj.utilcode.util.CrashUtils;
import com.blankj.utilcode.util.LogUtils;

/**
 * Writes only the crash message through LogUtils.
 */
public class CrashLogger implements CrashUtils.OnCrashListener {

    private final WordsApp app;

    public CrashLogger(WordsApp app) {
        this.app = app;
    }

    @Override
    public void onCrash(String message, Throwable error) {
        LogUtils.e("App crashed: ", message);
    }
}
