// Stand-in for Blankj utilcode's SPUtils under its obfuscated name e.e.a.b.ba: hands on to com.blankj.utilcode.util.SPUtils, which does the work.
package e.e.a.b;

import com.blankj.utilcode.util.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class ba extends SPUtils {
    private static final Map<String, ba> CACHE = new HashMap<>();

    ba(String name) { super(name); }

    public static ba getInstance() { return getInstance(""); }

    public static ba getInstance(String spName) {
        synchronized (CACHE) {
            String name = name(spName);
            ba sp = CACHE.get(name);
            if (sp == null) CACHE.put(name, sp = new ba(name));
            return sp;
        }
    }
}
