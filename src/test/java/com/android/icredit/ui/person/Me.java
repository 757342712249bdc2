package com.android.icredit.ui.person;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.android.icredit.AppRun;
import com.android.icredit.R;
import com.android.icredit.ui.MainMenuActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.robolectric.RuntimeEnvironment;

/** The Me tab as a user reaches it: logged in, main menu, Me tab, one row tapped. */
final class Me {
    private Me() {
    }

    /**
     * A fresh server (its state in memory starts again) on the sample data with the test's own data under the
     * given name when one is given: items added to a list (e.g. orders bought before), or an object in place.
     */
    static void serve(String name, String json) {
        JsonObject data = AppRun.sample();
        JsonElement items = name == null ? null : new JsonParser().parse(json);
        if (items != null && items.isJsonArray() && data.has(name)) {
            data.getAsJsonArray(name).addAll(items.getAsJsonArray());
        } else if (items != null) {
            data.add(name, items);
        }
        AppRun.serve(data);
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

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void click(Dialog d, int id) {
        click(d.findViewById(id));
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
