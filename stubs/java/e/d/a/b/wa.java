// Stand-in for Blankj utilcode's ToastUtils under the mis-prefixed obfuscated name e.d.a.b.wa (pf = showShort(resId)): hands on to com.blankj.utilcode.util.ToastUtils, which does the work.
package e.d.a.b;

import com.blankj.utilcode.util.ToastUtils;

public final class wa extends ToastUtils {
    private wa() { }

    public static void pf(int resId) { showShort(resId); }
}
