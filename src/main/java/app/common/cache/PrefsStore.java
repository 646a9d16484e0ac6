/*
 * Thin wrapper over one private SharedPreferences file from the application instance, using
 * defaultName when no name is given. One Editor created in the constructor is reused for every
 * write. Each setter and removal commits synchronously; the setters return commit's success flag,
 * while remove and clearAll discard it.
 */
package app.common.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mitavia.baselibrary.BaseApplication;

public class PrefsStore {
    public SharedPreferences sp;

    public SharedPreferences.Editor editor;

    public String defaultName = "sample_spsave";

    public PrefsStore(String spName) {
        // A null or empty name selects defaultName.
        if (!TextUtils.isEmpty(spName))
            sp = BaseApplication.getInstance().getSharedPreferences(spName, Context.MODE_PRIVATE);
        else
            sp = BaseApplication.getInstance().getSharedPreferences(defaultName, Context.MODE_PRIVATE);

        editor = sp.edit();
    }

    public boolean getBoolean(String key) {
        // Missing keys read as false, which cannot be told apart from a stored false.
        return sp.getBoolean(key, false);
    }

    public int getInt(String key) {
        // Missing keys read as 0, which cannot be told apart from a stored 0.
        return sp.getInt(key, 0);
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    /**
     * @param key   键对应的是String
     * @param value 值是key对应 String 格式（json格式的 对象序列化）
     */
    public boolean setString(String key, String value) {
        editor.putString(key, value);
        // commit writes to storage before returning and reports whether it succeeded.
        return editor.commit();
    }

    public boolean setBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public boolean setInt(String key, int value) {
        editor.putInt(key, value);
        return editor.commit();
    }

    public void remove(String key) {
        editor.remove(key);
        // The commit result is discarded, so a failed removal goes unnoticed.
        editor.commit();
    }

    public void clearAll() {
        editor.clear();
        editor.commit();
    }
}
