/*
 * Checked exception for a failed decryption, with the message "Decrypt Fail, error[detail]".
 */
package com.dordavia.security.error;

/**
 * 解密异常
 * */
public class DecryptException extends Exception {

    /**
     * 解密异常
     * */
    public DecryptException(String msg) {
        super("Decrypt Fail, error[" + msg + "]");
    }
}
