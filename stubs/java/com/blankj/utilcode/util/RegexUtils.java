// Stand-in for Blankj utilcode (not served for android.support): RegexUtils.
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public class RegexUtils {
    private static final String REGEX_MOBILE_SIMPLE = "^[1]\\d{10}$";
    private static final String REGEX_URL = "[a-zA-z]+://[^\\s]*";

    protected RegexUtils() { }

    public static boolean isMatch(String regex, CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }

    public static boolean isMobileSimple(CharSequence input) { return isMatch(REGEX_MOBILE_SIMPLE, input); }

    public static boolean isURL(CharSequence input) { return isMatch(REGEX_URL, input); }

    public static String getReplaceAll(String input, String regex, String replacement) {
        return input == null ? "" : Pattern.compile(regex).matcher(input).replaceAll(replacement);
    }
}
