/*
 * An ApiException type for responses that carry no data.
 */
package e.d.a.http;

import base.common.library.http.exception.ApiException;

/**
 * 网络数据为空异常
 *
 */

public class EmptyDataException extends ApiException {

    /**
     * The no-argument form always uses code -1 with its fixed message.
     */
    public EmptyDataException() {
        super(-1, "数据为空");
    }

    public EmptyDataException(int code, String msg) {
        super(code, msg);
    }
}
