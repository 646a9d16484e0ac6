// Stand-in for RxPermissions 0.9 (com.tbruyelle.rxpermissions2, obfuscated e.C.b, not served): Permission; GDc = granted, HDc = shouldShowRequestPermissionRationale.
package e.C.b;

public final class e_2 {
    public final String name;
    /** granted */
    public final boolean GDc;
    /** shouldShowRequestPermissionRationale */
    public final boolean HDc;

    public e_2(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.GDc = granted;
        this.HDc = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() { return "Permission{" + name + ", granted=" + GDc + ", rationale=" + HDc + "}"; }
}
