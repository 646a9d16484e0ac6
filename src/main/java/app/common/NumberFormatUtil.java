/*
 * Turns a count into a short label with optional prefix and suffix. Values below ten thousand stay
 * as they are. Larger values are divided by TEN_THOUSAND or HUNDRED_MILLION, rounded to one
 * decimal and given the unit W or 亿. All labels are built in one shared static StringBuilder.
 */
package app.common;

import java.math.BigDecimal;

import android.support.annotation.Nullable;

/**
 * 类描述：货币数量转换工具类
 */
public class NumberFormatUtil {
    public static final long THOUSAND = 1000L;
    public static final long TEN_THOUSAND = 10000L;
    public static final long HUNDRED_MILLION = 100000000L;
    public static final int ONE = 1;

    /**
     * Reused by every formatNumber call. It is cleared before each use, so the returned String is
     * the only lasting result.
     */
    public static StringBuilder buffer = new StringBuilder();

    public static String formatNumber(long number) {
        return formatNumber("", number, "");
    }

    public static String formatNumber(@Nullable String prefix, @Nullable long number, @Nullable String suffix) {
        if (StringUtils.isBlank(prefix)) {
            prefix = "";
        }
        if (StringUtils.isBlank(suffix)) {
            suffix = "";
        }
        // Zero and negatives skip unit scaling, e.g. -5 with empty affixes returns "-5".
        if (number <= 0) {
            return prefix + number + suffix;
        }
        if (null == buffer) {
            buffer = new StringBuilder();
        }
        // Empties any text left in the shared buffer from a previous call.
        buffer.delete(0, buffer.length());

        buffer.append(prefix);

        if (number < TEN_THOUSAND) {
            buffer.append(number).append(suffix);
        } else if (TEN_THOUSAND <= number && number < HUNDRED_MILLION) {
            String unit = "W";
            String value = formatDecimal(number, TEN_THOUSAND);
            // An empty value means formatDecimal caught an exception, so only the suffix follows
            // the prefix.
            if (StringUtils.isBlank(value)) {
                buffer.append(suffix);
            } else if ("10000".equals(value)) {
                unit = "亿";
                buffer.append(ONE).append(unit).append(suffix);
            } else {
                buffer.append(value).append(unit).append(suffix);
            }
        } else if (HUNDRED_MILLION <= number) {
            String unit = "亿";
            String value = formatDecimal(number, HUNDRED_MILLION);
            if (StringUtils.isBlank(value)) {
                buffer.append(suffix);
            } else {
                buffer.append(value).append(unit).append(suffix);
            }
        }
        return buffer.toString();
    }

    public static String formatDecimal(long v1, long v2) {
        String result = "";
        int digit = 1;
        try {
            BigDecimal big1 = new BigDecimal(v1); // 被除数
            BigDecimal big2 = new BigDecimal(v2); // 除数
            // Keeps one decimal, rounding half up, then strips trailing zeros. For example, 15000
            // / 10000 gives "1.5", 12345 gives "1.2", and 20000 gives "2.0", which becomes "2".
            result = big1.divide(big2, digit, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString(); // 任意精度的取商方法
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }
    
}
