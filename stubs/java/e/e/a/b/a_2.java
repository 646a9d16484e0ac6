// Stand-in for Blankj utilcode's ActivityUtils under its obfuscated name e.e.a.b.a_2: hands on to com.blankj.utilcode.util.ActivityUtils, which does the work.
package e.e.a.b;

import com.blankj.utilcode.util.ActivityUtils;

public final class a_2 extends ActivityUtils {
    private a_2() { }
}
