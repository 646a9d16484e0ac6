/*
 * Base response for config requests. It adds four failure and retry code constants, split into
 * local and remote kinds, and a toString that prints the response and return codes.
 */
package app.request.config;

import app.net.request.BaseResponse;

/**
 * The Server Response
 */
@SuppressWarnings("unused")
public class ServerResponse extends BaseResponse {
    public static final int CODE_LOCAL_FAILURE = 1011;
    public static final int CODE_REMOTE_FAILURE = 1012;
    public static final int CODE_LOCAL_RETRY = 1021;
    public static final int CODE_REMOTE_RETRY = 1022;

    @Override
    public String toString() {
        return getClass().getName() + " {\n" + "\tresponseCode: " + getResponseCode() + "\n\trtnCode_: " + getRtnCode() + "\n}";
    }
}
