/*
 * Writes one page-view record, built from StatisticsTracker's current page and its start and end
 * times, as JSON to the statistics file on external storage, then completes the subscriber.
 */
package com.dordavia.statistics;

import android.os.Environment;

import com.google.gson.Gson;
import com.dordavia.prefs.FileUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * This takes StatisticsTracker's static fields when it is made, inside saveCurrentPage, so a
 * startPage that comes before the io thread runs does not change the stored record.
 */
final class CurrentPageOnSubscribe implements Observable.OnSubscribe {

    private final String page = StatisticsTracker.currentPage;
    private final long startTime = StatisticsTracker.pageStartTime;
    private final long endTime = StatisticsTracker.pageEndTime;

    @Override
    public void call(Object o) {
        saveCurrentRecord((Subscriber) o);
    }

    public void saveCurrentRecord(Subscriber<? super String> observer) {
        // When external storage is not mounted, nothing is written, but the subscriber still
        // completes, so the caller sees the same outcome either way.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // A name that is a key of PAGE_NAME_MAP is written as its value, for example the key
            // mapped to "ProductFragment" is stored as "ProductFragment". Any other name is
            // written unchanged.
            String pn = StatisticsConfig.PAGE_NAME_MAP.containsKey(page) ?
                    StatisticsConfig.PAGE_NAME_MAP.get(page) : page;
            Map<String, Object> params = new HashMap<>();
            params.put("pn", pn);
            // These are milliseconds taken from System.currentTimeMillis in StatisticsTracker.
            // Type 1 marks a page record, the same as PageRecordOnSubscribe; events use 2.
            params.put("st", startTime);
            params.put("et", endTime);
            params.put("type", 1);

            // The params are a HashMap, so the key order in the JSON is not fixed.
            Gson gson = new Gson();
            FileUtils.writeFile(Environment.getExternalStorageDirectory() + "/" +
                    StatisticsConfig.FILE_NAME, gson.toJson(params), true);
        }
        // No value is emitted, only completion.
        observer.onCompleted();
    }
}
