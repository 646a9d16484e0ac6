/*
 * Writes BeeHive's debug output to logcat under one tag. Every call reads the single shared
 * Config, so enabling logging or changing the tag through getConfig() affects all later calls.
 */
package app.beehive.log;

import android.util.Log;

/**
 * BeeHive's own log: one tag, switched on in debug mode, never written to a file here.
 */
public final class Logger2 {

    /**
     * One instance for the process; the chained setters change it in place.
     */
    private static final Config CONFIG = new Config();

    private Logger2() {
    }

    public static Config getConfig() {
        return CONFIG;
    }

    /**
     * logEnabled starts false, so this and the other two log calls do nothing until it is set.
     */
    public static void log(Object... contents) {
        if (CONFIG.logEnabled) {
            Log.i(CONFIG.tag, join(contents));
        }
    }

    public static void debug(Object... contents) {
        if (CONFIG.logEnabled) {
            Log.d(CONFIG.tag, join(contents));
        }
    }

    public static void error(Object... contents) {
        if (CONFIG.logEnabled) {
            Log.e(CONFIG.tag, join(contents));
        }
    }

    /**
     * Joins with single spaces; nulls print as "null", and no arguments give an empty message.
     */
    private static String join(Object... contents) {
        StringBuilder sb = new StringBuilder();
        for (Object content : contents) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(content);
        }
        return sb.toString();
    }

    public static class Config {
        public String tag = "BeeHive";
        public boolean logToFile;
        public boolean logEnabled;

        public Config setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Config setLogToFile(boolean logToFile) {
            this.logToFile = logToFile;
            return this;
        }

        public Config setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }
    }
}
