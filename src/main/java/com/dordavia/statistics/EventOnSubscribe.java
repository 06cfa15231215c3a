/*
 * Writes one event record as JSON to the statistics file on external storage, then completes the
 * subscriber. The record holds the page name, the event id, type 2 and the current time in
 * milliseconds.
 */
package com.dordavia.statistics;

import android.os.Environment;

import com.google.gson.Gson;
import com.dordavia.prefs.FileUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

final class EventOnSubscribe implements Observable.OnSubscribe {

    final String pageName;

    final String eventId;

    EventOnSubscribe(String pageName, String eventId) {
        this.pageName = pageName;
        this.eventId = eventId;
    }

    @Override
    public void call(Object o) {
        saveEvent((Subscriber) o);
    }

    public void saveEvent(Subscriber<? super String> observer) {
        // When storage is not mounted, the write is skipped but completion still follows.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Map params = new HashMap<>();
            // Unlike page records, the page name is stored as given, without the PAGE_NAME_MAP
            // lookup.
            params.put("pn", pageName);
            params.put("id", eventId);
            params.put("type", 2);
            // This time is read when the write runs on the io thread, not when recordEvent was
            // called.
            params.put("ct", System.currentTimeMillis());

            Gson gson = new Gson();
            FileUtils.writeFile(Environment.getExternalStorageDirectory() + "/" +
                    StatisticsConfig.FILE_NAME, gson.toJson(params), true);
        }
        observer.onCompleted();
    }
}
