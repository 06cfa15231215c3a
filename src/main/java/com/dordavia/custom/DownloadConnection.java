/*
 * Service connection used by AppUtils.startDownloadService. Once DownloadService is bound, it
 * hands the stored listener to the service's binder and starts the download.
 */
package com.dordavia.custom;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dordavia.igexin.PushListener;
import com.dordavia.service.DownloadService;

final class DownloadConnection implements ServiceConnection {
    final PushListener callback;

    DownloadConnection(PushListener callback) {
        this.callback = callback;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // This cast works because DownloadService returns its own local binder to a client in the
        // same process.
        DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) service;
        binder.setProgressListener(callback);
        binder.startDownload();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
