// Stand-in for Blankj utilcode's CrashUtils under its obfuscated name e.e.a.b.r: hands on to com.blankj.utilcode.util.CrashUtils, which does the work.
package e.e.a.b;

import com.blankj.utilcode.util.CrashUtils;

public final class r extends CrashUtils {
    private r() { }
}
