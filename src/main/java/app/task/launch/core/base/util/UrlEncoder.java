/*
 * Encodes a query value as UTF-8 form text, where a space becomes +.
 */
package app.task.launch.core.base.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * UTF-8 URL encoding of a query value.
 */
public class UrlEncoder {

    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Unreachable in practice, as Java guarantees UTF-8.
            return value;
        }
    }
}
