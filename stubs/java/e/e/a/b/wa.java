// Stand-in for Blankj utilcode's ToastUtils under its obfuscated name e.e.a.b.wa: hands on to com.blankj.utilcode.util.ToastUtils, which does the work.
package e.e.a.b;

import com.blankj.utilcode.util.ToastUtils;

public final class wa extends ToastUtils {
    private wa() { }
}
