// Stand-in for Blankj utilcode's LogUtils under its obfuscated name e.e.a.b.L: hands on to com.blankj.utilcode.util.LogUtils, which does the work.
package e.e.a.b;

import com.blankj.utilcode.util.LogUtils;

public final class L extends LogUtils {
    private L() { }
}
