/*
 * Checked exception thrown when the ZrbSecLibClient constructor's native license load returns
 * nonzero.
 */
package com.dordavia.security.error;

/**
 * 加解密组件 初始化异常
 * */
public class InitException extends Exception {

    /**
     * 初始化异常
     * */
    public InitException(String msg) {
        super("Init Fail, error[" + msg + "]");
    }
}
