package com.android.icredit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.icredit.stubserver.StubServer;
import com.pririnex.icredit.appapi.utils.UserPerference;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.pririnex.icredit.appsdk.SdkHelper;
import com.pririnex.icredit.appsdk.cache.DiskCache;
import com.pririnex.icredit.appsdk.exception.ApiException;
import com.pririnex.icredit.appsdk.utils.SdkPreference;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Runs the app as the launcher would: activities built from the intents the app itself starts. */
public final class AppRun {
    /** The stub server's sample data, as the start command serves it. */
    public static final File SAMPLE = new File("stubs/server/sample-data.json");
    private static File served;
    private static String url;

    static {
        // so that a test that never calls serve (it starts the app through this class) has the sample served
        serve(SAMPLE);
    }

    private AppRun() {
    }

    /**
     * The stub server (stubs/server) with this data, icredit.api.url pointed at it. The app takes the URL at
     * its first request and keeps it, so call this before (e.g. in @BeforeClass): the server starts once per
     * JVM (per Robolectric sandbox) and restarts on its port when the data changes.
     */
    public static synchronized void serve(File data) {
        if (!data.equals(served)) {
            url = StubServer.start(data);
            served = data;
        }
        System.setProperty("icredit.api.url", url);
    }

    /**
     * As a new process: Robolectric makes an Application for each test in one JVM, while the network layer's
     * singletons (SdkHelper and what it inits) keep the first one's context, receivers and preferences. Call
     * before the test's Application is made (@BeforeClass), so that its onCreate inits them again.
     */
    public static void newProcess() {
        for (Class<?> c : new Class<?>[]{SdkHelper.class, SdkPreference.class, UserPerference.class, DiskCache.class}) {
            ReflectionHelpers.setStaticField(c, "instance", null);
        }
    }

    /** A listener that keeps what the action layer hands it; await() runs the main looper until it came. */
    public static class Answer<T> extends SimpleActionListener<T> {
        public T result;
        public ApiException error;
        private boolean answered;

        @Override
        public void onError(ApiException e) {
            super.onError(e);
            error = e;
            answered = true;
        }

        @Override
        public void onSuccess(String jobId, T result) {
            this.result = result;
            answered = true;
        }

        public Answer<T> await() {
            long end = System.currentTimeMillis() + 10000;
            while (!answered && System.currentTimeMillis() < end) {
                run(20);
            }
            return this;
        }
    }

    /**
     * The main looper run for about the given milliseconds, its clock moving on meanwhile as frames would (the
     * paused looper's clock stands still otherwise, and an animation that posts itself, such as a pull-to-refresh
     * header coming to rest, would never end).
     */
    public static void run(long millis) {
        AtomicBoolean running = new AtomicBoolean(true);
        Thread clock = new Thread(() -> {
            while (running.get()) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(16));
                LockSupport.parkNanos(1000000);
            }
        });
        clock.setDaemon(true);
        clock.start();
        try {
            long end = System.currentTimeMillis() + millis;
            do {
                shadowOf(Looper.getMainLooper()).idle();
                sleep(20);
            } while (System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            running.set(false);
        }
    }

    /** The manifest's launcher activity, started as the launcher would. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(launch);
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().visible().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity that {@code from} starts within the time given, started; null when none. */
    public static Activity next(Activity from, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent != null) {
                return start(intent);
            }
            sleep(20);
        }
        return null;
    }

    /** Texts of the shown text views under a view, in layout order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
