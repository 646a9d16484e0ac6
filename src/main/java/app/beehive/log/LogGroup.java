package app.beehive.log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The log entries held back in this process. BeeHive sends app_start only while there are none.
 */
public final class LogGroup {

    private static final List<Object> ENTRIES = Collections.synchronizedList(new ArrayList<>());

    private LogGroup() {
    }

    public static List<Object> getEntries() {
        return ENTRIES;
    }
}
