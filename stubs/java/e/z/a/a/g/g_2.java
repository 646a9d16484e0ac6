// Stand-in for SmartRefreshLayout 1.1 (not served), obfuscated name of listener.SimpleMultiPurposeListener.
package e.z.a.a.g;

import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public class g_2 extends SimpleMultiPurposeListener {
}
