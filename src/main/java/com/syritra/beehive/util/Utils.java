package com.syritra.beehive.util;

import android.app.Application;

import com.mitavia.baselibrary.BaseApplication;

/**
 * BeeHive's access to the running Application, and the app state callback it listens with.
 */
public final class Utils {

    public interface AppStateListener {
        void onForeground();

        void onBackground();
    }

    private Utils() {
    }

    public static Application getApp() {
        return BaseApplication.getInstance();
    }
}
