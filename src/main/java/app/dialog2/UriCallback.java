/*
 * Callback interface that receives a single selected Uri.
 */
package app.dialog2;

import android.net.Uri;

public interface UriCallback {

    void onUriSelected(Uri uri);
}
