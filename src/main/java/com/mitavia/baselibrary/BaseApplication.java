package com.mitavia.baselibrary;

import android.app.Application;
import android.content.Context;

/**
 * The base library's Application: holds the running instance for code that has no Context at
 * hand. The app's own Application extends it; the instance is set as early as the platform allows.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }
}
