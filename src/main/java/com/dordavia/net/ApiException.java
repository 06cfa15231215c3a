/*
 * Unchecked exception holding an optional int code, which defaults to 0, and a message read
 * through getErrorMessage; both constructors that take arguments set that message.
 */
package com.dordavia.net;

public class ApiException extends RuntimeException {
    private int code;
    private String message;

    public ApiException(){
    }
    public ApiException(String message){
        super(message);
        this.message = message;
    }
    public ApiException(int code, String message){
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }

}
