// Stand-in for Blankj utilcode's SPUtils under the obfuscated package (e.e.a.b.SPUtils): hands on to com.blankj.utilcode.util.SPUtils, which does the work.
package e.e.a.b;

import java.util.HashMap;
import java.util.Map;

public final class SPUtils extends com.blankj.utilcode.util.SPUtils {
    private static final Map<String, SPUtils> CACHE = new HashMap<>();

    private SPUtils(String name) { super(name); }

    public static SPUtils getInstance() { return getInstance(""); }

    public static SPUtils getInstance(String spName) {
        synchronized (CACHE) {
            String name = name(spName);
            SPUtils sp = CACHE.get(name);
            if (sp == null) CACHE.put(name, sp = new SPUtils(name));
            return sp;
        }
    }
}
