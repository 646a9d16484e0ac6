/*
 * Host-supplied hooks: forward a keyed report string and resolve a package's player id.
 */
package app.buoy.api;

public interface BuoyCallback {

    void onBIReport(String biKey, String content);

    String getPlayerId(String packageName);
}
