/*
 * Single hook that runs when the user cancels the progress dialog.
 */
package com.dordavia.net.progress;

/**
 * Description: 取消请求回调
 */
public interface ProgressCallback {
    void onCancel();
}
