// Stand-in for Blankj utilcode's ReflectUtils under its obfuscated name e.e.a.b.X (V = reflect, l = field): hands on to com.blankj.utilcode.util.ReflectUtils, which does the work.
package e.e.a.b;

import com.blankj.utilcode.util.ReflectUtils;

public final class X extends ReflectUtils {
    private X(Object object) { super(object); }
}
