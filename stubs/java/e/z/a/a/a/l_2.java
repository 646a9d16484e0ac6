// Stand-in for SmartRefreshLayout 1.1 (not served), obfuscated name of api.RefreshLayout: the type the app's listeners receive.
package e.z.a.a.a;

public interface l_2 {
}
