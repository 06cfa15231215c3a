package com.dordavia.access;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dordavia.custom.GestureDrawView;
import com.dordavia.custom.LockDot;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Finds the id-less views of the access screens (bound by their binding classes) and draws gestures as a finger does. */
final class Views {
    private Views() {
    }

    /** The shown views of a class in layout order. */
    static <T extends View> List<T> all(Activity activity, Class<T> cls) {
        return all(activity.getWindow().getDecorView(), cls);
    }

    static <T extends View> List<T> all(View root, Class<T> cls) {
        List<T> out = new ArrayList<T>();
        collect(root, cls, out);
        return out;
    }

    private static <T extends View> void collect(View view, Class<T> cls, List<T> out) {
        // Hidden views and everything under them are skipped. Field indexes count only visible
        // views, so a view that shows or hides shifts the numbering.
        if (!view.isShown()) {
            return;
        }
        if (cls.isInstance(view)) {
            out.add(cls.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), cls, out);
            }
        }
    }

    /** The root of the showing dialog (latest first) whose texts contain this, or null. */
    static View dialog(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searching latest first lets a dialog on top win over an older one with the same text.
        for (int i = shown.size() - 1; i >= 0; i--) {
            // Dismissed dialogs stay in the shadow's list; only the ones still showing are
            // searched.
            if (shown.get(i).isShowing()) {
                View root = shown.get(i).getWindow().getDecorView();
                for (TextView view : all(root, TextView.class)) {
                    if (view.getText().toString().contains(text)) {
                        return root;
                    }
                }
            }
        }
        return null;
    }


    /** Types into the index-th shown text field. */
    static void type(Activity activity, int index, String text) {
        all(activity, EditText.class).get(index).setText(text);
        // Runs the work the text change posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the shown view whose text is exactly this. */
    static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    static void click(View root, String text) {
        for (TextView view : all(root, TextView.class)) {
            // An exact match, so a label is not confused with a longer text containing it.
            if (text.equals(view.getText().toString())) {
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no view showing " + text);
    }

    /** Draws the pattern (dots 1-9) on the gesture view of the pager's current page: down on the first dot, over the others, up. */
    static void draw(Activity activity, String pattern) {
        GestureDrawView view = null;
        for (GestureDrawView v : all(activity, GestureDrawView.class)) {
            View page = v;
            // Climbs to the pager's direct child holding this view. Without a pager it climbs to
            // the root.
            while (page.getParent() instanceof View && !(page.getParent() instanceof ViewPager)) {
                page = (View) page.getParent();
            }
            // The current page's left edge is currentItem × page width: item 1 of 720 px pages
            // sits at 720. Pagers keep neighbouring pages shown, so position tells them apart. The
            // first match wins.
            if (view == null && (!(page.getParent() instanceof ViewPager) || page.getLeft() == ((ViewPager) page.getParent()).getCurrentItem() * page.getWidth())) {
                view = v;
            }
        }
        assertNotNull("no gesture view", view);
        // Digit d maps to index d-1, so "1478" touches dots 0, 3, 6 and 7.
        List<LockDot> dots = ReflectionHelpers.getField(view, "dots");
        for (int i = 0; i < pattern.length(); i++) {
            LockDot dot = dots.get(pattern.charAt(i) - '1');
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE,
                    dot.getCenterX(), dot.getCenterY(), 0));
        }
        // Lifting the finger ends the pattern.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
