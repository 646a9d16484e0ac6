// Stand-in for Blankj utilcode's BarUtils under its obfuscated name e.e.a.b.d_2: hands on to com.blankj.utilcode.util.BarUtils, which does the work.
package e.e.a.b;

import com.blankj.utilcode.util.BarUtils;

public final class d_2 extends BarUtils {
    private d_2() { }
}
