// Stand-in for Blankj utilcode's BarUtils under the obfuscated package (e.e.a.b.BarUtils): hands on to com.blankj.utilcode.util.BarUtils, which does the work.
package e.e.a.b;

public final class BarUtils extends com.blankj.utilcode.util.BarUtils {
    private BarUtils() { }
}
