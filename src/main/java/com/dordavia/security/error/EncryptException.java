/*
 * Checked exception thrown by ZrbSecLibClient.encryptRaw, with the message "Encrypt Fail,
 * error[detail]".
 */
package com.dordavia.security.error;

/**
 * 加密异常
 * */
public class EncryptException extends Exception {

    /**
     * 加密异常
     * */
    public EncryptException(String msg) {
        super("Encrypt Fail, error[" + msg + "]");
    }
}
