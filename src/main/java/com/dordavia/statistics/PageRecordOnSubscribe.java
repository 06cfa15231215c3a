/*
 * Writes one page-view record as JSON to the statistics file on external storage, then completes
 * the subscriber. The record holds a caller-supplied name, start time and end time, plus optional
 * url, kind and from fields. The name is replaced by its PAGE_NAME_MAP value when it is a key.
 */
package com.dordavia.statistics;

import android.os.Environment;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dordavia.prefs.FileUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

final class PageRecordOnSubscribe implements Observable.OnSubscribe {

    final String pageName;

    final long startTime;

    final long endTime;

    final String url;

    final int kind;

    final String from;

    PageRecordOnSubscribe(String pageName, long startTime, long endTime, String url, int kind, String from) {
        this.pageName = pageName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.url = url;
        this.kind = kind;
        this.from = from;
    }

    @Override
    public void call(Object o) {
        saveRecord((Subscriber) o);
    }

    public void saveRecord(Subscriber<? super String> observer) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String pn = StatisticsConfig.PAGE_NAME_MAP.containsKey(pageName) ?
                    StatisticsConfig.PAGE_NAME_MAP.get(pageName) : pageName;
            Map params = new HashMap<>();
            params.put("pn", pn);
            params.put("st", startTime);
            params.put("et", endTime);
            params.put("type", 1);

            // TextUtils.isEmpty is true for both null and "". So, for example, a null url, kind 0
            // and an empty from leave only pn, st, et and type in the record.
            if (!TextUtils.isEmpty(url))
                params.put("url", url);

            if (kind != 0)
                params.put("kind", kind);

            if (!TextUtils.isEmpty(from))
                params.put("from", from);

            Gson gson = new Gson();
            FileUtils.writeFile(Environment.getExternalStorageDirectory() + "/" +
                    StatisticsConfig.FILE_NAME, gson.toJson(params), true);
        }
        // Completion is signaled whether or not anything was written.
        observer.onCompleted();
    }
}
