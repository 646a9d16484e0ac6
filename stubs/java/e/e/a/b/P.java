// Stand-in for Blankj utilcode's PathUtils under its obfuscated name e.e.a.b.P: hands on to com.blankj.utilcode.util.PathUtils, which does the work.
package e.e.a.b;

import com.blankj.utilcode.util.PathUtils;

public final class P extends PathUtils {
    private P() { }
}
