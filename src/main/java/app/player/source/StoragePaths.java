/*
 * Holds three directory paths built once when the class loads: a flashing folder under the app's
 * external cache, the Camera folder under DCIM, and a compose folder at the external storage root.
 */
package app.player.source;

import android.os.Environment;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class StoragePaths {
    public static String flashingDir = PathUtils.getExternalAppCachePath() + File.separator + "flashing";
    public static String cameraDir = PathUtils.getExternalDcimPath() + File.separator + "Camera";
    public static String composeDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/compose";
}
