/*
 * Finish callback that calls FloatWindowSmallView.c on its small view; it fits the callback slot
 * of SmallViewAnimationListener.
 */
package floatwindow.ui;

import com.huawei.appmarket.component.buoycircle.impl.view.FloatWindowSmallView;

public class SmallViewFinishListener implements FloatWindowSmallView.b_2{
        public final FloatWindowSmallView smallView;

        public SmallViewFinishListener(FloatWindowSmallView smallView) {
            this.smallView = smallView;
        }

        @Override
        public void onFinish() {
            FloatWindowSmallView.c(smallView);
        }
    }
