/*
 * Generic outcome holder with an int code, a message, optional data and an optional throwable.
 * isSuccess treats only code 1 as success. The throwable constructor fixes the code at 2 and
 * copies the exception's message.
 */
package com.torsano.core.callback;

/**
 * 返回结果类
 */

public class Result<T> {

    private int code;
    private String message;
    private T data;
    /**
     * Stays null unless built from a throwable or set later.
     */
    private Throwable throwable;

    /**
     * 直接返回错误type、message、data的result
     *
     * @param code    result code
     * @param message result message
     * @param data    result data
     */

    public Result(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    /**
     * 抛出异常的result,将错误原因记录在throwable字段
     *
     * @param throwable throwable
     */
    public Result(Throwable throwable) {
        // Code 2 marks an exception result, so isSuccess is false.
        this.code = 2;
        this.throwable = throwable;
        // The message is null if the throwable has none.
        this.message = throwable.getMessage();
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    /**
     * 操作结果是否成功
     *
     * @return 成功返回true，失败返回false
     */
    public boolean isSuccess() {
        // Any code other than 1, such as 2 from an exception or 3 from checkIsInit, counts as
        // failure.
        return code == 1;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public String toString() {
        return "Result{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", throwable=" + throwable +
                '}';
    }
}
