/*
 * Gson-mapped envelope for API replies: a numeric error code, an error message and a payload of
 * type T. ResultOnSubscribe treats an error code of 0 as success and emits the payload; any other
 * code becomes an ApiException.
 */
package com.dordavia.net;

public class ApiResult<T> {
    @com.google.gson.annotations.SerializedName("error_no")
    private int error_no;

    @com.google.gson.annotations.SerializedName("error_message")
    private String error_message;

    @com.google.gson.annotations.SerializedName("data")
    private T data;

    /**
     * Has no SerializedName, so Gson fills it from a JSON key named "chpt" by field name.
     */
    private String chpt;

    public String getCheckpoint() {
        return chpt;
    }

    public void setCheckpoint(String chpt) {
        this.chpt = chpt;
    }

    public int getErrorNo() {
        return error_no;
    }

    public void setErrorNo(int error_no) {
        this.error_no = error_no;
    }

    public String getErrorMessage() {
        return error_message;
    }

    public void setErrorMessage(String error_message) {
        this.error_message = error_message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // The label printed is "MResult", not the class name, so log searches should use that.
        return "MResult{" +
                "errorNo=" + error_no +
                ", errorMessage='" + error_message + '\'' +
                ", data=" + data +
                ", chpt='" + chpt + '\'' +
                '}';
    }
}
