// Stand-in for SmartRefreshLayout 1.1 (not served), obfuscated name of api.DefaultRefreshHeaderCreator (a = createRefreshHeader).
package e.z.a.a.a;

import android.content.Context;

public interface d_2 {
    i_2 a(Context context, l_2 layout);
}
