// Stand-in for Blankj utilcode's ConvertUtils under its obfuscated name e.e.a.b.o: hands on to com.blankj.utilcode.util.ConvertUtils, which does the work.
package e.e.a.b;

import com.blankj.utilcode.util.ConvertUtils;

public final class o extends ConvertUtils {
    private o() { }
}
