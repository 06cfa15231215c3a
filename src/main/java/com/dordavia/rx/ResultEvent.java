/*
 * Holds a result code, 0 unless one is set. The field is protected so subclasses can assign it
 * directly.
 */
package com.dordavia.rx;

/**
 * 结果事件对象
 */

public class ResultEvent {

    /**
     * 错误码
     */
    protected int errNo;

    public ResultEvent() {
    }

    public ResultEvent(int errNo) {
        this.errNo = errNo;
    }

    public int getErrNo() {
        return errNo;
    }

    public void setErrNo(int errNo) {
        this.errNo = errNo;
    }

    @Override
    public String toString() {
        // Example: code 3 prints ResultEvent{errNo=3}.
        return "ResultEvent{" +
                "errNo=" + errNo +
                '}';
    }
}
