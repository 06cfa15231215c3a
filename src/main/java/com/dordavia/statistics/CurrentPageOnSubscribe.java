package com.dordavia.statistics;

import android.os.Environment;

import com.google.gson.Gson;
import com.dordavia.prefs.FileUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * This reads StatisticsTracker's static fields at run time on the io thread, so it stores the
 * values current then, not the values at the time of the call.
 */
final class CurrentPageOnSubscribe implements Observable.OnSubscribe {

    @Override
    public void call(Object o) {
        saveCurrentRecord((Subscriber) o);
    }

    public void saveCurrentRecord(Subscriber<? super String> observer) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String pn = StatisticsConfig.PAGE_NAME_MAP.containsKey(StatisticsTracker.currentPage) ?
                    StatisticsConfig.PAGE_NAME_MAP.get(StatisticsTracker.currentPage) : StatisticsTracker.currentPage;
            Map<String, Object> params = new HashMap<>();
            params.put("pn", pn);
            // No check is made that start precedes end; a missing startPage leaves st at 0 or at
            // an older page's time.
            params.put("st", StatisticsTracker.pageStartTime);
            params.put("et", StatisticsTracker.pageEndTime);
            params.put("type", 1);

            Gson gson = new Gson();
            FileUtils.writeFile(Environment.getExternalStorageDirectory() + "/" +
                    StatisticsConfig.FILE_NAME, gson.toJson(params), true);
        }
        observer.onCompleted();
    }
}
