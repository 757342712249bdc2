package com.android.icredit.ui.person;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.icredit.AppApplication;
import com.android.icredit.AppRun;
import com.android.icredit.R;
import com.android.icredit.appmodel.person.LoginVO;
import com.android.icredit.appmodel.result.LoginResultVO;
import com.android.icredit.ui.MainMenuActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.pririnex.icredit.appapi.utils.UserPerference;
import com.pririnex.icredit.appcore.actionimpl.persionimpl.LoginActionImpl;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;

/** The Me tab as a user reaches it: logged in, main menu, Me tab, one row tapped. */
final class Me {
    private Me() {
    }

    /**
     * A fresh server (its state in memory starts again) on the sample data with the test's own data under the
     * given name when one is given: items added to a list (e.g. orders bought before), or an object in place.
     */
    static void serve(String name, String json) {
        try {
            JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(AppRun.SAMPLE.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonElement items = name == null ? null : new JsonParser().parse(json);
            if (items != null && items.isJsonArray() && data.has(name)) {
                data.getAsJsonArray(name).addAll(items.getAsJsonArray());
            } else if (items != null) {
                data.add(name, items);
            }
            File file = File.createTempFile("data", ".json");
            Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
            AppRun.serve(file);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in through the app's own login action, and stores the login as the login screen does. */
    static void login(String phone, String password) {
        AppRun.Answer<LoginResultVO> answer = new AppRun.Answer<>();
        new LoginActionImpl().login("2", "1", phone, password, "", "", answer);
        LoginVO loginVO = answer.await().result.getUserInfo();
        AppApplication.getInstance().setLoginVO(loginVO);
        UserPerference.getInstance().saveLoginVO(loginVO);
        EventBus.getDefault().post(loginVO);
    }

    /**
     * The main looper run while its clock moves on as frames would (the paused looper's clock stands still
     * otherwise, and a pull-to-refresh header that animates on it would never come to rest).
     */
    static void runWithClock(long millis) {
        AppRun.run(millis);
    }

    /** The main menu on the Me tab. */
    static Activity tab() {
        Activity menu = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MainMenuActivity.class));
        menu.findViewById(R.id.tv_bottombar_person).performClick();
        AppRun.run(100);
        return menu;
    }

    /** A tap, and the main looper run after it (ButterKnife's click listeners take one tap per frame). */
    static void click(View v) {
        v.performClick();
        AppRun.run(0);
    }

    /** The text of the last toast, also of the app's own toasts (ToolToast) that show a view. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : t.getView() != null ? TextUtils.join("", AppRun.texts(t.getView())) : ShadowToast.getTextOfLatestToast();
    }

    /** The next screen the app started from any context (fragments start theirs through the application). */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The page of a screen's tabs (a view pager vp_entinvest), as the pager made it. */
    static Fragment page(Activity a, int i) {
        return ((FragmentPagerItemAdapter) ((ViewPager) a.findViewById(R.id.vp_entinvest)).getAdapter()).getPage(i);
    }

    /** The screen that a row of the Me tab opens. */
    static Activity open(Activity menu, int row) {
        menu.findViewById(row).performClick();
        return AppRun.next(menu, 2000);
    }
}
