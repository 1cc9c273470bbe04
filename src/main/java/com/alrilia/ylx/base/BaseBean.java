package com.alrilia.ylx.base;

/**
 * The envelope of every backend answer: status 1 is success, any other status carries the
 * reason in msg.
 */
public class BaseBean<T> {
    public static final int SUCCESS = 1;

    private int status;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return status == SUCCESS;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
