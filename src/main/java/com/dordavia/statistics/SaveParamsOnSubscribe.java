/*
 * Writes a caller-built map as JSON to the statistics file on external storage, then completes the
 * subscriber whether or not storage was mounted.
 */
package com.dordavia.statistics;

import android.os.Environment;

import com.google.gson.Gson;
import com.dordavia.prefs.FileUtils;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

final class SaveParamsOnSubscribe implements Observable.OnSubscribe {

    /**
     * The caller's map is kept as passed. Changes made to it before the write runs on the io
     * thread show up in the file.
     */
    final Map params;

    SaveParamsOnSubscribe(Map params) {
        this.params = params;
    }

    @Override
    public void call(Object o) {
        saveToFile((Subscriber) o);
    }

    public void saveToFile(Subscriber<? super String> observer) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Gson gson = new Gson();
            FileUtils.writeFile(Environment.getExternalStorageDirectory() + "/" +
                    StatisticsConfig.FILE_NAME, gson.toJson(params), true);
        }
        observer.onCompleted();
    }
}
