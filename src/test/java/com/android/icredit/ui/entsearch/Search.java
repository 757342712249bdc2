package com.android.icredit.ui.entsearch;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import com.android.icredit.AppRun;
import com.android.icredit.R;
import com.android.icredit.ui.MainMenuActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The home tab and its searches as a user reaches them; the searches' tests extend it for their set-up. */
public class Search {
    protected Search() {
    }

    /** The data below served, as to a new process. */
    @BeforeClass
    public static void server() {
        AppRun.serve(data());
        AppRun.newProcess();
    }

    @Before
    public void fresh() {
        AppRun.fresh();
    }

    /**
     * The sample data and 25 more enterprises named 分页企业NN (legal person 分页法人), each with a trademark 分页商标NN
     * and an enforced-person record: more than one page (20) for every search.
     */
    static JsonObject data() {
        JsonObject d = AppRun.sample();
        for (int i = 1; i <= 25; i++) {
            String n = String.format("分页企业%02d", i);
            JsonObject e = new JsonParser().parse("{'Unique':'P" + i + "','Name':'" + n + "','OperName':'分页法人','Province':'ZJ','CityCode':330200,"
                    + "'RegistCapi':'" + i + "万元人民币','StartDate':'2001-01-01','ShortStatus':'存续','Industry':{'IndustryCode':'F','SubIndustryCode':52},"
                    + "'Area':{'Province':'浙江省'},'records':{'trademarks':[{'Id':'PT" + i + "','Name':'分页商标" + i + "','IntCls':35,'Status':1,'AppDate':'2016-01-01'}],"
                    + "'zhixing':[{'Id':'PZ" + i + "','Name':'" + n + "','Liandate':'2016-01-01','Anno':'(2016)浙执" + i + "号','Province':'ZJ'}]}}").getAsJsonObject();
            d.getAsJsonArray("enterprises").add(e);
        }
        return d;
    }

    /** The main menu on the home tab, its feed loaded. */
    public static Activity home() {
        Activity menu = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MainMenuActivity.class));
        AppRun.run(500);
        return menu;
    }

    /** The screen that a view of this activity opens, started. */
    public static Activity open(Activity from, int view) {
        from.findViewById(view).performClick();
        Activity next = AppRun.next(from, 3000);
        AppRun.run(300);
        return next;
    }

    /** Lets the main looper's clock pass (the search boxes debounce on it), then runs until answers came. */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        AppRun.run(millis);
    }

    /** Types into a search screen's box and lets the search run. */
    static void type(Activity search, String text) {
        ((EditText) search.findViewById(R.id.edt_entsearch_query)).setText(text);
        pass(300);
        AppRun.run(700);
    }

    /** The intent that this activity started last, or null. */
    public static Intent started(Activity from) {
        AppRun.run(300);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The class name an intent starts. */
    public static String target(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** A tap on the list's row at this position (headers included), as the user makes it. */
    static void tap(ListView list, int position) {
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
        AppRun.run(300);
    }

    /** The list scrolled to its last row and left there: the app's scroll listener sees it come to rest. */
    static void scrollToEnd(ListView list) {
        list.setSelection(list.getCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        AbsListView.OnScrollListener l = ReflectionHelpers.getField(list, "mOnScrollListener");
        l.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        AppRun.run(1000);
    }

    /** The content of the popup window shown last. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The rows' items of a list (headers and footers left out), each by the getter named. */
    static List<String> items(ListView list, String getter) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            Object o = list.getItemAtPosition(i);
            if (o != null) {
                Object v = ReflectionHelpers.callInstanceMethod(o, getter);
                out.add(String.valueOf(v));
            }
        }
        return out;
    }

    /** Back on the history page: the keyword shows as the first tag, and the clear button's dialog empties the page. */
    static void historyShowsAndClears(Activity search, String keyword) {
        type(search, "");
        android.view.ViewGroup tags = (android.view.ViewGroup) search.findViewById(R.id.fl_scankey_contianer);
        org.junit.Assert.assertEquals(keyword, ((android.widget.TextView) tags.getChildAt(0)).getText().toString());
        search.findViewById(R.id.ib_scankey_delete).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
        AppRun.run(300);
        assertTrue(search.findViewById(R.id.rl_searchdata_empty).isShown());
    }
}
