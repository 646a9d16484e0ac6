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

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getRtnCode() {
        return rtnCode_;
    }

    public void setRtnCode(int rtnCode) {
        this.rtnCode_ = rtnCode;
    }
}
