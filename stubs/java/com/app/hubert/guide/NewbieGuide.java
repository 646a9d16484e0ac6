// Stand-in for NewbieGuide (com.app.hubert.guide, not served): NewbieGuide.with(activity) -> Builder (com.app.hubert.guide.core).
package com.app.hubert.guide;

import android.app.Activity;
import com.app.hubert.guide.core.Builder;

public final class NewbieGuide {
    public static Builder with(Activity activity) { return new Builder(activity); }
}
