// Stand-in for Blankj utilcode's LogUtils under the obfuscated package (e.e.a.b.LogUtils): hands on to com.blankj.utilcode.util.LogUtils, which does the work.
package e.e.a.b;

public final class LogUtils extends com.blankj.utilcode.util.LogUtils {
    private LogUtils() { }
}
