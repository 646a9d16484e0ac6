// Stand-in for Blankj utilcode's NetworkUtils under the obfuscated package (e.e.a.b.NetworkUtils): hands on to com.blankj.utilcode.util.NetworkUtils, which does the work.
package e.e.a.b;

public final class NetworkUtils extends com.blankj.utilcode.util.NetworkUtils {
    private NetworkUtils() { }
}
