// Stand-in for Blankj utilcode's RegexUtils under its obfuscated name e.e.a.b.Y: hands on to com.blankj.utilcode.util.RegexUtils, which does the work.
package e.e.a.b;

import com.blankj.utilcode.util.RegexUtils;

public final class Y extends RegexUtils {
    private Y() { }
}
