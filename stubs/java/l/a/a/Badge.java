// Stand-in for BadgeView 1.1 (q.rorbin, not served), obfuscated name of q.rorbin.badgeview.Badge: Fa = setBadgeNumber,
// da = setShowShadow, y(int) = setBadgeBackgroundColor, b = setGravityOffset, d = bindTarget, y(boolean) = hide.
package l.a.a;

import android.view.View;

public interface Badge {
    Badge Fa(int badgeNum);

    Badge da(boolean showShadow);

    Badge y(int color);

    Badge b(float offsetX, float offsetY, boolean isDpValue);

    Badge setBadgeGravity(int gravity);

    Badge d(View targetView);

    void y(boolean animate);
}
