// Stand-in for BadgeView 1.1 (q.rorbin, not served): Badge, the interface QBadgeView implements (the members the app calls).
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    Badge setBadgeNumber(int badgeNum);

    Badge setShowShadow(boolean showShadow);

    Badge setBadgeBackgroundColor(int color);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge setBadgeGravity(int gravity);

    Badge bindTarget(View targetView);

    void hide(boolean animate);
}
