package com.android.icredit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.icredit.appmodel.person.LoginVO;
import com.android.icredit.appmodel.result.LoginResultVO;
import com.android.icredit.stubserver.StubServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pririnex.icredit.appapi.utils.UserPerference;
import com.pririnex.icredit.appcore.actionimpl.persionimpl.LoginActionImpl;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.pririnex.icredit.appsdk.SdkHelper;
import com.pririnex.icredit.appsdk.cache.DiskCache;
import com.pririnex.icredit.appsdk.exception.ApiException;
import com.pririnex.icredit.appsdk.utils.SdkPreference;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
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

    /** The sample data, for a test to add its own to before it serves them. */
    public static JsonObject sample() {
        try {
            return new JsonParser().parse(new String(Files.readAllBytes(SAMPLE.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** serve(File) with these data, in a file of their own: a fresh server (its state in memory starts again). */
    public static void serve(JsonObject data) {
        try {
            File file = File.createTempFile("data", ".json");
            Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
            serve(file);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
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
            until(() -> answered, 10000);
            return this;
        }
    }

    /**
     * Each test logged out with no local history (the stored login and the database outlive a test's Application),
     * and ButterKnife's clicks on (a static switch that a click turns off until the looper runs).
     */
    public static void fresh() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(AppApplication.class, "daoMaster", null);
        ReflectionHelpers.setStaticField(AppApplication.class, "daoSession", null);
        UserPerference.getInstance().saveUserInfoJson("");
        AppApplication.getInstance().setLoginVO(null);
    }

    /** Logs in through the app's own login action, and keeps the login as the login screen does. */
    public static LoginVO login(String phone, String password) {
        Answer<LoginResultVO> answer = new Answer<>();
        new LoginActionImpl().login("2", "1", phone, password, "", "", answer);
        LoginVO loginVO = answer.await().result.getUserInfo();
        AppApplication.getInstance().setLoginVO(loginVO);
        UserPerference.getInstance().saveLoginVO(loginVO);
        EventBus.getDefault().post(loginVO);
        return loginVO;
    }

    /** The main looper run until the condition holds, for the given milliseconds at most. */
    public static void until(BooleanSupplier done, long millis) {
        for (long end = System.currentTimeMillis() + millis; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            run(20);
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

    /** The URL an H5 page asked its WebView to load. */
    public static String url(Activity h5) {
        return shadowOf(web(h5)).getLastLoadedUrl();
    }

    /** The WebView of an H5 page (BaseH5Activity, BaseH5PullActivity or a page of its own). */
    public static WebView web(Activity h5) {
        return ReflectionHelpers.getField(h5, "wvContainer");
    }

    /** The text of the last toast, also of the app's own toasts (ToolToast) that show a view. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : t.getView() != null ? TextUtils.join("", texts(t.getView())) : ShadowToast.getTextOfLatestToast();
    }

    /** A content provider of the device that answers nothing; a test's own overrides what the app asks of it. */
    public abstract static class Provider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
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
