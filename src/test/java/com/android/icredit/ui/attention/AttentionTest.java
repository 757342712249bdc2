/*
 * Drives the follows tab end to end against the stub server: login from the tab's prompt, the
 * grouped list, swipe to unfollow, the group page with paging, and group create, rename and
 * delete, plus the rules of AppApplication's cached list. The server data are built once for the
 * class, and the server keeps changes in memory across tests, so each test that changes follows
 * uses its own copied user. Before every test the network singletons and the static token are
 * reset; because the Application is made lazily, the launch in each test inits them again.
 */
package com.android.icredit.ui.attention;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.icredit.AppApplication;
import com.android.icredit.AppRun;
import com.android.icredit.R;
import com.android.icredit.appmodel.enterprise.AttentionGroupVO;
import com.android.icredit.appmodel.enterprise.AttentionVO;
import com.android.icredit.event.ExitLoginEvent;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.utils.AttentionOperateHelper;
import com.android.icredit.view.SlideToDelView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appcore.actionimpl.entimpl.AttentionListActionImpl;
import com.pririnex.icredit.appsdk.utils.GsonUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The follows tab (J16-J19): the sample user 13800000001 with 10 more follows (12, two pages), copies of it (13800000002, 3) for the tests that change them, and 13800000004 following one other enterprise. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AttentionTest {

    @BeforeClass
    public static void server() throws Exception {
        // The sample data are read and extended in memory, then written to a file of their own
        // below.
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(AppRun.SAMPLE.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray users = data.getAsJsonArray("users");
        JsonObject user = users.get(0).getAsJsonObject();
        // Ten extra enterprises, extra0 to extra9, each also added to the first user's follows:
        // with the sample's two, that makes twelve.
        for (int i = 0; i < 10; i++) {
            JsonObject e = new JsonObject();
            e.addProperty("Unique", "extra" + i);
            e.addProperty("Name", "附加企业" + i);
            data.getAsJsonArray("enterprises").add(e);
            user.getAsJsonArray("follows").add("extra" + i);
        }
        for (int k = 2; k <= 3; k++) {
            // Reparsing the user's JSON gives a deep copy, so changing the copy's guid and phone
            // leaves the original alone.
            JsonObject copy = new JsonParser().parse(user.toString()).getAsJsonObject();
            copy.addProperty("guid", "U800" + k);
            copy.addProperty("phone", "1380000000" + k);
            users.add(copy);
        }
        JsonObject other = new JsonParser().parse(user.toString()).getAsJsonObject();
        other.addProperty("guid", "U8004");
        other.addProperty("phone", "13800000004");
        // This user follows one sample enterprise instead of the twelve.
        other.add("follows", new JsonParser().parse("['7c6d5e4f3a2b1c0d9e8f7a6b5c4d3e82']"));
        users.add(other);
        File file = File.createTempFile("attention", ".json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        AppRun.serve(file);
    }

    /** Each test as a new install in a new process (the Application is made lazily, after this), ButterKnife taking clicks. */
    @Before
    public void newInstall() {
        // Runs before the lazily made Application exists, so that its onCreate inits the reset
        // singletons.
        AppRun.newProcess();
        // Clears any static token that an earlier test in this JVM left.
        BaseActionImpl.token = null;
        // Turns ButterKnife's click switch back on, since an earlier click may have left it off
        // until the looper ran.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Launched to the main menu, the follows tab shown and, given a phone, its login prompt used to log in as it. */
    private static Activity followsTab(String phone) {
        // On a new install the splash leads to the guide, whose skip button opens the main menu.
        Activity guide = AppRun.next(AppRun.launch(), 5000);
        click(guide, R.id.skip_btn);
        Activity menu = AppRun.next(guide, 2000);
        click(menu, R.id.tv_bottombar_attention);
        if (phone != null) {
            logIn(menu, phone);
        }
        // Time for the tab's list request to be answered and shown.
        AppRun.run(1000);
        return menu;
    }

    /** The tab's login prompt used to log in as this phone's user; back on the menu, the tab tapped again. */
    private static void logIn(Activity menu, String phone) {
        click(menu, R.id.login_btn);
        Activity login = AppRun.next(menu, 2000);
        ((TextView) login.findViewById(R.id.edt_phonelogin_phone)).setText(phone);
        // The first tap submits the phone alone; the password field appears afterwards, so the
        // test waits up to five seconds for it.
        click(login, R.id.btn_phonelogin_login);
        AppRun.until(() -> login.findViewById(R.id.edt_phonelogin_password) != null, 5000);
        ((TextView) login.findViewById(R.id.edt_phonelogin_password)).setText("abc12345");
        // The second tap logs in with the sample password.
        click(login, R.id.btn_phonelogin_login);
        AppRun.run(1000);
        assertTrue(login.isFinishing());
        // back on the menu: the tab tapped again (as the menu's resume would, the tab refreshes)
        click(menu, R.id.tv_bottombar_attention);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Even with zero milliseconds, run idles the main looper, sleeps 20 ms and idles it again,
        // so work that the click posted is done.
        AppRun.run(0);
    }

    /** The group page, opened by the tab's "more" row under the first group. */
    private static AttentionMoreActivity openMore(Activity menu) {
        ExpandableListView list = (ExpandableListView) menu.findViewById(R.id.attention_list);
        // Scrolling to the end makes the list build the row holding 更  多, because only visible
        // rows exist as child views.
        list.setSelection(list.getCount() - 1);
        AppRun.run(100);
        for (int i = 0; i < list.getChildCount(); i++) {
            // For each row whose texts include 更  多, its first child takes the tap.
            if (AppRun.texts(list.getChildAt(i)).contains("更  多")) {
                ((ViewGroup) list.getChildAt(i)).getChildAt(0).performClick();
            }
        }
        Activity more = AppRun.next(menu, 2000);
        AppRun.run(1000);
        return (AttentionMoreActivity) more;
    }

    /** The delete button of the first row, as a swipe uncovers it. */
    private static void swipeDeleteFirst(View list) {
        ((ViewGroup) find(list, SlideToDelView.class).getChildAt(0)).getChildAt(1).performClick();
        // The wait lets the unfollow request be answered and the list redrawn; in the first
        // SlideToDelView found, child 0 holds the row's content and child 1 its delete button,
        // which is tapped here without a swipe.
        AppRun.run(1000);
    }

    /** The count of the default group that the server now gives. */
    private static String serverCount() {
        AppRun.Answer<List<AttentionVO>> answer = new AppRun.Answer<>();
        // Asks the server directly through the action layer, so the check sees the server's state
        // and not the screen's.
        new AttentionListActionImpl().getAttentionList("1", "0", answer);
        return answer.await().result.get(0).getFocusPaging().getCount();
    }

    /** J16 */
    @Test
    public void theTabShowsTheFollowsByGroupAndARowOpensTheDetailPage() {
        Activity menu = followsTab("13800000001");
        ExpandableListView list = (ExpandableListView) menu.findViewById(R.id.attention_list);
        assertTrue(list.isGroupExpanded(0));
        // Header texts come first: the group name, its follow count of 12, then extra9, the last
        // follow added, as the first row.
        assertEquals(Arrays.asList("默认分组", "12", "附加企业9"), AppRun.texts(list).subList(0, 3));
        View name = list.getChildAt(0).findViewById(R.id.group_title_name_tv);
        // The group title has been laid out with a height and fits inside the header row.
        assertTrue(name.getHeight() > 0 && name.getBottom() <= list.getChildAt(0).getHeight());
        ((ViewGroup) find(list, SlideToDelView.class).getChildAt(0)).getChildAt(0).performClick();
        // Tapping the first row's content (child 0) starts the detail page for that enterprise.
        Intent detail = shadowOf(menu).getNextStartedActivity();
        assertEquals("com.android.icredit.ui.enterpirse.EntInfoActivity", detail.getComponent().getClassName());
        assertEquals("extra9", detail.getStringExtra("unique"));

        // logged out (as the settings page does once the server confirms), then in as another user: the tab shows hers
        AppApplication.getInstance().setLoginVO(null);
        // With the login cleared and the logout event posted, the tab shows its login prompt
        // again, which is used here to log in as the fourth user.
        EventBus.getDefault().post(new ExitLoginEvent());
        logIn(menu, "13800000004");
        AppRun.run(1000);
        // The fourth user's one follow replaces the first user's twelve.
        assertEquals(Arrays.asList("默认分组", "1", "上海明川贸易有限公司"), AppRun.texts(list).subList(0, 3));
    }

    @Test
    public void loggedOutTheTabPromptsToLogInAndOfflineItOffersARetry() {
        Activity menu = followsTab(null);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.no_login_attention_container).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.attention_list).getVisibility());
        click(menu, R.id.attention_operator_tv);
        // While logged out, the operate button starts no screen.
        assertNull(shadowOf(menu).getNextStartedActivity());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the connection can be restored later in the test.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // Posted directly, in place of the receiver, to tell the tab that the network changed.
        EventBus.getDefault().post(new NetConnectChangedEvent());
        AppRun.run(100);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.no_access_container).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.no_login_attention_container).getVisibility());
        click(menu, R.id.attention_operator_tv);
        // While offline, the operate button only shows this toast.
        assertEquals("网络不可用，请检查网络后重试", AppRun.toast());
        shadowOf(cm).setActiveNetworkInfo(online);
        // With the network back, tapping the no-network view retries and the login prompt returns.
        click(menu, R.id.no_access_container);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.no_login_attention_container).getVisibility());
    }

    /** J17 */
    @Test
    public void swipeDeleteUnfollowsOnTheTabAndOnTheGroupPage() {
        // The second user is a copy, so its deletions leave the first user's twelve follows for
        // the other tests.
        Activity menu = followsTab("13800000002");
        View list = menu.findViewById(R.id.attention_list);
        swipeDeleteFirst(list);
        assertEquals("取消关注成功", AppRun.toast());
        // Unfollowing the first row, extra9, drops the count from 12 to 11 and puts extra8 first.
        assertEquals(Arrays.asList("默认分组", "11", "附加企业8"), AppRun.texts(list).subList(0, 3));
        assertEquals("11", serverCount());

        AttentionMoreActivity more = openMore(menu);
        swipeDeleteFirst(more.findViewById(R.id.lv_baselists_enterprise));
        // On the group page the first row, extra8, goes too, and the server's count falls from 11
        // to 10.
        assertEquals("10", serverCount());
        more.finish();
        AppRun.run(100);
        // Back on the tab, the deletion made on the group page shows: 10 follows, with extra7
        // first.
        assertEquals(Arrays.asList("默认分组", "10", "附加企业7"), AppRun.texts(list).subList(0, 3));
    }

    /** J18 */
    @Test
    public void theGroupPageListsTheGroupsFollowsPageByPage() {
        AttentionMoreActivity more = openMore(followsTab("13800000001"));
        assertEquals("默认分组", ((TextView) more.findViewById(R.id.tv_toolbar_title)).getText().toString());
        ListView list = (ListView) more.findViewById(R.id.lv_baselists_enterprise);
        // The adapter holds one item beyond the enterprises, so the first page has ten of the
        // twelve.
        assertEquals(10, list.getAdapter().getCount() - 1);
        list.setSelection(list.getCount() - 1);
        AppRun.run(100);
        // setSelection reports no scroll state, so the states are reported directly; AbsListView
        // passes a state on only when it differs from the last one, hence touch-scroll before
        // idle.
        for (int state : new int[]{AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL, AbsListView.OnScrollListener.SCROLL_STATE_IDLE}) {
            ReflectionHelpers.callInstanceMethod(AbsListView.class, list, "reportScrollStateChange", ClassParameter.from(int.class, state));
        }
        AppRun.run(1000);
        // The idle state at the end of the list loaded the second page: all twelve rows, and the
        // end-of-list text.
        assertEquals(12, list.getAdapter().getCount() - 1);
        assertTrue(AppRun.texts(list).contains("没有更多了"));
    }

    /** J19 */
    @Test
    public void groupsAreCreatedRenamedAndDeleted() {
        Activity menu = followsTab("13800000003");
        // Once logged in, the tab's operate button opens the group operate page.
        click(menu, R.id.attention_operator_tv);
        AttentionOperateTestActivity page = (AttentionOperateTestActivity) AppRun.next(menu, 2000);
        ListView groups = (ListView) page.findViewById(R.id.attention_group_operate_list_view);

        click(page, R.id.createNewGroup);
        // An empty name gets this toast at once, within a zero-millisecond run.
        assertEquals("请输入组名", submit("", 0));
        submit("客户", 1000);
        assertEquals(Arrays.asList("默认分组", "客户"), names(groups));
        assertEquals(Arrays.asList("默认分组", "客户"), serverGroups());

        // After the page's operate button is tapped, tapping the second group's row opens the
        // rename dialog.
        click(page, R.id.attention_operator_tv);
        // The row sits three levels down inside the list's second child.
        ViewGroup row = (ViewGroup) ((ViewGroup) ((ViewGroup) groups.getChildAt(1)).getChildAt(0)).getChildAt(0);
        row.performClick();
        assertEquals("请输入新的组名", submit("", 0));
        submit("伙伴", 1000);
        assertEquals(Arrays.asList("默认分组", "伙伴"), names(groups));
        assertEquals(Arrays.asList("默认分组", "伙伴"), serverGroups());

        // The row is looked up again after the rename; its third child deletes the group.
        row = (ViewGroup) ((ViewGroup) ((ViewGroup) groups.getChildAt(1)).getChildAt(0)).getChildAt(0);
        row.getChildAt(2).performClick();
        AppRun.run(1000);
        assertEquals(Arrays.asList("默认分组"), names(groups));
        assertEquals(Arrays.asList("默认分组"), serverGroups());
    }

    /** Types the name into the dialog shown and confirms; the toast shown, if any. */
    private static String submit(String name, long wait) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.message)).setText(name);
        dialog.findViewById(R.id.positiveButton).performClick();
        // The wait lets a create or rename request be answered before the toast is read.
        AppRun.run(wait);
        return AppRun.toast();
    }

    private static List<String> names(ListView groups) {
        List<String> shown = new ArrayList<>(AppRun.texts(groups));
        // Removes every delete-button label, so only the group names remain.
        shown.removeAll(Arrays.asList("删除"));
        return shown;
    }

    private static List<String> serverGroups() {
        AppRun.Answer<AttentionGroupVO> answer = new AppRun.Answer<>();
        AttentionOperateHelper.getAttentionGroups(answer);
        List<String> names = new ArrayList<>();
        for (AttentionGroupVO.ResultBean g : answer.await().result.getResult()) names.add(g.getGroup_name());
        return names;
    }

    /** AppApplication's cached list: a new group goes in second place, removals count down, a merged group's follows go to the first. */
    @Test
    public void theCachedListRules() {
        // With the lazy application, getApplication makes it here; this test launches no screen.
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        app.setAttentionList(GsonUtils.gson.<List<AttentionVO>>fromJson("[{follow_group_id:'G0',focusPaging:{count:'2'},focusList:[{company_keyno:'a'},{company_keyno:'b'}]},"
                + "{follow_group_id:'G1',focusPaging:{count:'2'},focusList:[{company_keyno:'c'},{company_keyno:'d'}]}]", new TypeToken<List<AttentionVO>>() {
        }.getType()));
        // Starting from G0 [a, b] and G1 [c, d], each counting 2, the new G2 goes in second place,
        // giving G0, G2, G1.
        app.addAttentionGroup(GsonUtils.gson.fromJson("{result:[{follow_group_id:'G0'},{follow_group_id:'G2'}]}", AttentionGroupVO.class));
        assertEquals("G2", app.getAttentionList().get(1).getFollow_group_id());

        // Unfollowing c takes G1, now third, from 2 to 1.
        app.removeCompanyFocus("c");
        assertEquals("1", app.getAttentionList().get(2).getFocusPaging().getCount());
        // Removing G0's item 0, a, leaves G0 with b and a count of 1.
        app.removeFocusItem("G0", 0);
        assertEquals("1", app.getAttentionList().get(0).getFocusPaging().getCount());

        // Merging G1 moves d into G0, giving b, d and a count of 1 + 1 = 2; merging the empty G2
        // adds nothing and leaves one group.
        app.mergeGroup("G1");
        app.mergeGroup("G2");
        assertEquals(1, app.getAttentionList().size());
        assertEquals("2", app.getAttentionList().get(0).getFocusPaging().getCount());
        assertEquals("b", app.getAttentionList().get(0).getFocusList().get(0).getCompany_keyno());
        assertEquals("d", app.getAttentionList().get(0).getFocusList().get(1).getCompany_keyno());
    }

    private static <T extends View> T find(View v, Class<T> c) {
        // Depth first, the view itself before its children; null when nothing under v is of that
        // class.
        if (c.isInstance(v)) return c.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), c);
            if (t != null) return t;
        }
        return null;
    }
}
