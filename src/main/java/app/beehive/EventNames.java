/*
 * Event name strings shared by the tracking calls. NONE seeds the previous-event trace until the
 * first traced event is sent.
 */
package app.beehive;

public class EventNames {
    public static final String APP_LOGIN = "app_login";
    public static final String APP_START = "app_start";
    public static final String APP_END = "app_end";
    public static final String NONE = "no_event";
    public static final String INTERVAL_TIME = "interval_time";
    public static final String USE_APP_TIME = "use_app_time";
    public static final String VIEW_SCREEN_EVENT = "view_screen";
    public static final String VIEW_CLICK = "view_click";
}
