// Stand-in for Blankj utilcode's SPUtils under its obfuscated name e.e.a.b.ba: hands on to com.blankj.utilcode.util.SPUtils, which does the work.
package e.e.a.b;

import com.blankj.utilcode.util.SPUtils;

public class ba extends SPUtils {
    ba(String name) { super(name); }

    /** Stateless over the platform's own cache of SharedPreferences, so a new one per call serves. */
    public static ba getInstance(String spName) { return new ba(name(spName)); }
}
