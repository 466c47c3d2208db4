package com.obdenix.uubaoku;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdenix.uubaoku.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

/**
 * Base of the Robolectric tests: the stand-in server runs before the Application is created, so App
 * points AppUrls at it; screens are started as Android starts them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * Statics that outlive a test in the shared sandbox: the pay popup (one instance, reused while it
     * shows) and the context the app starts screens from (an earlier test's Application).
     */
    @Before
    public void dropStaticsOfEarlierTests() throws Exception {
        Field f = com.base.widget.PayPopup.class.getDeclaredField("instance");
        f.setAccessible(true);
        android.widget.PopupWindow left = (android.widget.PopupWindow) f.get(null);
        if (left != null && left.isShowing()) {
            left.dismiss();
        }
        f.set(null, null);
        com.obdenix.oss.core.util.ContextHolder.init(RuntimeEnvironment.getApplication());
        // SMS codes an earlier test sent and never used: a test reading "the code of this phone" would get those first
        com.obdenix.uubaoku.stubserver.Store.table("coreSmsCodes").clear();
        // The animation clock keeps the last time read outside a frame; after a test that set the
        // clock to today, a list's scroll started in a frame would never end. A read now resets it.
        android.view.animation.AnimationUtils.currentAnimationTimeMillis();
        // The screens' click guards (RxView.clicks(...).throttleFirst(...)) read the computation
        // scheduler's clock. Here it is real time plus the main looper's clock, which the test runs
        // on, so a test waits a guard out with letTimePass instead of sleeping.
        rx.plugins.RxJavaHooks.setOnComputationScheduler(s -> s instanceof GuardClock ? s : new GuardClock(s));
    }

    /** The computation scheduler with a clock of real time plus the main looper's time. */
    private static final class GuardClock extends rx.Scheduler {
        private final rx.Scheduler real;

        GuardClock(rx.Scheduler real) {
            this.real = real;
        }

        @Override
        public Worker createWorker() {
            return real.createWorker();
        }

        @Override
        public long now() {
            return System.currentTimeMillis() + android.os.SystemClock.uptimeMillis();
        }
    }

    /** Lets time pass on the main looper's clock, running what falls due (a user waiting that long). */
    public static void letTimePass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /**
     * Lets the server calls a test left running answer while its screens still live: an answer
     * posted to the main looper after the test, or a layout frame still pending, would run in the
     * next test's set-up (Robolectric keeps the Choreographer's queued callbacks).
     */
    @After
    public void settleServerCalls() throws Exception {
        closeStartedScreens();
        long end = System.currentTimeMillis() + 5_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            int running = 0;
            for (Field f : com.obdenix.uubaoku.api.ServiceFactory.class.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == OkHttpClient.class) {
                    f.setAccessible(true);
                    OkHttpClient c = (OkHttpClient) f.get(null);
                    running += c == null ? 0 : c.dispatcher().runningCallsCount();
                }
            }
            if (running == 0 || System.currentTimeMillis() > end) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                quitLeftHandlerThreads();
                return;
            }
            Thread.sleep(20);
        }
    }

    /**
     * Looper threads the test's screens started and never stopped (the location SDK's client
     * threads, one per screen that asks for the location): each wakes at every tick of the shared
     * clock, so dozens of them left by earlier classes slow later tests past their timeouts.
     */
    private static void quitLeftHandlerThreads() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof android.os.HandlerThread && t.isAlive() && !"queued-work-looper".equals(t.getName())) {
                ((android.os.HandlerThread) t).quit();
            }
        }
    }

    /** Runs the main looper, its clock going on as time passes (so layout frames and posted delays run), until cond holds; fails after 10 s. */
    public static void waitFor(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        int held = StubServer.ANSWERING.getHoldCount(); // a wait inside another's condition lets the server answer meanwhile
        for (int i = 0; i < held; i++) {
            StubServer.ANSWERING.unlock();
        }
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                StubServer.ANSWERING.lock(); // the condition reads the Store between the server's answers
                try {
                    if (cond.getAsBoolean()) {
                        return;
                    }
                } finally {
                    StubServer.ANSWERING.unlock();
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for " + what);
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        } finally {
            for (int i = 0; i < held; i++) {
                StubServer.ANSWERING.lock();
            }
        }
    }

    /** Starts an activity through its whole start (create, start, resume, visible). */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        STARTED.add(c);
        return c.setup().get();
    }

    private static final java.util.List<ActivityController<?>> STARTED = new java.util.ArrayList<>();

    /**
     * Ends the screens the test started, as Android does when they go: left alive, they stay in
     * BaseActivity's stack, their EventBus and server subscriptions and their views' frame callbacks
     * (a list's scroll still running) go on into the next tests.
     */
    private static void closeStartedScreens() {
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            ActivityController<?> c = STARTED.get(i);
            if (c.get().isDestroyed()) {
                continue;
            }
            try {
                c.pause().stop();
            } catch (RuntimeException ignored) {
                // already paused or stopped by the app itself
            }
            try {
                c.destroy();
            } catch (RuntimeException ignored) {
                // a screen whose onDestroy fails outside its job
            }
        }
        STARTED.clear();
    }

    /**
     * The activity the app started next from the given one (through its own or the Application's
     * startActivity), launched for real.
     */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next == null || next.getComponent() == null
                || !expected.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return launch(expected, next);
    }

    /** The stand-in server's route for a path, so that a test that swaps it can put it back. */
    @SuppressWarnings("unchecked")
    public static StubServer.Route currentRoute(String path) throws ReflectiveOperationException {
        Field routes = StubServer.class.getDeclaredField("ROUTES");
        routes.setAccessible(true);
        return ((java.util.Map<String, StubServer.Route>) routes.get(null)).get(path.toLowerCase(java.util.Locale.ROOT));
    }

    /** The visible text of a view tree, one line per TextView (and its subclasses). */
    public static String visibleText(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                sb.append(t).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }
}
