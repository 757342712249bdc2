package com.android.icredit.ui.enterpirse;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.android.icredit.AppRun;
import com.android.icredit.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The detail page and its sub-pages as a user reaches them: the page loaded, a section row tapped, a list row tapped. */
final class EntPages {
    static final String YUNTU = "3f2a1b0c9d8e7f6a5b4c3d2e1f0a9b81", MINGCHUAN = "7c6d5e4f3a2b1c0d9e8f7a6b5c4d3e82";
    /** The page's four sections, in the order it adds them. */
    static final int BASIC = 0, MONITOR = 1, PROPERTY = 2, DEVELOP = 3;

    private EntPages() {
    }

    /** The page as a search result opens it; the detail job is polled until the enterprise is bound. */
    static EntInfoActivity open(String unique) {
        EntInfoActivity page = (EntInfoActivity) AppRun.start(new Intent(RuntimeEnvironment.getApplication(),
                EntInfoActivity.class).putExtra("unique", unique));
        AppRun.until(() -> page.company != null, 10000);
        return page;
    }

    /** The sub-page that a row of a section opens. */
    static Activity row(EntInfoActivity page, int section, int row) {
        page.llMudleParent.getChildAt(section).findViewById(row).performClick();
        Activity sub = AppRun.next(page, 3000);
        assertNotNull("no page from the row", sub);
        return sub;
    }

    /** A list page's list, once its first page came. */
    static ListView list(Activity page) {
        return list(page.getWindow().getDecorView());
    }

    /** The list of a list page or tab under this view, once its first page came. */
    static ListView list(View root) {
        ListView list = (ListView) root.findViewById(R.id.lv_baselists_enterprise);
        AppRun.until(() -> list.getAdapter() != null, 5000);
        return list;
    }

    /** Texts of a list's rows as the list lays them out. */
    static List<String> rows(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return AppRun.texts(list);
    }

    /** The page that a list row opens (the position counts the list's own rows, not its headers). */
    static Activity item(Activity page, ListView list, int position) {
        int at = list.getHeaderViewsCount() + position;
        list.performItemClick(null, at, list.getItemIdAtPosition(at));
        return AppRun.next(page, 3000);
    }

    /** What the page's own script gets from the app through androidForJS.getJson4group(). */
    static String bridge(Activity h5) {
        return ReflectionHelpers.callInstanceMethod(shadowOf(AppRun.web(h5)).getJavascriptInterface("androidForJS"), "getJson4group");
    }

    /** Texts of every group and child of an expandable list, as its adapter builds them. */
    static List<String> rows(ExpandableListView list) {
        ExpandableListAdapter a = list.getExpandableListAdapter();
        List<String> out = new ArrayList<>();
        for (int g = 0; g < a.getGroupCount(); g++) {
            out.addAll(AppRun.texts(a.getGroupView(g, true, null, list)));
            for (int c = 0; c < a.getChildrenCount(g); c++) {
                out.addAll(AppRun.texts(a.getChildView(g, c, c == a.getChildrenCount(g) - 1, null, list)));
            }
        }
        return out;
    }
}
