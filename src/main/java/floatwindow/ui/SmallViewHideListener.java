/*
 * Reacts to the big buoy being hidden: it saves the small view's layout, and if BuoyStateManager
 * says the buoy needs hiding it marks it hidden, calls hs and moves the view to
 * FloatWindowManager's stored buoy coordinates. The big buoy is then dismissed either way.
 */
package floatwindow.ui;

import com.huawei.appmarket.component.buoycircle.impl.view.FloatWindowSmallView;

import app.buoy.autohide.BigBuoyController;
import app.buoy.autohide.BuoyStateManager;
import app.buoy.autohide.FloatWindowManager;
import buoy.core.placeholder.BuoyLayoutStore;

public class SmallViewHideListener implements BigBuoyController.OnHideListener{
        public final FloatWindowSmallView smallView;

        public SmallViewHideListener(FloatWindowSmallView smallView) {
            this.smallView = smallView;
        }

        @Override
        public void onHide() {
            // Saving happens before the check, so the layout is stored even when no hide follows.
            BuoyLayoutStore.getInstance().saveLayout(FloatWindowSmallView.a(this.smallView),
                    FloatWindowSmallView.b(smallView));
            if (BuoyStateManager.getInstance().needsHide(FloatWindowSmallView.a(this.smallView),
                    FloatWindowSmallView.b(smallView))) {
                // State is marked hidden before hs and the move run, so it already reads hidden
                // during them.
                BuoyStateManager.getInstance().markHidden(FloatWindowSmallView.a(this.smallView),
                        FloatWindowSmallView.b(smallView));
                this.smallView.hs();
                FloatWindowSmallView.a(this.smallView, FloatWindowManager.getInstance().getBuoyX(),
                        FloatWindowManager.getInstance().getBuoyY());
            }
            BigBuoyController.getInstance().dismissBigBuoy();
        }
    }
