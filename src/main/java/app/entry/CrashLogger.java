package app.entry;

import com.syritra.jgdc.WordsApp;

import app.util.CrashHandler;
import app.util.Logger2;

/**
 * Writes only the crash message through Logger2.
 */
public class CrashLogger implements CrashHandler.CrashListener {

    private final WordsApp app;

    public CrashLogger(WordsApp app) {
        this.app = app;
    }

    @Override
    public void onCrash(String message, Throwable error) {
        Logger2.e("App crashed: ", message);
    }
}
