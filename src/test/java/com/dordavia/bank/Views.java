package com.dordavia.bank;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;



import java.util.ArrayList;
import java.util.List;

/** Finds views of a screen by class or by text (the bound views of these screens carry no ids). */
final class Views {
    /**
     * Static helpers only. No instances are made.
     */
    private Views() {
    }

    static <T extends View> List<T> all(View root, Class<T> cls) {
        List<T> out = new ArrayList<T>();
        collect(root, cls, out);
        return out;
    }

    static <T extends View> T first(Activity activity, Class<T> cls) {
        // The search starts at the decor view, so views outside the content layout are found as
        // well.
        List<T> found = all(activity.getWindow().getDecorView(), cls);
        // Fails with the missing class's name instead of an index error from get(0).
        assertNotNull("no " + cls.getSimpleName(), found.isEmpty() ? null : found.get(0));
        return found.get(0);
    }


    /** Clicks the shown view whose text is exactly this. */
    static void clickText(Activity activity, String text) {
        for (TextView view : all(activity.getWindow().getDecorView(), TextView.class)) {
            // Hidden views are skipped. The text must match exactly, and the first match in tree
            // order wins.
            if (view.isShown() && text.equals(view.getText().toString())) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no view \"" + text + "\"");
    }

    /**
     * Depth-first, parent before children, so results follow the order of the view tree.
     */
    private static <T extends View> void collect(View view, Class<T> cls, List<T> out) {
        if (cls.isInstance(view)) {
            out.add(cls.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), cls, out);
            }
        }
    }
}
