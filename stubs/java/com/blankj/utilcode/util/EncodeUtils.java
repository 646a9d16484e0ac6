// Stand-in for Blankj utilcode (not served for android.support): EncodeUtils (UTF-8).
package com.blankj.utilcode.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class EncodeUtils {
    protected EncodeUtils() { }

    public static String urlEncode(String input) {
        if (input == null || input.isEmpty()) return "";
        try {
            return URLEncoder.encode(input, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
