/*
 * Detects the device being turned face-down and then back face-up within three seconds, and
 * reports this as onReverseUp on the controller's callback. Its state lives in the
 * BigBuoyController passed in: a negative reverse state waits for face-down, 0 means face-down was
 * seen, and a stored timestamp marks that moment.
 */
package app.buoy.autohide;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import app.buoy.log.BuoyLogger;

/**
 * 监听重力变化回调
 */
public class ReverseSensorListener implements SensorEventListener {
    /**
     * 小球大回调接口管理类
     */
    private final BigBuoyController controller;

    /**
     * 构造器注入小球大回调接口管理类
     *
     * @param controller 小球大回调接口管理类
     */
    public ReverseSensorListener(BigBuoyController controller) {
        this.controller = controller;
    }


    /**
     * 重力加速度传感器变化回调
     *
     * @param event 传感器事件
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        BuoyLogger.debug("BuoyAutoHideManager", "Received onSensorChanged Message");
        // values[2] is the z-axis acceleration, and at or below -9.8 the screen faces down.
        // Requiring a negative state keeps repeated face-down readings from resetting the
        // timestamp.
        if (event.values[2] <= -9.8f && BigBuoyController.getReverseState(controller) < 0) {
            BigBuoyController.setReverseState(controller, 0);
            BigBuoyController.setReverseTime(controller, System.currentTimeMillis());
        } else if (event.values[2] >= 9.8f && BigBuoyController.getReverseState(controller) == 0) {
            // The state is reset before the time check, so each later trigger needs a new
            // face-down first, even when this flip is too slow.
            BigBuoyController.setReverseState(controller, -1);
            long elapsed = System.currentTimeMillis() - BigBuoyController.getReverseTime(controller);
            // Example: face-down at 1000 ms and face-up at 4500 ms gives 3500, which is over 3000,
            // so no callback fires.
            if (elapsed > 3000L) {
                BuoyLogger.info("BuoyAutoHideManager", "Reverse time more than 3s.");
                return;
            }
            BuoyLogger.info("BuoyAutoHideManager", "mSensorCallback onSensorChanged");
            if (BigBuoyController.getCallback(controller) != null && BigBuoyController.isReversed(controller)) {
                BigBuoyController.getCallback(controller).onReverseUp();
                BuoyLogger.info("BuoyAutoHideManager", "mSensorCallback onReverseUp");
            }
        }
    }

    /**
     * 重力加速度传感器精度变化回调
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
