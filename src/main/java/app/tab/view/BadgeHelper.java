/*
 * Sizes and fills a MsgView badge by editing its layout params. Those params are cast to
 * RelativeLayout.LayoutParams, so the badge must sit inside a RelativeLayout. Both methods return
 * silently for a null view.
 */
package app.tab.view;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.flyco.tablayout.widget.MsgView;

public class BadgeHelper {

    /**
     * size is in pixels and is applied to both width and height.
     */
    public static void setBadgeSize(MsgView msgView, int size) {
        if (msgView == null)
            return;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) msgView.getLayoutParams();

        layoutParams.width = size;
        layoutParams.height = size;

        msgView.setLayoutParams(layoutParams);
    }

    public static void setBadgeCount(MsgView msgView, int count) {
        if (msgView == null)
            return;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) msgView.getLayoutParams();
        DisplayMetrics dm = msgView.getResources().getDisplayMetrics();

        msgView.setVisibility(View.VISIBLE);

        // Worked example at density 2: count 0 gives a 10x10 px dot with no text and no stroke,
        // and count 7 gives a 36 px circle showing "7". Count 42 gives a 36 px tall capsule with
        // 12 px side padding, and count 150 gives the same capsule showing "99+".
        if (count <= 0) {
            msgView.setStrokeWidth(0);
            msgView.setText("");
            layoutParams.width = (int) (5 * dm.density);
            layoutParams.height = (int) (5 * dm.density);
            msgView.setLayoutParams(layoutParams);
        } else {

            layoutParams.height = (int) (18 * dm.density);

            if (count > 0 && count < 10) {//圆形
                layoutParams.width = (int) (18 * dm.density);
                msgView.setText(count + "");
            } else if (count > 9 && count < 100) {//胶囊
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                msgView.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                msgView.setText(count + "");
            } else {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                msgView.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                msgView.setText("99+");
            }
            msgView.setLayoutParams(layoutParams);
        }
    }

}
