package base.common.library.http.exception;

/**
 * The app's one API error: the envelope's (or the HTTP status's, or a client-side) code with a
 * message to show. Client-side codes: 600 parse, 700 network, 800 other.
 */
public class ApiException extends RuntimeException {

    public int code;
    public String msg;

    public ApiException() {
    }

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String getMessage() {
        return msg != null ? msg : super.getMessage();
    }
}
