/*
 * Null-and-empty checks for text and lists, plus checks for whether a numeric string equals zero.
 * Each Not variant negates its counterpart.
 */
package app.common;

import java.util.List;

public class EmptyUtils {
    /**
     * Throws so the class cannot be instantiated; every member is static.
     */
    public EmptyUtils() {
        throw new UnsupportedOperationException("u can`t fuck me...");
    }

    /**
     * Returns true if the string is null or 0-length.
     *
     * @param str the string to be examined
     * @return true if str is null or zero length
     */
    public static boolean isEmpty(@android.support.annotation.Nullable CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(@android.support.annotation.Nullable CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * Null counts as zero, but text that does not parse, including "", counts as not zero. For
     * example, "0.0" and "-0" give true and "abc" gives false.
     */
    public static boolean isZeroFloat(String value) {
        if (value == null) {
            return true;
        }
        try {
            return Float.valueOf(value) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isZeroInt(String value) {
        if (value == null) {
            return true;
        }

        try {
            // Integer.valueOf rejects decimals, so "0.0" counts as not zero here, while
            // isZeroFloat treats it as zero.
            return Integer.valueOf(value) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isNotZeroFloat(String value) {
        return !isZeroFloat(value);
    }

    public static boolean isNotZeroInt(String value) {
        return !isZeroInt(value);
    }

    public static String emptyToNull(@android.support.annotation.Nullable String str) {
        // Maps "" to null so callers can handle both the same way.
        return isEmpty(str) ? null : str;
    }


    public static boolean isListEmpty(List<?> list){
        return list == null || list.isEmpty();
    }

    public static boolean isListNotEmpty(List<?> list) {
        return !isListEmpty(list);
    }
}
