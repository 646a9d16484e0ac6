// Stand-in for Blankj utilcode's SPUtils under the obfuscated package (e.e.a.b.SPUtils): hands on to com.blankj.utilcode.util.SPUtils, which does the work.
package e.e.a.b;

public final class SPUtils extends com.blankj.utilcode.util.SPUtils {
    private SPUtils(String name) { super(name); }

    /** Stateless over the platform's own cache of SharedPreferences, so a new one per call serves. */
    public static SPUtils getInstance(String spName) { return new SPUtils(name(spName)); }
}
