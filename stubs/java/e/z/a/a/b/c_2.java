// Stand-in for SmartRefreshLayout 1.1 (not served), obfuscated name of constant.SpinnerStyle.
package e.z.a.a.b;

public enum c_2 {
    /** The header/footer moves with the content. */
    Translate
}
