/*
 * Holds the module code, matching the name that BuoyBootstrap registers under.
 */
package buoy.constants;

public final class BuoyConstants {

    /**
     * 模块代码
     */
    public static final String name = "BuoyCore";

}
