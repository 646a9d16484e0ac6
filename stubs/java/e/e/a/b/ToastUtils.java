// Stand-in for Blankj utilcode's ToastUtils under the obfuscated package (e.e.a.b.ToastUtils): hands on to com.blankj.utilcode.util.ToastUtils, which does the work.
package e.e.a.b;

public final class ToastUtils extends com.blankj.utilcode.util.ToastUtils {
    private ToastUtils() { }
}
