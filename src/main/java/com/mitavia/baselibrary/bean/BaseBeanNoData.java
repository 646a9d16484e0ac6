package com.mitavia.baselibrary.bean;

/**
 * The envelope without its data: {code, message}, read first to tell success from failure.
 */
public class BaseBeanNoData {

    public int code;
    public String message;

    public boolean isSuccess() {
        return code == 200 || code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
