package app.net.request;

/**
 * A server reply of the request framework: the HTTP response code and the server's return code.
 */
public class BaseResponse {

    public int responseCode;
    public int rtnCode_;

    public int getResponseCode() {
        return responseCode;
    }

    public int getRtnCode() {
        return rtnCode_;
    }
}
