/*
 * Animation listener built on FloatWindowSmallView.a_2 that forwards an animation's end to an
 * optional finish callback; the stored small view is not read here.
 */
package floatwindow.ui;

import android.view.animation.Animation;

import com.huawei.appmarket.component.buoycircle.impl.view.FloatWindowSmallView;

public class SmallViewAnimationListener extends FloatWindowSmallView.a_2 {
        public final FloatWindowSmallView smallView;
        public final FloatWindowSmallView.b_2 callback;

        public SmallViewAnimationListener(FloatWindowSmallView smallView, FloatWindowSmallView.b_2 callback) {
            super(null);
            this.smallView = smallView;
            this.callback = callback;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // A null callback is allowed, and the animation then ends without notifying anyone.
            if (this.callback != null) {
                this.callback.onFinish();
            }
        }
    }
