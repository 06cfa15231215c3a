/*
 * Holds an error code and an optional message, both mutable through setters.
 */
package com.dordavia.rx;

/**
 * desc : 错误事件对象
 */

public class ErrorEvent {

    /**
     * 错误编码，仅传入错误信息时为 2000001
     */
    private int errNo;

    private String message;

    /**
     * The message stays null with this constructor.
     */
    public ErrorEvent(int errNo) {
        this.errNo = errNo;
    }

    public ErrorEvent(String message) {
        this.errNo = 2000001;
        this.message = message;
    }

    /**
     * Sets both fields directly, with no default code.
     */
    public ErrorEvent(int errNo, String message) {
        this.errNo = errNo;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public int getErrNo() {
        return errNo;
    }

    public void setErrNo(int errNo) {
        this.errNo = errNo;
    }

}
