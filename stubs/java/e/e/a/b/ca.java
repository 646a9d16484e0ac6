// Stand-in for Blankj utilcode's ScreenUtils under its obfuscated name e.e.a.b.ca: hands on to com.blankj.utilcode.util.ScreenUtils, which does the work.
package e.e.a.b;

import com.blankj.utilcode.util.ScreenUtils;

public final class ca extends ScreenUtils {
    private ca() { }
}
