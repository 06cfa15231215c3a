package com.dordavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import backend.BackendServer;

import com.dordavia.base.ActivityManager2;
import com.dordavia.entity.ServerDomain;
import com.dordavia.prefs.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Base of the app's tests: one backend replacement per JVM, the app pointed at it, and navigation helpers. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppTestBase.FrameworkTabHost.class, AppTestBase.FrameworkTabSpec.class})
public abstract class AppTestBase {
    /** The backend replacement every test talks to (started once). */
    protected static BackendServer server;
    /** The activity the helpers last brought up (startApp/next). */
    protected ActivityController<? extends Activity> current;
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<ActivityController<? extends Activity>>();

    /** Starts the server once, points the app's stored server domain at it, resets leftover app singletons. */
    @Before
    public void setUpApp() throws Exception {
        synchronized (AppTestBase.class) {
            if (server == null) {
                server = BackendServer.start(0);
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        // singletons made in an earlier test keep that test's Application: point them at this one
        ReflectionHelpers.setField(AppPreferences.getInstance(), "context", app);
        ((List<?>) ReflectionHelpers.getField(ActivityManager2.getInstance(), "activities")).clear();
        // the local broadcast manager kept from an earlier test delivers on that test's looper
        ReflectionHelpers.setStaticField(android.support.v4.content.LocalBroadcastManager.class, "mInstance", null);
        ServerDomain domain = new ServerDomain();
        domain.setServerName("backend");
        domain.setZrbDomain(server.baseUrl());
        domain.setAccountDomain(server.baseUrl());
        domain.setRootDomain(server.baseUrl());
        domain.setWapDomain(server.baseUrl());
        AppPreferences.getInstance().saveServerDomain(domain);
        runStartedServices();
    }

    /** Closes the activities the test opened, so their bus subscriptions don't reach the next test. */
    @After
    public void closeActivities() {
        while (!opened.isEmpty()) {
            close(opened.remove(opened.size() - 1));
        }
        current = null;
    }

    /** The app reports the device one second after a log-in; that report is let out in this test, not the next. */
    @After
    public void letTheDeviceReportGo() throws InterruptedException {
        long wait = server.store.lastSessionStart + 1500 - System.currentTimeMillis();
        if (wait > 0) {
            Thread.sleep(wait);
        }
    }

    private static void close(ActivityController<? extends Activity> controller) {
        try {
            controller.close();
        } catch (RuntimeException ignored) {
        }
    }

    /** Runs the services the app has started (e.g. InitializeService from ZRBV5App.onCreate) to the end. */
    protected void runStartedServices() throws Exception {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            Service service = Robolectric.buildService(cls, intent).create().startCommand(0, 1).get();
            if (service instanceof IntentService) {
                shadowOf((Looper) ReflectionHelpers.getField(service, "mServiceLooper")).idle();
            }
        }
    }

    /** Launches the manifest's launcher activity as Android does (screens of an earlier start closed), lets its timeout pass and returns the screen reached. */
    protected Activity startApp() throws Exception {
        closeActivities();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", launch);
        current = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        opened.add(current);
        runStartedServices();
        for (int ms = 0; ms < 10000 && !hasStartedActivity(); ms += 100) {
            passTime(100);
        }
        return next();
    }

    /** Whether an activity start is waiting to be followed with next(). */
    protected boolean hasStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    /** Follows the next started activity as Android would: builds it from the app's Intent (or hands the Intent to an open singleTask/singleTop one), pauses the previous one and destroys it when finished. */
    protected Activity next() throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return hasStartedActivity();
            }
        });
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<? extends Activity> previous = current;
        if (previous != null) {
            previous.pause();
        }
        ActivityController<? extends Activity> open = reusable(intent);
        if (open != null) {
            // singleTask / singleTop: the open instance gets the Intent (onNewIntent) and comes to the front
            open.newIntent(intent);
            if (open != previous) {
                open.restart();
            }
            open.resume();
            for (int i = opened.size() - 1; opened.get(i) != open; i--) {
                close(opened.remove(i));
            }
            current = open;
            idle();
            return current.get();
        }
        current = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        opened.add(current);
        if (previous != null) {
            previous.stop();
            if (previous.get().isFinishing()) {
                previous.destroy();
            }
        }
        idle();
        return current.get();
    }

    /** The open instance that a singleTask (or singleTop, when on top) activity's Intent goes to, or null. */
    private ActivityController<? extends Activity> reusable(Intent intent) throws Exception {
        int mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        for (int i = opened.size() - 1; i >= 0; i--) {
            Activity a = opened.get(i).get();
            if (a.getClass().getName().equals(intent.getComponent().getClassName()) && !a.isFinishing() && !a.isDestroyed()
                    && (mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_TOP && opened.get(i) == current)) {
                return opened.get(i);
            }
        }
        return null;
    }

    /** The back key: the current screen handles it, and when it has finished, the screen below comes back. */
    protected void back() {
        activity().onBackPressed();
        idle();
        if (activity().isFinishing()) {
            opened.remove(current);
            close(current);
            // the nearest screen below that is still there (logIn leaves its finished login screen in the list)
            int below = opened.size() - 1;
            while (opened.get(below).get().isDestroyed()) {
                below--;
            }
            current = opened.get(below);
            current.restart().resume();
            idle();
        }
    }

    /** next(), checking that the started activity is of the given class. */
    protected <T extends Activity> T next(Class<T> cls) throws Exception {
        Activity activity = next();
        assertEquals(cls, activity.getClass());
        return cls.cast(activity);
    }

    /** Runs the main looper's due tasks (Rx mainThread, handlers, async-http callbacks). */
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper (giving background requests real time) until the condition holds; fails after 30 s. */
    protected void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached in 30 s");
            }
            Thread.sleep(10);
        }
    }

    /** Waits until some shown view of the current activity contains the text. */
    protected void waitForText(final String text) throws Exception {
        try {
            waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return texts().toString().contains(text);
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" on " + activity().getClass().getSimpleName() + ": " + texts());
        }
    }

    /** Lets ms of the app's clock pass in 100 ms steps, each giving background work 10 ms of real time. */
    protected void passTime(long ms) throws Exception {
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, ms - t)));
        }
    }

    /** The current activity. */
    protected Activity activity() {
        return current.get();
    }

    /** The texts of the shown TextViews (buttons, fields) of the current activity, in layout order. */
    protected List<String> texts() {
        List<String> out = new ArrayList<String>();
        for (TextView view : shownTextViews()) {
            out.add(view.getText().toString());
        }
        return out;
    }

    /** The shown TextViews with a text of the current activity, in layout order. */
    private List<TextView> shownTextViews() {
        List<TextView> out = new ArrayList<TextView>();
        collect(activity().getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<TextView> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The text of the TextView with this id in the current activity. */
    protected String text(int id) {
        return ((TextView) activity().findViewById(id)).getText().toString();
    }

    /** Types text into the field (EditText) with this id. */
    protected void type(int id, String text) {
        ((TextView) activity().findViewById(id)).setText(text);
        idle();
    }

    /** Clicks the view with this id in the current activity, as a user can only where it shows, and idles. */
    protected void click(int id) {
        View view = activity().findViewById(id);
        assertNotNull("no view " + id, view);
        assertTrue("view " + activity().getResources().getResourceEntryName(id) + " is not shown", view.isShown());
        view.performClick();
        idle();
    }

    /** Taps the shown text (a row's label) as a user does: the tap lands on its nearest clickable parent. */
    protected void clickLabel(String text) {
        for (TextView view : shownTextViews()) {
            if (text.equals(view.getText().toString())) {
                clickable(view).performClick();
                idle();
                return;
            }
        }
        fail("no \"" + text + "\" on " + activity().getClass().getSimpleName() + ": " + texts());
    }

    /** The view or its nearest clickable parent. */
    protected static View clickable(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The text of the latest toast (the app's own toasts carry it in R.id.tvMsg of their view), or null. */
    protected static String lastToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null && toast.getView().findViewById(R.id.tvMsg) != null) {
            return ((TextView) toast.getView().findViewById(R.id.tvMsg)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the latest toast says this. */
    protected void waitForToast(final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(lastToast());
            }
        });
    }

    /**
     * Logs in through the app's login screen (opened as AppUtils.startLogin opens it; the server gets the user first if
     * needed) until the session is stored, then comes back to the screen it started from (startApp() first when none).
     * The gesture set-up that the app opens after a log-in is left out.
     */
    protected void logIn(String mobile, String password) throws Exception {
        if (server.user(mobile) == null) {
            server.addUser(mobile, password);
        }
        if (current == null) {
            startApp();
        }
        ActivityController<? extends Activity> from = current;
        com.dordavia.custom.AppUtils.startLogin(activity());
        next(com.dordavia.ui.LoginActivity.class);
        type(R.id.userName, mobile);
        type(R.id.password, password);
        click(R.id.login);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return AppPreferences.getInstance().hasSessionKey() && hasStartedActivity();
            }
        });
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        current.pause().stop().destroy();
        current = from;
        from.restart().resume();
        idle();
    }

    /** The guide's "enter" after logIn on the first start: the main screen, without the gesture set-up it opens for the new session (logIn leaves that out too). */
    protected void enterMain() throws Exception {
        click(R.id.btn_start);
        next(com.dordavia.MainActivity.class);
        Intent gesture = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (gesture != null && com.dordavia.GesturePasswordActivity.class.getName().equals(gesture.getComponent().getClassName())) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }

    /** The home screen, entered from the first-run guide, once it has the account key the image codes are drawn for. */
    protected void openHome() throws Exception {
        startApp();
        enterMain();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return AppPreferences.getInstance().getAccountKey() != null;
            }
        });
    }

    /** Lets the framework's own TabHost run: Robolectric's ShadowTabHost adds tab indicators to the host, not its TabWidget. */
    @Implements(TabHost.class)
    public static class FrameworkTabHost extends ShadowViewGroup {
    }

    /** The framework's own TabSpec, which FrameworkTabHost needs (its shadow keeps indicators to itself). */
    @Implements(TabHost.TabSpec.class)
    public static class FrameworkTabSpec {
    }
}
