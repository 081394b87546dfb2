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

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
