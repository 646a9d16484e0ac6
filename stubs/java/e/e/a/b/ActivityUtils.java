// Stand-in for Blankj utilcode's ActivityUtils under the obfuscated package (e.e.a.b.ActivityUtils): hands on to com.blankj.utilcode.util.ActivityUtils, which does the work.
package e.e.a.b;

public final class ActivityUtils extends com.blankj.utilcode.util.ActivityUtils {
    private ActivityUtils() { }
}
