/*
 * Shared constants: the SDK name and the default interval, 120.
 */
package app.beehive;

public interface Constants {
    String SDK_NAME = "bee-hive";
    int DEFAULT_INTERVAL = 120;
}
