/*
 * Positive-button handler for the update prompt: it starts the APK download through the updater,
 * using getVersionId as the file-name suffix, and closes the dialog only for optional updates.
 */
package com.dordavia.update;

import android.content.DialogInterface;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.entity.Version;

class UpdateClickListener implements DialogInterface.OnClickListener {

    final VersionUpdater updater;
    final Version version;

    UpdateClickListener(VersionUpdater updater,
                        Version version) {
        this.updater = updater;
        this.version = version;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);

        updater.downloadApk(version.getUrl(), version.getVersionId());

        // A forced update leaves the dialog open after the download starts, so the user cannot get
        // past it.
        if (version.getForceUpdate() == 0) {
            dialog.cancel();
        }
    }
}
