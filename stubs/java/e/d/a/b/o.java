// Stand-in for Blankj utilcode's ConvertUtils under the mis-prefixed obfuscated name e.d.a.b.o: hands on to com.blankj.utilcode.util.ConvertUtils, which does the work.
package e.d.a.b;

import com.blankj.utilcode.util.ConvertUtils;

public final class o extends ConvertUtils {
    private o() { }
}
