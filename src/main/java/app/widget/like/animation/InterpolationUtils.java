package app.widget.like.animation;

/**
 * Number helpers for the like button's burst animation (DotsView, CircleView).
 */
public class InterpolationUtils {

    /**
     * Maps value linearly from [fromLow, fromHigh] onto [toLow, toHigh]; values outside the source
     * range extrapolate. For example 0.25 in [0, 0.5] onto [0, 1] gives 0.5.
     */
    public static double mapRange(double value, double fromLow, double fromHigh, double toLow, double toHigh) {
        return toLow + ((value - fromLow) / (fromHigh - fromLow) * (toHigh - toLow));
    }

    /**
     * Keeps value inside [low, high].
     */
    public static double clamp(double value, double low, double high) {
        return Math.min(Math.max(value, low), high);
    }
}
