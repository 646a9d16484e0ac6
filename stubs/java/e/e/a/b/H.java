// Stand-in for Blankj utilcode's KeyboardUtils under its obfuscated name e.e.a.b.H: hands on to com.blankj.utilcode.util.KeyboardUtils, which does the work.
package e.e.a.b;

import com.blankj.utilcode.util.KeyboardUtils;

public final class H extends KeyboardUtils {
    private H() { }
}
