// Stand-in for Blankj utilcode's StringUtils under its obfuscated name e.e.a.b.ja: hands on to com.blankj.utilcode.util.StringUtils, which does the work.
package e.e.a.b;

import com.blankj.utilcode.util.StringUtils;

public final class ja extends StringUtils {
    private ja() { }
}
