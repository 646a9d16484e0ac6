package app.player.source;

import android.os.Environment;

import e.e.a.b.P;

import java.io.File;

/**
 * These paths are built once, when the class is first loaded.
 */
public class StoragePaths {
    public static String flashingDir = P.li() + File.separator + "flashing";
    public static String cameraDir = P.Zw() + File.separator + "Camera";
    public static String composeDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/compose";
}
