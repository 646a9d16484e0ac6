/*
 * Every call needs a non-null key and is otherwise a no-op or returns null. put stores in memory
 * first and then mirrors the value to a file, get tries memory before disk and refills memory from
 * a file it reads, and remove clears both. fileOf maps a key to its file and returns null when
 * there is no application instance or the folder cannot be made, so those calls fall back to
 * memory only.
 */
package app.common;

import android.content.Context;

import com.mitavia.baselibrary.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Object cache by key: kept in memory, and written to the app's cache folder when the value is
 * Serializable, so that it outlives the process. A null value removes the key.
 */
public final class CacheUtil {

    /**
     * ConcurrentHashMap rejects null keys and values, which is why every public method returns
     * early on a null key and why put sends a null value to remove.
     */
    private static final Map<String, Object> MEMORY = new ConcurrentHashMap<>();

    private CacheUtil() {
    }

    public static void put(String key, Object value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            remove(key);
            return;
        }
        MEMORY.put(key, value);
        File file = fileOf(key);
        if (file == null) {
            return;
        }
        // Deleting an older file for this key means a later get after a restart cannot return a
        // value that put has since replaced.
        if (!(value instanceof Serializable)) {
            file.delete();
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (Exception e) {
            // A failed write can leave a partial file, so it is deleted rather than left for get
            // to read.
            file.delete();
        }
    }

    /**
     * Null when the key is unknown or its file cannot be read back.
     */
    public static Object get(String key) {
        if (key == null) {
            return null;
        }
        Object value = MEMORY.get(key);
        if (value != null) {
            return value;
        }
        File file = fileOf(key);
        if (file == null || !file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            value = in.readObject();
            // Putting the value back in memory means later gets for this key skip the disk.
            MEMORY.put(key, value);
            return value;
        } catch (Exception e) {
            // A file that fails to read back is deleted, so the next get returns null at once
            // instead of failing on it again.
            file.delete();
            return null;
        }
    }

    public static Object get(String key, Object defaultValue) {
        Object value = get(key);
        // Stored values are never null, so null here means the key is unknown or unreadable.
        return value == null ? defaultValue : value;
    }

    public static void remove(String key) {
        if (key == null) {
            return;
        }
        MEMORY.remove(key);
        File file = fileOf(key);
        if (file != null) {
            file.delete();
        }
    }

    private static File fileOf(String key) {
        Context context = BaseApplication.getInstance();
        if (context == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "CacheUtil");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The hex hash prefix keeps apart keys that the character replacement would merge, such as
        // "a.b" and "a-b", which both end in "_a_b".
        return new File(dir, Integer.toHexString(key.hashCode()) + "_" + key.replaceAll("[^A-Za-z0-9_]", "_"));
    }
}
