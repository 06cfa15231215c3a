/*
 * Shows and hides one loading dialog in response to SHOW and DISMISS messages, so all dialog work
 * runs on the looper this Handler is bound to. The dialog is built lazily on the first SHOW and
 * forgotten after a dismiss of a showing dialog, so the next SHOW builds a fresh one. When
 * cancelable, a back-press cancel is routed through CancelListener to the callback.
 */
package com.dordavia.net.progress;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dordavia.R;
import com.dordavia.custom.LoadingDialog;

public class ProgressHandler extends Handler {
    public static final int SHOW = 1;
    public static final int DISMISS = 2;

    /**
     * Package-visible so CancelListener can reach the callback.
     */
    ProgressCallback callback;
    private Context context;
    private LoadingDialog progressDialog;
    private boolean cancelable;


    public ProgressHandler(Context context, ProgressCallback callback, boolean cancelable) {
        this.context = context;
        this.callback = callback;
        this.cancelable = cancelable;
    }

    private void showDialog() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(context, R.style.CustomProgressDialog);
            // Cancelability is fixed when the dialog is first built, and a touch outside never
            // cancels it.
            progressDialog.setCancelable(cancelable);
            progressDialog.setCanceledOnTouchOutside(false);
            if (cancelable) {
                progressDialog.setOnCancelListener(new CancelListener(this));
            }
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void dismissDialog() {
        try {
            // A dialog that exists but is not showing is kept and reused by the next SHOW; any
            // exception from dismiss is ignored.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SHOW:
                showDialog();
                break;
            case DISMISS:
                dismissDialog();
                break;
            default:
                break;
        }
    }
}
