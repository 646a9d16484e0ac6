// Stand-in for Blankj utilcode's AppUtils under its obfuscated name e.e.a.b.c_2: hands on to com.blankj.utilcode.util.AppUtils, which does the work.
package e.e.a.b;

import com.blankj.utilcode.util.AppUtils;

public final class c_2 extends AppUtils {
    private c_2() { }
}
