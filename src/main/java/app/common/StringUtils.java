/*
 * Static string helpers: stripping a prefix or suffix, joining lists with a separator, converting
 * between hex text and bytes, padding binary strings, filtering characters and lenient parsing.
 * join builds on removePrefix, and bytesToHex builds on toHexChar.
 */
package app.common;

import android.text.Html;
import android.text.Spanned;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    public static String removePrefix(String content, String prefix) {
        // Strips one occurrence only; content comes back unchanged when it does not start with
        // prefix.
        if (EmptyUtils.isNotEmpty(content) && content.startsWith(prefix)) {
            content = content.substring(prefix.length());
        }
        return content;
    }

    public static String removeSuffix(String content, String suffix) {
        if (EmptyUtils.isNotEmpty(content) && content.endsWith(suffix)) {
            content = content.substring(0, content.length() - suffix.length());
        }
        return content;
    }

    /**
     * 16进制字符串转字节数组,忽略非16进制字符(如逗号和空格)
     */
    public static byte[] hexToBytes(String hexStr) {
        // Non-hex characters are dropped first, so "3c, 6f" becomes "3c6f" and yields two bytes.
        // An odd final digit is ignored because the length is halved.
        hexStr = hexStr.replaceAll("[^0-9a-fA-F]", "");
        byte[] bytes = new byte[hexStr.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hexStr.substring(2 * i,
                    2 * i + 2), 16);
        }
        return bytes;
    }

    public static boolean isBlank(String str) {
        return str == null || "".equals(str.trim());
    }

    /**
     * @param str 手机号验证
     */
    public static boolean isPhoneNumber(String str) {
        // matches needs the whole input to fit: a 1 followed by exactly ten digits, eleven
        // characters in all.
        Pattern p = Pattern.compile("1[0-9]{10}");
        Matcher m = p.matcher(str);

        return m.matches();
    }

    /**
     * @param str 过滤中文
     */
    public static String stripChinese(String str) {
        String enstring = "";
        try {
            // Goes character by character, keeping anything outside U+4E00 to U+9FA5. A null str
            // throws inside the try, and "" is returned.
            for (int i = 0; i < str.length(); i++) {
                String re = str.substring(i, i + 1);
                if (re.matches("[^\\u4e00-\\u9fa5]")) {
                    enstring = enstring + re;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return enstring;
    }

    /**
     * @param str 提取数字
     */
    public static String extractDigits(String str) {
        String number = "";
        try {
            // Same scan as stripChinese but keeps only ASCII digits, so "a1b2" gives "12"; a null
            // str yields "".
            for (int i = 0; i < str.length(); i++) {
                String re = str.substring(i, i + 1);
                if (re.matches("[0-9]")) {
                    number = number + re;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return number;
    }

    public static char toHexChar(int i) {
        // Maps 0 to 9 to digit characters and 10 to 15 to 'A' to 'F'.
        return (char) (i >= 0 && i < 10 ? '0' + i : 'A' + i - 10);
    }

    public static String removeLeadingComma(String id) {
        return removePrefix(id, ",");
    }

    public static String removeTrailingComma(String id) {
        return removeSuffix(id, ",");
    }

    public static String join(List<String> list, String splitChar) {
        if (EmptyUtils.isListEmpty(list)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            // Each element is preceded by the separator, and the first separator is stripped
            // afterwards: ["a","b"] with "," builds ",a,b" and returns "a,b".
            sb.append(splitChar + list.get(i));
        }
        return removePrefix(sb.toString(), splitChar);
    }

    public static String joinWithComma(List<String> list) {
        return join(list, ",");
    }

    public static Spanned fromHtml(String source) {
        if (source == null) {
            source = "";
        }
        return Html.fromHtml(source);
    }

    public static int parseInt(String value) {
        // Returns -1 for unparseable input, so a real -1 cannot be told apart from a failure.
        int nValue = -1;
        try {
            nValue = Integer.parseInt(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nValue;
    }

    /**
     * 将一字节数组转换为16进制的串
     *
     * @param b 例如:3c 6f
     */
    public static String bytesToHex(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (int i = 0; i < b.length; i++) {
            // The & 0xf drops the sign bits that >> copies in, so byte -1 gives 15 for both halves
            // and "FF".
            sb.append(toHexChar((b[i] >> 4) & 0xf));
            sb.append(toHexChar(b[i] & 0xf));
        }
        return sb.toString();
    }

    /**
     * 将int转换为二进制字符串
     *
     * @param i 例如:255
     */
    public static String toBinaryString(int i) {
        String s = Integer.toBinaryString(i);
        // Left-pads to eight digits: 5 gives "101", which becomes "00000101". Longer results, such
        // as the 32 digits of any negative value, are left as they are.
        if(s.length() < 8){ //8位二进制表示
            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < 8 - s.length(); j++) {
                sb.append("0");
            }
            s = sb.append(s).toString();
        }
        return s;
    }
}
