/*
 * Thrown by the response converter when the server reports that the login session has expired.
 */
package app.net.http;

import java.io.IOException;

/**
 * Session过期
 */
public class SessionExpiredException extends IOException {
    public String getMsg() {
        return "登录失效，请重新登录";
    }
}
