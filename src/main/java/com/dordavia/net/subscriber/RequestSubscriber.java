/*
 * Subscribes to a request Observable and turns its outcome into UI effects: onStart can show a
 * loading dialog, onNext hands non-null values to a SuccessCallback, and onError maps network
 * failures and ApiException codes to toasts, AppUtils screens or an ErrorHandler. Showing and
 * hiding the dialog go through a ProgressHandler as messages. onCompleted or onError sends a
 * single dismiss and then drops the handler. The subscriber is also the handler's
 * ProgressCallback, but every constructor builds the dialog non-cancelable, so no cancel listener
 * is installed from here.
 */
package com.dordavia.net.subscriber;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dordavia.custom.AppUtils;
import com.dordavia.net.ApiException;
import com.dordavia.net.progress.ProgressCallback;
import com.dordavia.net.progress.ProgressHandler;
import com.dordavia.prefs.ToastUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Subscriber;

public class RequestSubscriber<T> extends Subscriber<T> implements ProgressCallback {

    private SuccessCallback successCallback;
    private ErrorHandler errorHandler;
    private ProgressHandler progressHandler;
    private Context context;
    /**
     * Defaults to true; only the two constructors that take a flag can turn the dialog off.
     */
    private boolean showProgress = true;


    public RequestSubscriber(Context context) {
        this.context = context;
        // Handler() binds to the creating thread's looper, so this subscriber must be constructed
        // on a thread that has a Looper, or construction throws.
        progressHandler = new ProgressHandler(context, this, false);
    }

    public RequestSubscriber(Context context, SuccessCallback successCallback) {
        this.successCallback = successCallback;
        this.context = context;
        progressHandler = new ProgressHandler(context, this, false);
    }

    public RequestSubscriber(Context context, SuccessCallback successCallback, ErrorHandler errorHandler) {
        this.successCallback = successCallback;
        this.errorHandler = errorHandler;
        this.context = context;
        progressHandler = new ProgressHandler(context, this, false);
    }

    public RequestSubscriber(Context context, SuccessCallback successCallback, ErrorHandler errorHandler, boolean showProgress) {
        this.successCallback = successCallback;
        this.errorHandler = errorHandler;
        this.context = context;
        this.showProgress = showProgress;
        progressHandler = new ProgressHandler(context, this, false);
    }

    public RequestSubscriber(Context context, SuccessCallback successCallback, boolean showProgress) {
        this.successCallback = successCallback;
        this.context = context;
        this.showProgress = showProgress;
        progressHandler = new ProgressHandler(context, this, false);
    }



    /**
     * 显示加载框
     */
    private void showLoading() {
        // Null after the first dismiss, so a show requested after that does nothing.
        if (progressHandler != null) {
            progressHandler.obtainMessage(ProgressHandler.SHOW).sendToTarget();
        }
    }

    /**
     * 隐藏加载框
     */
    private void dismissLoading() {
        if (progressHandler != null) {
            progressHandler.obtainMessage(ProgressHandler.DISMISS).sendToTarget();
            // Dropping the reference makes any later show or dismiss a no-op, so a second terminal
            // event sends nothing.
            progressHandler = null;
        }
    }

    @Override
    public void onCompleted() {
        dismissLoading();
    }

    @Override
    public void onError(Throwable throwable) {
        // Timeouts, unknown hosts and refused connections get the same generic network-failure
        // toast as every error that is not an ApiException.
        if (throwable instanceof SocketTimeoutException                                     //连接错误
                || throwable instanceof UnknownHostException
                || throwable instanceof ConnectException) {
            Toast toast = ToastUtil.makeToast(context, "网络链接不成功，请检查并重试");
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
        } else if (throwable instanceof ApiException) {      //服务器错误根据错误码提示
            int code = ((ApiException) throwable).getCode();
            // Codes 10001, 90000, 99001 and 99002 each start a fixed AppUtils flow and bypass the
            // ErrorHandler. These casts require the context to be an Activity, or a
            // ClassCastException is thrown.
            switch (code) {
                case 10001:
                    AppUtils.logout((Activity) context);
                    break;

                case 90000:
                    AppUtils.startImageCode((Activity) context);
                    break;

                case 99001:
                    AppUtils.startAccountLock((Activity) context);
                    break;

                case 99002:
                    AppUtils.startSystemUpdate((Activity) context);
                    break;

                default://返回其他错误
                    // Any other code goes to the ErrorHandler when one was given; otherwise its
                    // message is toasted. For example, code 50000 with no handler shows
                    // throwable.getMessage().
                    if (errorHandler != null) {
                        errorHandler.handleError((ApiException) throwable);
                    } else {
                        Toast toast = ToastUtil.makeToast(context, throwable.getMessage());
                        if (!(toast instanceof Toast)) {
                            toast.show();
                        } else {
                            VdsAgent.showToast(toast);
                        }
                    }
                    break;
            }
        } else { //其他异常
            Toast toast = ToastUtil.makeToast(context, "网络链接不成功，请检查并重试");
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
        }
        // Runs after every branch, so the dialog is hidden whatever kind of error arrived.
        dismissLoading();
    }

    @Override
    public void onNext(T t) {
        // Null items and a missing SuccessCallback are skipped without notice. SuccessCallback is
        // used raw, so nothing checks that its type matches T.
        if (t != null && successCallback != null) {
            successCallback.onSuccess(t);
        }
    }


    @Override
    public void onStart() {
        // onStart runs on the subscribing thread before upstream work begins. The dialog itself
        // appears later, when the handler processes the SHOW message.
        if (showProgress) showLoading();
    }


    @Override
    public void onCancel() {
        // unsubscribe() runs only when isUnsubscribed() is false, so a repeated cancel does not
        // repeat it.
        if (!this.isUnsubscribed())
            unsubscribe();
    }
}
