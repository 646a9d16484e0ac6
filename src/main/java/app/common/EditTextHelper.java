/*
 * Helpers for an EditText: switching a password between masked and plain text, and trimming an
 * Editable so a decimal entry keeps at most two fraction digits.
 */
package app.common;

import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class EditTextHelper {

    /**
     * 设置是否显示密码
     */
    public static void setPasswordVisible(EditText editText, boolean passwordVisible) {
        if (passwordVisible) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    public static void limitDecimalPlaces(Editable s) {
        String valueBeforeText = s.toString();
        int decimalMarkerIndex = valueBeforeText.indexOf(".");
        //非小数直接返回
        if (decimalMarkerIndex < 0) {
            return;
        }
        //0.0格式补全
        if (decimalMarkerIndex == 0) {
            // A leading point gets a zero in front and the method returns, so ".5" is edited to
            // "0.5".
            s.insert(0, "0");
            return;
        }
        //小数位不能超过两位
        // 总长度-小数之前长度-1
        int afterDecimalPlaces = valueBeforeText.length() - decimalMarkerIndex - 1;
        if (afterDecimalPlaces > 2) {
            // Deletes the single character after the second fraction digit: in "1.234" the point
            // is at 1 with three fraction digits, so delete(4, 5) leaves "1.23".
            s.delete(decimalMarkerIndex + 2 + 1, decimalMarkerIndex + 2 + 2);
        }
    }
}
