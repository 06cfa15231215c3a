/*
 * Records page views and events in a statistics file on external storage. startPage and endPage
 * keep the current page and its times in static fields, and endPage then calls saveCurrentPage,
 * which captures them. recordPage, recordEvent, saveParams and saveCurrentPage each build an
 * Observable around a writer that runs on the io scheduler and report to empty actions on the main
 * thread. readStatistics and clearStatistics work on the same file on the calling thread. Every
 * method locks the class, so field updates and captures do not interleave.
 */
package com.dordavia.statistics;

import android.content.Context;
import android.os.Environment;

import com.dordavia.prefs.FileUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StatisticsTracker {

    /**
     * Names are matched against getSimpleName, so these classes are skipped only by the Context
     * overloads, not when passed to the String overloads.
     */
    private static final List<String> IGNORED_ACTIVITIES = new ArrayList<>(Arrays.asList("CommonWebViewActivity", "PurchaseActivity",
            "ProductActivity", "MainActivity", "CalculateActivity"));

    /**
     * This is shared by all callers; the record written by saveCurrentPage takes these three
     * fields when it is scheduled.
     */
    public static String currentPage = "";

    /**
     * Milliseconds since the epoch. Both stay 0 until the first startPage or endPage call.
     */
    public static long pageStartTime = 0;
    public static long pageEndTime = 0;

    public synchronized static void startPage(String pageName) {
        currentPage = pageName;
        // Overwrites any earlier start, even when the previous page was never ended.
        pageStartTime = System.currentTimeMillis();
    }

    public synchronized static void startPage(Context ctx) {
        // Only the simple name is used, so same-named classes in different packages count as one
        // page.
        String name = ctx.getClass().getSimpleName();
        if (!IGNORED_ACTIVITIES.contains(name)) {
            startPage(name);
        }
    }

    public synchronized static void endPage(String pageName) {
        // The stored name is the one passed here. The start time is whatever the last startPage
        // set, or 0 if none ran.
        currentPage = pageName;
        pageEndTime = System.currentTimeMillis();

        saveCurrentPage();
    }

    public synchronized static void endPage(Context ctx) {
        String name = ctx.getClass().getSimpleName();
        if (!IGNORED_ACTIVITIES.contains(name)) {
            endPage(name);
        }
    }

    public synchronized static void recordPage(long startTime, long endTime, String pageName, String url, int kind, String refer) {
        // The caller's times are written exactly as given, with no unit conversion.
        Observable.create(new PageRecordOnSubscribe(pageName, startTime, endTime, url, kind, refer))
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new PageRecordSuccess(), new PageRecordError());
    }

    /**
     * The write runs on the io scheduler with the static fields as they are now, so a startPage
     * call made before it runs does not change the times that get stored.
     */
    public synchronized static void saveCurrentPage() {
        Observable.create(new CurrentPageOnSubscribe())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EndPageSuccess(), new EndPageError());
    }

    /**
     * 读取页面数据
     */
    public synchronized static String readStatistics() {
        // Stays empty when reading fails, so callers cannot tell a missing file from an empty one.
        String result = "";
        try {
            // Any exception from the read or from toString on its result is swallowed.
            result = FileUtils.readFile(Environment.getExternalStorageDirectory() + "/" +
                                         StatisticsConfig.FILE_NAME, "utf-8").toString();
        } catch (Exception ignored) {
        }

        return result;
    }

    /**
     * 清除页面统计数据
     */
    public synchronized static void clearStatistics() {
        // Runs on the calling thread, so a write already scheduled on the io scheduler can still
        // run after the delete and create the file again.
        FileUtils.deleteFile(Environment.getExternalStorageDirectory() + "/" + StatisticsConfig.FILE_NAME);
    }

    public synchronized static void recordEvent(String pageName, String eventId) {
        // Each call makes its own chain on the io scheduler, so writes from calls close together
        // are not ordered with one another.
        Observable.create(new EventOnSubscribe(pageName, eventId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventSuccess(), new EventError());
    }

    public synchronized static void saveParams(Map<String, Object> params) {
        // The map is handed on without a copy and is serialized later on an io thread.
        Observable.create(new SaveParamsOnSubscribe(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ParamsSuccess(), new ParamsError());
    }

}
