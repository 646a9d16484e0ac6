// Stand-in for SmartRefreshLayout 1.1 (not served), obfuscated name of api.RefreshHeader.
package e.z.a.a.a;

import com.scwang.smartrefresh.layout.api.RefreshInternal;

public interface i_2 extends RefreshInternal {
}
