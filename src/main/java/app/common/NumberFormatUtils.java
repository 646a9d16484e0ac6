/*
 * Formats numbers through DecimalFormat patterns, mostly the two-decimal one, building a new
 * DecimalFormat on every call.
 */
package app.common;

import java.text.DecimalFormat;

public class NumberFormatUtils {
    /**
     * Each pattern keeps at least one integer digit and a fixed number of decimals, so 0.5 prints
     * as "0.50" and 3.14159 as "3.14" with two decimals.
     */
    public static final String PATTERN_ONE_DECIMAL = "##0.0";
    public static final String PATTERN_TWO_DECIMAL = "##0.00";
    public static final String PATTERN_THREE_DECIMAL = "##0.000";

    public NumberFormatUtils() {
        throw new UnsupportedOperationException("u can't fuck me...");
    }

    public static String formatDouble(double value, String pattern) {
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        // DecimalFormat rounds half-even by default and uses the default locale's decimal
        // separator.
        return decimalFormat.format(value);
    }

    public static String formatDoubleTwoDecimals(double value) {
        return formatDouble(value, PATTERN_TWO_DECIMAL);
    }

    public static String formatFloatTwoDecimals(float value) {
        // The float is widened to double and then formatted.
        return formatDouble(value, PATTERN_TWO_DECIMAL);
    }

    public static String formatFloat(float value, String pattern) {
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        return decimalFormat.format(value);
    }
}
