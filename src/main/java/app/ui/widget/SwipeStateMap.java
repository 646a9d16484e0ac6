/*
 * Lookup table from SwipeItemLayout.Mode ordinals to fixed case numbers: FLING maps to 1, RESET
 * maps to 2, and every other mode keeps 0.
 */
package app.ui.widget;

import com.mitavia.baselibrary.widget.SwipeItemLayout;

// 滑动模式枚举序号到 switch 分支的映射
public class SwipeStateMap {
    public static final int[] MODE_SWITCH_MAP = new int[SwipeItemLayout.Mode.values().length];

    static {
        try {
            // If the enum lacks this constant at runtime, the NoSuchFieldError is swallowed and
            // that slot stays 0.
            MODE_SWITCH_MAP[SwipeItemLayout.Mode.FLING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            MODE_SWITCH_MAP[SwipeItemLayout.Mode.RESET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
