package com.sellevan.fitness.dc;

/**
 * The server's envelope: a business code, its message and the payload.
 */
public class DcResponseData<T> {
    /**
     * No setters here; a field never filled keeps its default: code 0, message and data null.
     */
    int code;
    String message;
    T data;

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
