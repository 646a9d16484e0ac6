package com.mitavia.baselibrary.bean;

/**
 * The base library's response envelope: {code, msg, data}. Code 200 (or 0) is success.
 */
public class BaseBean<T> {

    public int code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return code == 200 || code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
