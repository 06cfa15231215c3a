package com.dordavia.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Registered by MainActivity for DownloadManager.ACTION_DOWNLOAD_COMPLETE: opens the installer for
 * the app update that update/VersionUpdater handed to the DownloadManager.
 */
public class ZRBDownloadCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // -1 marks a missing id. DownloadManager returns a null Uri for a failed or unknown
        // download, and either case means nothing to install.
        Uri uri = id == -1 ? null : dm.getUriForDownloadedFile(id);
        if (uri == null) {
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed to start an activity from a receiver's context. The read grant lets
        // the installer open the content Uri.
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(install);
    }
}
