package com.dorneto.driver.data.source.remote.client.retrofit.subscribers;

/**
 * The envelope of every reply: a success flag, a result code and message, and the data.
 */
public class Abs<T> {
    private boolean success;
    private int resultCode;
    private String resultMessage;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public T getData() {
        return data;
    }
}
