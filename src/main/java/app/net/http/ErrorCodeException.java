/*
 * An ApiException subtype the response converter throws when the server's code is 201.
 */
package app.net.http;

import base.common.library.http.exception.ApiException;

public class ErrorCodeException extends ApiException {

        public ErrorCodeException(int code, String msg) {
        super(code, msg);
    }
}
