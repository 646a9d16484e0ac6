/*
 * Runnable that calls FloatWindowSmallView.a with true only when the view from
 * FloatWindowSmallView.d is GONE; any other visibility leaves everything unchanged.
 */
package floatwindow.ui;

import android.view.View;

import com.huawei.appmarket.component.buoycircle.impl.view.FloatWindowSmallView;

public class HideSmallViewTask implements Runnable {
        public final FloatWindowSmallView smallView;

        public HideSmallViewTask(FloatWindowSmallView smallView) {
            this.smallView = smallView;
        }

        @Override
        public void run() {
            if (FloatWindowSmallView.d(this.smallView).getVisibility() == View.GONE) {
                FloatWindowSmallView.a(this.smallView, true);
            }
        }
    }
