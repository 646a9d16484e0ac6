package com.mitavia.baselibrary.bean;

/**
 * Response envelope {code, message, data} of the video and reading services.
 */
public class ResponseWrapper<T> {

    public int code;
    public String message;
    public T data;

    public boolean isSuccess() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
