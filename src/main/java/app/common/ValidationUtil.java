/*
 * Static checks for lists and input strings, used for validation.
 */
package app.common;

import java.util.List;

/**
 * 数据校验。
 * <p>
 */
public class ValidationUtil {

    public final static String HAVE_LOAD_MORE = "sHaveLoadMore";

    /**
     * 若list为空或null或长度低于minSize，也就是验证长度不通过，则返回true，反之返回false,
     */
    public static boolean isListTooShort(List<?> list,
                                         int minSize) {
        // Empty always counts as too short, even with minSize 0; a size of 2 with minSize 3 also
        // returns true.
        return list == null || list.isEmpty() || list.size() < minSize;
    }

    /**
     * 判断是否为空串或为0（null返回false）
     */
    public static boolean isEmptyOrZero(String inputValue) {
        // Blank after trimming counts; "0" counts only untrimmed, so " 0" returns false.
        return inputValue != null && (inputValue.trim().equals("") || inputValue.equals("0") || inputValue.equals(emptyValue()));
    }

    public static String emptyValue() {
        return "";
    }

    /**
     * 判断String是否为null，是，则返回true，否，返回false
     */
    public static boolean isNull(String param) {
        return param == null;
    }
}
