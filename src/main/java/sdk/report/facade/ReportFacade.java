package sdk.report.facade;

import android.content.Context;

import app.sdk.report.core.ReportConfig;
import app.sdk.report.core.ReportConfigs;
import app.sdk.report.core.ReportDispatcher;

import java.util.LinkedHashMap;

/**
 * Static entry point for reporting. Every call goes through the config registered under
 * "_default_config_tag" and does nothing while no such config exists.
 */
public abstract class ReportFacade {
    /**
     * Filled lazily by getConfig. It stays null, and the lookup is repeated, until the registry
     * returns a config.
     */
    public static ReportConfig config;

    /**
     * lazily obtains the config for the default tag.
     */
    public static synchronized ReportConfig getConfig() {
        // Synchronized so that concurrent first calls do one lookup and all share the same
        // instance.
        if (config == null) {
            config = ReportConfigs.get("_default_config_tag");
        }
        return config;
    }

    /**
     * set the time of the upload cycle.
     *
     * @param cycleTime the upload cycle
     */
    public static void setUploadInterval(long cycleTime) {
        if (getConfig() != null) {
            config.setUploadInterval(cycleTime);
        }
    }

    /**
     * Asks the registry directly without filling the cached field, so this can be true before
     * getConfig has ever run.
     */
    public static boolean hasConfig() {
        return ReportConfigs.exists("_default_config_tag");
    }

    /**
     * set the switcher for levels 0 to 3.
     *
     * @param mark true to enable, false to disable
     */
    public static void setAllEnabled(boolean mark) {
        // Applies the same switch to levels 0, 1, 2 and 3, in the order 1, 0, 3, 2.
        if (getConfig() != null) {
            config.setEnabled(1, mark);
            config.setEnabled(0, mark);
            config.setEnabled(3, mark);
            config.setEnabled(2, mark);
        }
    }

    /**
     * triggers a report on the default config with level -1.
     */
    public static void flushReports() {
        if (getConfig() != null) {
            // Passes -1 as the level rather than one of 0 to 3.
            config.onReport(-1);
        }
    }

    /**
     * set the out time of the local cache.
     *
     * @param outTime time point of the out time
     */
    public static void setCacheTime(long outTime) {
        if (getConfig() != null) {
            config.setCacheTime(outTime);
        }
    }

    /**
     * an alternative init operation for the old version.
     *
     * @param ctx the context
     */
    @Deprecated
    public static void initLegacy(Context ctx) {
        if (getConfig() != null) {
            // Uses level -1 as well, the same value flushReports passes.
            config.init(ctx, -1);
        }
    }

    /**
     * report the event with user define tag and parameters
     *
     * @param reportLevel the level of event
     * @param uuid        the custom tag of the event
     * @param parameters  the value of the event
     */
    public static void reportEventByType(int reportLevel, String uuid, LinkedHashMap<String, String> parameters) {
        if (getConfig() != null) {
            config.reportEventByType(reportLevel, uuid, parameters);
        }
    }

    /**
     * report the event with parameters without identifier
     *
     * @param indefinableContext the context
     * @param parameters         the value of the event
     */
    public static void reportWithParams(Context indefinableContext, LinkedHashMap<String, String> parameters) {
        if (getConfig() != null) {
            config.reportWithParams(indefinableContext, parameters);
        }
    }

    /**
     * report the event with user define tag and parameters
     *
     * @param identifier   the custom tag of the event
     * @param userParamMap the value of the event
     */
    public static void reportEvent(String identifier, LinkedHashMap<String, String> userParamMap) {
        if (getConfig() != null) {
            config.reportEvent(identifier, userParamMap);
        }
    }

    /**
     * report the event with user define tag and parameters.
     *
     * @param reportLevel the level of event
     * @param uuid        the custom tag of the event
     * @param parameters  the value of the event
     */
    public static void reportRawByType(int reportLevel, String uuid, LinkedHashMap<String, String> parameters) {
        if (getConfig() != null) {
            config.reportRawByType(reportLevel, uuid, parameters);
        }
    }

    /**
     * report the event with parameters without identifier.
     *
     * @param indefinableContext the context
     * @param parameters         the value of the event
     */
    public static void reportOnContext(Context indefinableContext, LinkedHashMap<String, String> parameters) {
        if (getConfig() != null) {
            config.reportOnContext(indefinableContext, parameters);
        }
    }

    /**
     * report the event at level 0.
     *
     * @param uuid       the custom tag of the event
     * @param parameters the value of the event
     */
    public static void reportEventDefault(String uuid, LinkedHashMap<String, String> parameters) {
        if (getConfig() != null) {
            // Shorthand for reportRawByType(0, uuid, parameters). It takes the raw path, not
            // reportEventByType.
            config.reportRawByType(0, uuid, parameters);
        }
    }

    /**
     * set user id on levels 0 to 3.
     *
     * @param idsInfo user defined
     */
    public static void setUserId(String idsInfo) {
        // Covers the same four levels as setAllEnabled, so the id holds on every level.
        if (getConfig() != null) {
            config.setUserId(1, idsInfo);
            config.setUserId(0, idsInfo);
            config.setUserId(3, idsInfo);
            config.setUserId(2, idsInfo);
        }
    }

    /**
     * report the event with user define tag and parameters
     *
     * @param identifier   the custom tag of the event
     * @param userParamMap the value of the event
     */
    public static void reportCustom(String identifier, LinkedHashMap<String, String> userParamMap) {
        if (getConfig() != null) {
            config.reportCustom(identifier, userParamMap);
        }
    }

    /**
     * clear user info on levels 0 to 3
     *
     * @param idsInfo user defined
     */
    public static void clearUserId(String idsInfo) {
        if (getConfig() != null) {
            // Clears the id on the same four levels, in the same order setUserId uses.
            config.clearUserId(1, idsInfo);
            config.clearUserId(0, idsInfo);
            config.clearUserId(3, idsInfo);
            config.clearUserId(2, idsInfo);
        }
    }

    /**
     * registers the default config tag.
     */
    public static void registerDefaultConfig() {
        // Registers the same tag string that getConfig and hasConfig look up, so the three must
        // stay in step.
        ReportDispatcher.getInstance().register("_default_config_tag");
    }

    /**
     * report the event with user define tag and value.
     *
     * @param appContext        the app context
     * @param uuid              the custom tag of the event
     * @param valStringifyOrder the value of the event
     */
    @Deprecated
    public static void onEvent(Context appContext, String uuid, String valStringifyOrder) {
        if (getConfig() != null) {
            config.onEvent(appContext, uuid, valStringifyOrder);
        }
    }

    /**
     * manually points out where the page stop in your app.
     *
     * @param pageContext the context of the page
     */
    public static void onPause(Context pageContext) {
        if (getConfig() != null) {
            config.onPause(pageContext);
        }
    }

    /**
     * manually points out where the page resume in your app.
     *
     * @param pageContext the context of the page
     */
    public static void onResume(Context pageContext) {
        if (getConfig() != null) {
            config.onResume(pageContext);
        }
    }

    /**
     * destroys the report configs
     */
    public static void destroy() {
        // Destroys the registry and drops the cached config field, so later calls do nothing.
        synchronized (ReportFacade.class) {
            ReportConfigs.destroy();
            config = null;
        }
    }
}
