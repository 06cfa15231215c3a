package com.dordavia.base;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities (base.BaseActivity adds and removes itself) so they can be finished
 * together.
 */
public class ActivityManager2 {
    private static final ActivityManager2 instance = new ActivityManager2();
    private final List<Activity> activities = new ArrayList<Activity>();

    public static ActivityManager2 getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // There is no duplicate check, so an activity added twice needs two removals.
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    // the one added last, or null when none is open
    public Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void finishActivity(Context context) {
        // A Context that is not an Activity is ignored.
        if (context instanceof Activity) {
            activities.remove(context);
            ((Activity) context).finish();
        }
    }

    public void finishAll(Context context) {
        // Works on a copy and clears the list first, since a finishing screen may call
        // removeActivity while the loop runs.
        List<Activity> open = new ArrayList<Activity>(activities);
        activities.clear();
        for (Activity activity : open) {
            // Skips screens that are already finishing, so finish is not called twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishAllActivities(Activity activity) {
        finishAll(activity);
    }

    // Leaving the app by closing every open screen.
    public void exitApp(Context context) {
        finishAll(context);
    }
}
