// Stand-in for Blankj utilcode's ActivityUtils under the mis-prefixed obfuscated name e.d.a.b.a_2: hands on to com.blankj.utilcode.util.ActivityUtils, which does the work.
package e.d.a.b;

import com.blankj.utilcode.util.ActivityUtils;

public final class a_2 extends ActivityUtils {
    private a_2() { }
}
