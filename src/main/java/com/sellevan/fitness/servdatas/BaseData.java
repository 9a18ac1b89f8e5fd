/*
 * Wraps a server reply as a code, a message and a payload held either as a raw string or as a
 * typed object; code starts at 0.
 */
package com.sellevan.fitness.servdatas;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class BaseData<T> implements Serializable {

    private String data;
    private T typeData;
    private String message;
    private int code = 0;

    public int getCode() {
        return code;
    }

    /**
     * Returns typeData when it is set, otherwise the raw data string passed through an unchecked
     * cast to T, and null when neither is set.
     */
    public T getData(){
        if (typeData != null) {
            return typeData;
        } else if (data != null) {
            return (T) data;
        } else {
            return null;
        }
    }

    public String getDataStr() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public T getTypeData() {
        return typeData;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTypeData(T data) {
        this.typeData = data;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
