package com.mitavia.baselibrary.bean;

/**
 * Holds a response's data, which may be null, so that a stream always has a value to emit.
 */
public class EmptyObject<T> {

    public T data;

    public EmptyObject() {
    }

    public EmptyObject(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
