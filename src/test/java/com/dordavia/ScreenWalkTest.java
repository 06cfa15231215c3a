/*
 * Walks the app's screens through the AppTestBase helpers and collects layout faults instead of
 * stopping at the first one. Every tap goes through tap(View), which clicks, lets app time pass,
 * follows any started activity and checks the screen and any dialog showing over it. check
 * measures each shown clickable view with content. It notes views of zero size, views clipped or
 * outside the window with no scrolling parent, and views that a touch at their visible middle does
 * not reach. open replays a route from a fresh start, so routes do not depend on each other.
 */
package com.dordavia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Follows the ways in from the start by touch on a 360 x 740 dp phone; each screen's shown controls must be tappable. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest extends AppTestBase {
    /**
     * Faults from the whole walk, reported together by the final assertion.
     */
    private final List<String> faults = new ArrayList<String>();

    /** A phone of its own: the floating notice this walk closes stays closed only for its device id. */
    @Before
    public void setDeviceId() {
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("866000000025001");
    }

    /**
     * Checks the guide, the home tabs, then routes replayed from a fresh start, first logged out
     * and then logged in.
     */
    @Test
    public void screensWithinThreeTouchesOfTheStartCanBeTapped() throws Exception {
        startApp();
        check();
        click(R.id.btn_start);
        next(MainActivity.class);
        // Lets delayed work on the main screen run before it is checked.
        passTime(1000);
        check();
        // the home screen's floating notice comes up over it
        tap(R.id.btn_close);
        for (int tab : new int[] {R.id.TAB_Profit, R.id.TAB_Service, R.id.TAB_Account}) {
            // Switching tabs starts no activity, so click and a check are enough here.
            click(tab);
            check();
        }
        // logged out: the income tab's sign-in and sign-up, the login screen's forgotten password
        open(R.id.TAB_Profit, R.id.loginBtn, R.id.forget_password);
        open(R.id.TAB_Profit, R.id.registerBtn);
        // the home list: a product's detail and its calculator, the buy button, the term list
        open(R.id.TAB_home, "30天定期", R.id.calculate);
        open(R.id.TAB_home, R.id.btnBuy);
        open(R.id.TAB_home, R.id.layout_seemore);
        // the service tab's rows, its phone dialog and its version dialog
        for (int row : new int[] {R.id.customer_phone, R.id.verison_layout, R.id.trends, R.id.activity, R.id.monthlyreport, R.id.notice, R.id.problem,
                R.id.feedback, R.id.about}) {
            open(R.id.TAB_Service, row);
        }
        // logged in: the income and account tabs and the account rows
        startApp();
        logIn("13800009001", "abc12345");
        tap(R.id.TAB_Account);
        // back() returns to the account tab, so the next row is tapped from there.
        for (int row : new int[] {R.id.message_layout, R.id.password_setting}) {
            tap(row);
            back();
        }
        tap(R.id.TAB_Profit);
        // a logged-in user buys from a product's detail
        tap(R.id.TAB_home);
        tap("30天定期");
        tap("立即抢购");
        assertTrue(faults.toString(), faults.isEmpty());
    }

    /** From a new start, taps the views with these ids or labels one after another, following each screen it opens, and checks every screen reached. */
    private void open(Object... steps) throws Exception {
        // Forgets the dialogs of the previous route, so shownDialog sees only those this start
        // shows.
        ShadowDialog.reset();
        startApp();
        passTime(1000);
        // A dialog showing after the start is closed through its btn_close before the route
        // begins.
        if (shownDialog() != null) {
            tap(R.id.btn_close);
        }
        for (Object step : steps) {
            if (step instanceof String) {
                tap((String) step);
            } else {
                tap((Integer) step);
            }
        }
    }

    /** Taps the shown view with this id, follows the screen it opens and checks the screen reached. */
    private void tap(int id) throws Exception {
        View view = shownView(id);
        assertTrue("no shown " + activity().getResources().getResourceEntryName(id) + " on " + activity().getClass().getSimpleName(), view != null);
        tap(view);
    }

    /** Taps the shown text (a row's label or a button's word) where it stands, as tap(id) does. */
    private void tap(String label) throws Exception {
        // Searches the dialog's views when one shows, so a label in a dialog is tapped there and
        // not on the screen beneath.
        for (View view : shownViews()) {
            if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
                tap(clickable(view));
                return;
            }
        }
        throw new AssertionError("no shown \"" + label + "\" on " + activity().getClass().getSimpleName());
    }

    private void tap(View view) throws Exception {
        // The time steps let delayed starts queue before next() follows them, and let the new
        // screen settle before check.
        view.performClick();
        idle();
        passTime(1500);
        if (hasStartedActivity()) {
            next();
            passTime(1000);
        }
        check();
    }

    /** The first shown view with this id (list rows repeat ids). */
    private View shownView(int id) {
        for (View view : shownViews()) {
            if (view.getId() == id) {
                return view;
            }
        }
        return null;
    }

    /** The shown views of the dialog over the screen, or else of the screen, in layout order. */
    private List<View> shownViews() {
        List<View> out = new ArrayList<View>();
        // shownDialog is read twice but returns the same dialog both times, since nothing runs in
        // between.
        collect((shownDialog() != null ? shownDialog().getWindow() : activity().getWindow()).getDecorView(), out);
        return out;
    }

    /** Notes each shown control of the current screen with content that is 0 px, off the screen or not the view a tap on its middle reaches. */
    private void check() {
        check(activity().getWindow().getDecorView());
        if (shownDialog() != null) {
            check(shownDialog().getWindow().getDecorView());
        }
    }

    /** The dialog over the current screen, or null. */
    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private void check(View decor) {
        // The decor view's size is the window in px, with window coordinates starting at 0, 0.
        Rect screen = new Rect(0, 0, decor.getWidth(), decor.getHeight());
        List<View> shown = new ArrayList<View>();
        collect(decor, shown);
        for (View view : shown) {
            // Clickable containers with no visible text, input or picture inside are not checked.
            if (!view.isClickable() || !hasContent(view)) {
                continue;
            }
            // Views without an id are named by their class, and TextViews also by their quoted
            // text.
            String name = activity().getClass().getSimpleName() + " " + (view.getId() > 0 ? activity().getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName() + label(view));
            int[] at = new int[2];
            view.getLocationInWindow(at);
            Rect bounds = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
            Rect visible = new Rect();
            boolean seen = view.getGlobalVisibleRect(visible);
            // When no part of the view shows, getGlobalVisibleRect returns false and the view
            // counts as reaching itself, so only the size and screen checks decide.
            View reached = seen ? hit(decor, visible.centerX(), visible.centerY()) : view;
            // At most one fault per view, checked in this order. Example: a 48 px tall button at y
            // 1470 in the 1480 px window (740 dp at xhdpi) ends at 1518, so outside a scroller it
            // is noted as off the screen.
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name + ": 0 px");
            } else if (!inScroller(view) && (!screen.contains(bounds) || !visible.equals(bounds))) {
                faults.add(name + ": off the screen " + bounds);
            } else if (!within(reached, view)) {
                faults.add(name + ": a tap reaches " + reached);
            }
        }
    }

    private static void collect(View view, List<View> out) {
        // Unlike AppTestBase's collect, this keeps every visible view, and it tests only the
        // view's own visibility, since its parents were tested on the way down.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** An input, a text or a picture, itself or inside. */
    private static boolean hasContent(View view) {
        // Example: a clickable row whose only visible child is an ImageView with a drawable
        // counts; a row whose only TextView is empty does not.
        if (view instanceof EditText || view instanceof TextView && ((TextView) view).getText().length() > 0
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && hasContent(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String label(View view) {
        return view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
    }

    /** Inside a view that scrolls it into sight. */
    private static boolean inScroller(View view) {
        // Stops when the parent is no longer a View, which happens at the view root.
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof HorizontalScrollView || p instanceof AbsListView || p instanceof RecyclerView
                    || p instanceof ViewPager || p instanceof WebView) {
                return true;
            }
        }
        return false;
    }

    /** The view a tap at x, y (window px) goes to: the topmost clickable one there, as the views hand touches down. */
    private static View hit(View view, int x, int y) {
        Rect visible = new Rect();
        // A view that is not visible or does not cover the point cannot take the tap, and neither
        // can its children.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(visible) || !visible.contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            // Children are tried from last to first, because later children are drawn on top and
            // get touches first.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View child = hit(((ViewGroup) view).getChildAt(i), x, y);
                if (child != null) {
                    return child;
                }
            }
        }
        // A non-clickable view at the point passes the tap back to its parent, so the result is
        // the deepest clickable view covering x, y.
        return view.isClickable() ? view : null;
    }

    private static boolean within(View view, View parent) {
        // True when the reached view is the control itself or lies inside it, such as a clickable
        // child within a clickable row.
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v == parent) {
                return true;
            }
        }
        return false;
    }
}
