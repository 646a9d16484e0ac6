// Stand-in for Blankj utilcode's FileUtils under its obfuscated name e.e.a.b.B: hands on to com.blankj.utilcode.util.FileUtils, which does the work.
package e.e.a.b;

import com.blankj.utilcode.util.FileUtils;

public final class B extends FileUtils {
    private B() { }
}
