// Stand-in for SmartRefreshLayout 1.1 (not served), obfuscated name of api.DefaultRefreshFooterCreator (b = createRefreshFooter).
package e.z.a.a.a;

import android.content.Context;

public interface b_2 {
    h_2 b(Context context, l_2 layout);
}
