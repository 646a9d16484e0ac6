/*
 * Takes one battery-changed broadcast and stores level*100/scale in JzvdStd's static percent
 * field; level 45 with scale 50 gives 90. It then refreshes the player's battery display and
 * unregisters itself, so each registration yields one update.
 */
package video.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jzvd.JzvdStd;

public class BatteryReceiver extends BroadcastReceiver {
    public final JzvdStd jzvdStd;

    public BatteryReceiver(JzvdStd jzvdStd) {
        this.jzvdStd = jzvdStd;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            int level = intent.getIntExtra("level", 0);
            int scale = intent.getIntExtra("scale", 100);
            JzvdStd.LAST_GET_BATTERYLEVEL_PERCENT = level * 100 / scale;
            jzvdStd.setBatteryLevel();
            jzvdStd.getContext().unregisterReceiver(this);
        }
    }
}
