// Stand-in for SmartRefreshLayout 1.1 (not served), obfuscated name of util.DensityUtil (dp2px is inherited).
package e.z.a.a.h;

import com.scwang.smartrefresh.layout.util.DensityUtil;

public class c_2 extends DensityUtil {
}
