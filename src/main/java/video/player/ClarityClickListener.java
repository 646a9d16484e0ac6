/*
 * Handles a tap on one entry of the clarity popup. It switches the player to the URL at that
 * entry's index while keeping the current playback position, shows the new key as the clarity
 * label, recolors the entries and closes the popup.
 */
package video.player;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

public class ClarityClickListener implements View.OnClickListener {
    public final JzvdStd jzvdStd;
    public final LinearLayout clarityLayout;
    public ClarityClickListener(JzvdStd jzvdStd, LinearLayout clarityLayout) {
        this.jzvdStd = jzvdStd;
        this.clarityLayout = clarityLayout;
    }

    @Override
    public void onClick(View v) {
        // Each entry's tag must be its Integer URL index.
        int index = (Integer) v.getTag();
        jzvdStd.changeUrl(index, jzvdStd.getCurrentPositionWhenPlaying());
        jzvdStd.clarity.setText(jzvdStd.jzDataSource.getCurrentKey().toString());
        // Child j is highlighted when j equals the player's current URL index, which takes the
        // children to be TextViews in URL order.
        for (int j = 0; j < clarityLayout.getChildCount(); j++) {
            //设置点击的效果
            if (j == jzvdStd.jzDataSource.currentUrlIndex) {
                ((TextView) clarityLayout.getChildAt(j)).setTextColor(Color.parseColor("#fff85959"));
            } else {
                ((TextView) clarityLayout.getChildAt(j)).setTextColor(Color.parseColor("#ffffff"));
            }
        }
        PopupWindow popupWindow = jzvdStd.clarityPopWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
