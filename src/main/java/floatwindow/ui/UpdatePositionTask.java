/*
 * Runnable that moves the small view to FloatWindowManager's buoy X and Y, read when it runs
 * rather than when it is built.
 */
package floatwindow.ui;

import com.huawei.appmarket.component.buoycircle.impl.view.FloatWindowSmallView;

import app.buoy.autohide.FloatWindowManager;

public class UpdatePositionTask implements Runnable {
        public final FloatWindowSmallView smallView;

        public UpdatePositionTask(FloatWindowSmallView smallView) {
            this.smallView = smallView;
        }

        @Override
        public void run() {
            FloatWindowSmallView.a(smallView, FloatWindowManager.getInstance().getBuoyX(),
                    FloatWindowManager.getInstance().getBuoyY());
        }
    }
