/*
 * Declares how Uri strings are registered against Files and translated both ways.
 */
package app.fileuri;

import android.net.Uri;

import java.io.File;

public interface UriFileBridge {
    void register(String uriString, File file);
    File toFile(Uri uri);
    Uri toUri(File file);
}
