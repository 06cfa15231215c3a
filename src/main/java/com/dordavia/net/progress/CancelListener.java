/*
 * Forwards a cancel of the progress dialog to the ProgressCallback held by the ProgressHandler
 * that installed this listener.
 */
package com.dordavia.net.progress;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
    final ProgressHandler handler;

    CancelListener(ProgressHandler progressHandler) {
        handler = progressHandler;
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        handler.callback.onCancel();
    }
}
