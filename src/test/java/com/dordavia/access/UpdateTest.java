package com.dordavia.access;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.dordavia.AppTestBase;
import com.dordavia.R;
import com.dordavia.service.DownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/** The home screen offers the server's newer version; "update" downloads it and opens its installer. */
public class UpdateTest extends AppTestBase {

    @Test
    public void offersTheNewVersionAndDownloadsIt() throws Exception {
        // The old value is saved so the shared store is restored in finally. 4.1.0 is served as
        // the newer version the home screen offers.
        Object version = server.store.latestVersion.get("version_id");
        server.store.latestVersion.put("version_id", "4.1.0");
        try {
            startApp();
            enterMain();
            waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return Views.dialog("修复已知问题") != null;
                }
            });
            // the system's part of binding: DownloadService, given the download the app asks for, hands over its binder
            Application app = RuntimeEnvironment.getApplication();
            // The URL, title and version match the app's own bind request, so this service
            // downloads the same file.
            Intent bind = new Intent(app, DownloadService.class).putExtra("download_url", server.baseUrl() + "download/app.apk")
                    .putExtra("title", "").putExtra("version_code", "4.1.0");
            DownloadService service = Robolectric.buildService(DownloadService.class, bind).create().get();
            // Robolectric does no real binding. Registering this binder makes the app's
            // bindService connect to this service instance.
            shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), service.onBind(bind));
            Views.dialog("修复已知问题").findViewById(R.id.positiveBtn).performClick();
            waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return hasStartedActivity();
                }
            });
            Intent install = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The file holds exactly what the server serves for 4.1.0, which proves the installer
            // points at the fresh download.
            assertEquals("apk 4.1.0", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), "UTF-8"));
        } finally {
            server.store.latestVersion.put("version_id", version);
        }
    }
}
