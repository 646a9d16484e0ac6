package app.common;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Every check returns true when the value fails it, after passing tip to ToastUtils.showShort; false means it
 * passed and nothing is shown.
 */
public class Validator {
    // 判断 空 格式1
    public static boolean checkFormatOne(String value, String tip) {
        if (TextUtils.isEmpty(value)) {
            ToastUtils.showShort((tip));
            return true;
        } else if (!FormatChecker.isValidFormatOne(value)) {
            ToastUtils.showShort((tip));
            return true;
        }
        return false;
    }

    // 判断 空 格式2
    public static boolean checkFormatTwo(String value, String tip) {
        if (TextUtils.isEmpty(value)) {
            ToastUtils.showShort((tip));
            return true;
        } else if (!FormatChecker.isValidFormatTwo(value)) {
            ToastUtils.showShort((tip));
            return true;
        }
        return false;
    }

    // 判断 空 格式3
    public static boolean checkFormatThree(String value, String tip) {
        if (TextUtils.isEmpty(value)) {
            ToastUtils.showShort((tip));
            return true;
        } else if (!FormatChecker.isValidFormatThree(value)) {
            ToastUtils.showShort((tip));
            return true;
        }
        return false;
    }

    /**
     * 密码规则: 密码长度不少于6位，且不允许有空格
     */
    public static boolean checkPasswordLength(String value, String tip) {
        if (TextUtils.isEmpty(value)) {
            ToastUtils.showShort((tip));
            return true;
        } else if (value.length() < 6 || value.contains(" ")) {
            ToastUtils.showShort((tip));
            return true;
        }
        return false;
    }

    // 判断不为空 如果为空打印 否则不打印
    // @param value 判断的字段
    // @param tip 打印的提示
    public static boolean checkNotEmpty(String value, String tip) {
        // Inverted: true means value is non-empty. When it is empty, tip still goes to ToastUtils.showShort.
        boolean isEmpty = checkEmpty(value, tip);
        return !isEmpty;
    }

    /**
     * Here equality is the failing case: two equal values return true and show tip.
     */
    public static boolean checkEqual(String value1, String value2, String tip) {
        // TextUtils.equals treats two nulls as equal.
        boolean isEqual = TextUtils.equals(value1, value2);
        if (isEqual) {
            ToastUtils.showShort(tip);
            return true;
        }
        return false;
    }

    public static boolean checkNotEqual(String value1, String value2, String tip) {
        boolean isEqual = TextUtils.equals(value1, value2);
        if (!isEqual) {
            ToastUtils.showShort(tip);
            return true;
        }
        return false;
    }

    public static boolean checkEmpty(String value, String tip) {
        if (TextUtils.isEmpty(value)) {
            ToastUtils.showShort(tip);
            return true;
        }
        return false;
    }
}
