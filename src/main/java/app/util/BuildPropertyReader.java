package app.util;

import app.log.BuoyLogger;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Obtain specific hardware installation information from mobile phones.
 *
 */
public class BuildPropertyReader {
    public static final String TAG = "HwBuildEx";

    /**
     * EMUI version constants.
     */
    public static class EmuiVersions {
        public static final int emuiVersion9 = 9;
        public static final int emuiVersion14 = 14;
    }

    /**
     * EMUI API level of the device.
     */
    public static class EmuiApiLevel {
        /**
         * Read once, on first access to this nested class, and kept for the life of the process.
         * It is 0 when the property is absent or reading fails.
         */
        public static final int emuiApiLevel =
                BuildPropertyReader.getSystemPropertyInt("ro.build.hw_emui_api_level", 0);
    }

    /**
     * Obtain the system attribute parameters of the integer type.
     *
     * @param propertyName Parameter name
     * @param defaultValue Default parameter value
     * @return Obtained system reflection parameters
     */
    public static int getSystemPropertyInt(String propertyName, int defaultValue) {
        try {
            // Reached by reflection because this class is not part of the public SDK.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method getIntMethod =
                clazz.getDeclaredMethod("getInt", String.class, int.class);
            // getInt is static, so the receiver passed to invoke is ignored.
            return ((Integer)
                getIntMethod.invoke(clazz, propertyName, defaultValue));
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException
            | IllegalArgumentException | InvocationTargetException | ClassCastException ex) {
            // Only the listed exceptions fall back to defaultValue. Other unchecked exceptions
            // still propagate to the caller.
            BuoyLogger.e(TAG, "An exception occurred while reading: EMUI_SDK_INT");
        }

        return defaultValue;
    }
}
