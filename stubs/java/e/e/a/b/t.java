// Stand-in for Blankj utilcode's EncodeUtils under its obfuscated name e.e.a.b.t: hands on to com.blankj.utilcode.util.EncodeUtils, which does the work.
package e.e.a.b;

import com.blankj.utilcode.util.EncodeUtils;

public final class t extends EncodeUtils {
    private t() { }
}
