/*
 * Drives the find tab under Robolectric against a stub server loaded with the shared sample. Each
 * test restarts the server, resets the app and empties the graph's static name list, then goes
 * through the main menu as a user would. The helpers at the bottom click through to a screen, wait
 * on AppRun, and read list rows by asking the adapter for fresh views, so the assertions see
 * adapter data rather than laid-out children. The graph tests reach EntConnectActivity's
 * JavaScript bridge through the WebView shadow and treat the last javascript: URL loaded as what
 * the page receives.
 */
package com.android.icredit.ui.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.icredit.AppRun;
import com.android.icredit.R;
import com.android.icredit.appmodel.find.H5ParamsVO;
import com.android.icredit.appmodel.result.MsgResultVO;
import com.android.icredit.stubserver.StubServer;
import com.android.icredit.ui.MainMenuActivity;
import com.android.icredit.ui.attention.AttentionMoreActivity;
import com.android.icredit.ui.entsearch.Search;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pririnex.icredit.appapi.utils.UserPerference;
import com.pririnex.icredit.appcore.actionimpl.findimpl.MessageActionImpl;
import com.pririnex.icredit.appsdk.utils.SdkPreference;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The find tab (F1-F7) as a user reaches it: main menu, find tab, its entries, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class FindTest {
    /**
     * The graph page's base address; the tests expect it loaded with isDraw appended, false from
     * the tab and true when opened from an enterprise.
     */
    static final String PAGE = "http://share.corpinfo.example/app-new/relationship/index.html?deviceType=android&url_pre=https://app.corpinfo.example";
    /**
     * The sample enterprise's unique key, as the messages, the new-company list and the company
     * search pass it on.
     */
    static final String YUNTU = "3f2a1b0c9d8e7f6a5b4c3d2e1f0a9b81";

    @BeforeClass
    public static void server() {
        AppRun.serve(AppRun.SAMPLE);
        AppRun.newProcess();
    }

    /** Each test: the sample's messages afresh, logged out, no one on the graph, the pages the menu opens installed. */
    @Before
    public void fresh() {
        // Serving the sample again each time brings back messages that an earlier test read or
        // deleted.
        StubServer.start(AppRun.SAMPLE);
        AppRun.fresh();
        // connectList is static and outlives the activity, so without this, names added in one
        // graph test would carry into the next.
        EntConnectActivity.connectList.clear();
        Application app = RuntimeEnvironment.getApplication();
        // Registers the detail and login pages with the shadow package manager as activities these
        // tests expect to be started.
        for (String page : new String[]{"ui.enterpirse.EntInfoActivity", "ui.person.LoginActivity"}) {
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(app, "com.android.icredit." + page));
        }
    }

    /** F1: the unread count on the find tab and the dot on the bottom bar. */
    @Test
    public void theUnreadCountShowsOnTheTabAndTheBottomBar() {
        AppRun.login("13800000001", "abc12345");
        Activity menu = tab();
        // This account's sample has exactly one unread message.
        assertEquals("1", ((TextView) menu.findViewById(R.id.tv_appfind_msgcount)).getText().toString());
        View dot = menu.findViewById(R.id.tv_appfind_msgstatus);
        // The dot must have height and fit inside its parent, so a dot that is visible but clipped
        // by the bottom bar fails.
        assertTrue(dot.isShown() && dot.getHeight() > 0 && dot.getBottom() <= ((View) dot.getParent()).getHeight());
    }

    /** No unread message or no login: no count; without a login each entry of the tab opens the login screen. */
    @Test
    public void noCountWithoutUnreadMessagesOrALogin() {
        // This account has no unread message, so the count and the dot are both gone.
        AppRun.login("13900000002", "pass5678");
        Activity menu = tab();
        assertEquals(View.GONE, menu.findViewById(R.id.tv_appfind_msgcount).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.tv_appfind_msgstatus).getVisibility());
        // Saving an empty user info JSON logs out in place; the next tab() then builds the menu
        // logged out.
        UserPerference.getInstance().saveUserInfoJson("");
        menu = tab();
        for (int entry : new int[]{R.id.fl_appfind_message, R.id.tv_appfind_connect, R.id.tv_appfind_newent}) {
            menu.findViewById(entry).performClick();
            // run(0) drains queued work without waiting, so each click's started intent is
            // recorded before it is read.
            AppRun.run(0);
            assertEquals("com.android.icredit.ui.person.LoginActivity", shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** F2: the messages, the unread one marked; opening it reads it on the server and opens its enterprise. */
    @Test
    public void messagesListAndOpenTheirEnterprise() {
        AppRun.login("13800000001", "abc12345");
        Activity menu = tab();
        UserMessageActivity messages = (UserMessageActivity) open(menu, R.id.fl_appfind_message);
        // Opening the messages clears the bottom-bar dot on the menu behind them.
        assertEquals(View.GONE, menu.findViewById(R.id.tv_appfind_msgstatus).getVisibility());
        ListView list = list(messages);
        assertEquals(Arrays.asList("关注企业变更", "新企业提醒", "欢迎使用"), column(list, R.id.tv_appfind_msgtitle));
        // Only the first message is unread, so only its status view shows.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_appfind_msgstatus).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_appfind_msgstatus).getVisibility());
        // The tap marks the message read, on the server as well, and opens its enterprise;
        // run(500) waits for the server's reply.
        list.performItemClick(row(list, 0), 0, 0);
        AppRun.run(500);
        // row() builds a new view from the adapter, so this checks that the adapter's data
        // changed.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_appfind_msgstatus).getVisibility());
        Intent ent = shadowOf(messages).getNextStartedActivity();
        assertEquals("com.android.icredit.ui.enterpirse.EntInfoActivity", ent.getComponent().getClassName());
        assertEquals(YUNTU, ent.getStringExtra("unique"));
        // Asks the server directly through the app's action, with an Answer that await() blocks
        // on: the unread count goes from 1 to 0.
        AppRun.Answer<Integer> unread = new AppRun.Answer<>();
        new MessageActionImpl().getUnreadCount(unread);
        assertEquals(0, (int) unread.await().result);
    }

    /** A message opens what its type names: a search (type 3) by its link; a plain notice (type 1) nothing. */
    @Test
    public void aMessageOpensWhatItsTypeNames() {
        AppRun.login("13800000001", "abc12345");
        UserMessageActivity messages = (UserMessageActivity) open(tab(), R.id.fl_appfind_message);
        // Row 1 is a type 3 message whose link carries the keyword, passed on as searchkey.
        list(messages).performItemClick(row(list(messages), 1), 1, 0);
        Intent search = shadowOf(messages).getNextStartedActivity();
        assertEquals("com.android.icredit.ui.entsearch.EntSearchActivity", search.getComponent().getClassName());
        assertEquals("明川", search.getStringExtra("searchkey"));
        list(messages).performItemClick(row(list(messages), 2), 2, 0);
        // Row 2 is a plain notice, so nothing is started and getNextStartedActivity returns null.
        assertNull(shadowOf(messages).getNextStartedActivity());
    }

    /** F3: clear, confirmed, deletes every message on the server; with none left, clear only says so. */
    @Test
    public void clearDeletesAllMessages() {
        AppRun.login("13800000001", "abc12345");
        UserMessageActivity messages = (UserMessageActivity) open(tab(), R.id.fl_appfind_message);
        messages.findViewById(R.id.tv_toolbar_rightmenu).performClick();
        // The dialog is taken from the activity's field so that it can be compared by identity
        // later.
        Dialog confirm = messages.msgDialog;
        assertEquals("确定删除所有消息？", ((TextView) confirm.findViewById(R.id.message)).getText().toString());
        // Pressing negativeButton confirms here: the dialog closes and the list empties.
        confirm.findViewById(R.id.negativeButton).performClick();
        AppRun.run(1000);
        assertFalse(confirm.isShowing());
        assertEquals(0, column(list(messages), R.id.tv_appfind_msgtitle).size());
        // Fetching page 1 from the server shows the deletion reached the server, not only the
        // list.
        AppRun.Answer<MsgResultVO> left = new AppRun.Answer<>();
        new MessageActionImpl().getMessages(1, left);
        assertEquals(0, left.await().result.getResult().size());
        AppRun.run(600);
        messages.findViewById(R.id.tv_toolbar_rightmenu).performClick();
        // With no messages left, clear only shows a toast, and msgDialog still holds the same
        // dialog object.
        assertEquals("暂无消息", AppRun.toast());
        assertTrue(confirm == messages.msgDialog);
    }

    /** F4: the graph page with its params; the page's bridge adds names by the dialog, removes one, clears all. */
    @Test
    public void theRelationGraphPageAndItsBridge() {
        AppRun.login("13800000001", "abc12345");
        EntConnectActivity graph = (EntConnectActivity) open(tab(), R.id.tv_appfind_connect);
        WebView web = graph.wvContainer;
        // Opened from the tab without connectflag, the address ends with isDraw=false.
        assertEquals(PAGE + "&isDraw=false", shadowOf(web).getLastLoadedUrl());
        // getJson4group returns the page's request parameters as a JSON string.
        JsonObject params = new JsonParser().parse(bridge(graph).getJson4group()).getAsJsonObject();
        // The access token must be the one stored at login.
        assertEquals(SdkPreference.getInstance().getToken().getAccess_token(), params.get("accessToken").getAsString());
        assertEquals("android", params.get("deviceType").getAsString());
        assertFalse(params.get("sign").getAsString().isEmpty());
        // No page really loads, so onPageFinished is called by hand; the activity answers by
        // loading androidGetData with the current list and the draw flag.
        shadowOf(web).getWebViewClient().onPageFinished(web, PAGE);
        assertEquals("javascript:androidGetData('[]','false')", shadowOf(web).getLastLoadedUrl());
        addByName(graph, "张三 李四");
        // The space separates the typed text into two entries, in typed order, each with Category
        // 2 and an empty KeyNo and ShortName.
        assertEquals("javascript:androidGetData('[{\"KeyNo\":\"\",\"Name\":\"张三\",\"Category\":2,\"ShortName\":\"\"},"
                + "{\"KeyNo\":\"\",\"Name\":\"李四\",\"Category\":2,\"ShortName\":\"\"}]','false')", shadowOf(web).getLastLoadedUrl());
        // removeData takes the category as a string plus the name, and only the matching entry
        // goes.
        bridge(graph).removeData("2", "张三");
        assertEquals(Arrays.asList("李四"), names());
        bridge(graph).clearAllData();
        assertEquals(0, EntConnectActivity.connectList.size());
    }

    /** Opened from an enterprise (connectflag), the page draws at once; an empty name adds no one. */
    @Test
    public void fromAnEnterpriseTheGraphDrawsAndAnEmptyNameAddsNoOne() {
        AppRun.login("13800000001", "abc12345");
        // Started directly with connectflag entdetail, as an enterprise page would start it,
        // rather than from the tab.
        EntConnectActivity graph = (EntConnectActivity) AppRun.start(new Intent(RuntimeEnvironment.getApplication(), EntConnectActivity.class)
                .putExtra("connectflag", "entdetail"));
        WebView web = graph.wvContainer;
        assertEquals(PAGE + "&isDraw=true", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, PAGE);
        assertEquals("javascript:androidGetData('[]','true')", shadowOf(web).getLastLoadedUrl());
        // Confirming an empty name closes the dialog and adds no one, so the last URL is still the
        // empty-list call.
        Dialog add = addByName(graph, "");
        assertFalse(add.isShowing());
        assertEquals("javascript:androidGetData('[]','true')", shadowOf(web).getLastLoadedUrl());
    }

    /** F5: the add dialog -> the phone's contacts under their letters; one picked goes to the graph. */
    @Test
    public void aPhoneContactJoinsTheGraph() {
        // Installs the Contacts provider below under the contacts authority, so the picker's query
        // returns its three rows.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        AppRun.login("13800000001", "abc12345");
        EntConnectActivity graph = (EntConnectActivity) open(tab(), R.id.tv_appfind_connect);
        // The page's bridge shows the add dialog, and that dialog's contact button opens the
        // picker.
        bridge(graph).showDialog();
        AppRun.run(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_connect_contact).performClick();
        ConnContactActivity contacts = (ConnContactActivity) AppRun.next(graph, 2000);
        AppRun.run(500);
        RecyclerView list = contacts.rvContactList;
        List<String> shown = new ArrayList<>();
        // Each row is read from the adapter's member as sort key and name; the digits-only name
        // comes first under "#", then the letter groups.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            shown.add(contacts.adapter.getMember(i).getSortKey() + " " + contacts.adapter.getMember(i).getContact_name());
        }
        assertEquals(Arrays.asList("# 110", "L 李四", "Z 张三"), shown);
        // With nothing selected, the count is 0 and confirm is disabled.
        assertEquals("0", contacts.tvContactCount.getText().toString());
        assertFalse(contacts.tvContactConfirm.isEnabled());
        // Selects the contact at adapter position 1, which raises the count to 1.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_conserach_select).performClick();
        assertEquals("1", contacts.tvContactCount.getText().toString());
        contacts.tvContactConfirm.performClick();
        assertTrue(contacts.isFinishing());
        // The result is delivered by hand with null data, and the graph still gains the pick, so
        // the picked name reaches it through shared state rather than the result intent.
        shadowOf(graph).receiveResult(contacts.getIntent(), shadowOf(contacts).getResultCode(), null);
        assertEquals("javascript:androidGetData('[{\"KeyNo\":\"\",\"Name\":\"李四\",\"Category\":2,\"ShortName\":\"\"}]','false')",
                shadowOf(graph.wvContainer).getLastLoadedUrl());
    }

    /** F6: the page opens the company search; a company found by text and picked goes to the graph. */
    @Test
    public void aCompanyFoundBySearchJoinsTheGraph() {
        AppRun.login("13800000001", "abc12345");
        EntConnectActivity graph = (EntConnectActivity) open(tab(), R.id.tv_appfind_connect);
        ConnectSearchActivity search = search(graph);
        // The bottom bar with the count and confirm stays hidden until something is selected.
        assertEquals(View.GONE, search.rlBottom.getVisibility());
        search.edtQuery.setText("云图");
        // pass lets the debounced search fire, then waits for its answer.
        Search.pass(1000);
        assertEquals("北京云图科技有限公司", text(row(list(search), 0), R.id.tv_consearch_name));
        row(list(search), 0).findViewById(R.id.iv_conserach_select).performClick();
        assertEquals("1", search.tvCount.getText().toString());
        assertEquals(View.VISIBLE, search.rlBottom.getVisibility());
        search.btnConfrim.performClick();
        assertTrue(search.isFinishing());
        shadowOf(graph).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), null);
        // A company joins with its unique key as KeyNo and Category 1, where a typed name gets an
        // empty KeyNo and 2.
        assertEquals("javascript:androidGetData('[{\"KeyNo\":\"" + YUNTU + "\",\"Name\":\"北京云图科技有限公司\",\"Category\":1,\"ShortName\":\"\"}]','false')",
                shadowOf(graph.wvContainer).getLastLoadedUrl());
    }

    /** Voice input goes through the recognizer, whose error shows (there is none here). */
    @Test
    public void voiceInputReportsTheRecognizerError() {
        AppRun.login("13800000001", "abc12345");
        ConnectSearchActivity search = search((EntConnectActivity) open(tab(), R.id.tv_appfind_connect));
        search.ibVoice.performClick();
        AppRun.run(300);
        // No recognizer runs in this environment, so the toast shows the recognizer's error text
        // with its code.
        assertEquals("本机没有语音识别服务（错误码：20999）", AppRun.toast());
    }

    /** F7: newly registered companies, newest first; a tap opens the company; the province filter narrows them. */
    @Test
    public void newCompaniesAndTheirProvinceFilter() {
        AppRun.login("13800000001", "abc12345");
        NewEnterpriseActivity news = (NewEnterpriseActivity) open(tab(), R.id.tv_appfind_newent);
        assertEquals(Arrays.asList("深圳蓝海信息技术有限公司", "杭州青禾食品有限公司", "北京云图科技有限公司", "上海明川贸易有限公司", "广州南岭制造股份有限公司"),
                column(list(news), R.id.tv_outinvest_name));
        // The click needs no view; position 2 is the third company, which opens with the sample's
        // unique key.
        list(news).performItemClick(null, 2, 0);
        Intent ent = shadowOf(news).getNextStartedActivity();
        assertEquals("com.android.icredit.ui.enterpirse.EntInfoActivity", ent.getComponent().getClassName());
        assertEquals(YUNTU, ent.getStringExtra("unique"));
        ListView provinces = news.popupListView;
        // provinceParams must line up with the popup's rows by index; the row whose first value is
        // GD is clicked.
        for (int i = 0; i < provinces.getCount(); i++) {
            if ("GD".equals(news.provinceParams.get(i).getItemValue1())) {
                provinces.performItemClick(null, i, 0);
            }
        }
        AppRun.run(1000);
        // Only the two GD companies remain, in the same order.
        assertEquals(Arrays.asList("深圳蓝海信息技术有限公司", "广州南岭制造股份有限公司"), column(list(news), R.id.tv_outinvest_name));
    }

    /** B1: opened offline, the messages, contacts, new companies and a follow group show their rows once the network returns, and once after another change. */
    @Test
    public void offlineListsShowTheirRowsOnceWhenTheNetworkReturns() {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        AppRun.login("13800000001", "abc12345");
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the app see no connection while the four screens start.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity messages = AppRun.start(new Intent(app, UserMessageActivity.class));
        ConnContactActivity contacts = (ConnContactActivity) AppRun.start(new Intent(app, ConnContactActivity.class));
        Activity news = AppRun.start(new Intent(app, NewEnterpriseActivity.class));
        Activity group = AppRun.start(new Intent(app, AttentionMoreActivity.class).putExtra("groupId", ""));
        AppRun.run(1500); // the first loads settle: the stub server on loopback answers them "offline" too
        // Puts back the network info saved before going offline.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Sends two connectivity broadcasts; after each, the counts must stay 3, 3, 5 and 2, so a
        // second change must not add the rows twice.
        for (int change = 0; change < 2; change++) {
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            AppRun.run(1500);
            assertEquals(3, column(list(messages), R.id.tv_appfind_msgtitle).size());
            assertEquals(3, contacts.rvContactList.getAdapter().getItemCount());
            assertEquals(5, column(list(news), R.id.tv_outinvest_name).size());
            // The adapter's count includes footer views, which are not data rows.
            assertEquals(2, list(group).getAdapter().getCount() - list(group).getFooterViewsCount());
        }
    }

    // ------------------------------------------------------------------ the way there

    /** The main menu on the find tab, its count loaded. */
    static Activity tab() {
        // A new main menu on each call; clicking the bottom-bar entry switches to the find tab,
        // and run(1000) waits for the unread count.
        Activity menu = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MainMenuActivity.class));
        menu.findViewById(R.id.rl_bottombar_find).performClick();
        AppRun.run(1000);
        return menu;
    }

    /**
     * Like Search.open, but it waits 1000 ms after the start, for the find screens' first loads.
     */
    static Activity open(Activity from, int view) {
        from.findViewById(view).performClick();
        Activity next = AppRun.next(from, 3000);
        AppRun.run(1000);
        return next;
    }

    static EntConnectActivity.HostJs4FindConnect bridge(EntConnectActivity graph) {
        // androidForJS is the name the bridge is registered under on the WebView; the cast fails
        // if another object holds that name.
        return (EntConnectActivity.HostJs4FindConnect) shadowOf(graph.wvContainer).getJavascriptInterface("androidForJS");
    }

    /** The page asks for the add dialog; the names typed in it are confirmed. */
    static Dialog addByName(EntConnectActivity graph, String names) {
        bridge(graph).showDialog();
        // run(0) lets the dialog show before getLatestDialog reads it.
        AppRun.run(0);
        Dialog add = ShadowDialog.getLatestDialog();
        ((TextView) add.findViewById(R.id.edt_find_addmen)).setText(names);
        add.findViewById(R.id.btn_connect_confirm).performClick();
        return add;
    }

    /** The page opens the company search, as its "add company" does. */
    static ConnectSearchActivity search(EntConnectActivity graph) {
        // Passing the activity's request code makes the search's result come back to the graph.
        bridge(graph).jumpToPage("com.android.icredit.ui.find.ConnectSearchActivity", EntConnectActivity.REQUEST_CODE_PAGE);
        ConnectSearchActivity search = (ConnectSearchActivity) AppRun.next(graph, 2000);
        AppRun.run(300);
        return search;
    }

    static ListView list(Activity a) {
        return (ListView) a.findViewById(R.id.lv_baselists_enterprise);
    }

    static View row(ListView list, int position) {
        // A null convertView makes the adapter build a new row, so any position can be read
        // without layout.
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The text of this view in each row of the list. */
    static List<String> column(ListView list, int id) {
        List<String> out = new ArrayList<>();
        // Only footers are taken off the count, and row(i) starts at 0, so the list must have no
        // header views.
        for (int i = 0; i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            out.add(text(row(list, i), id));
        }
        return out;
    }

    static List<String> names() {
        List<String> out = new ArrayList<>();
        // Reads the graph's static list in the order the entries were added.
        for (H5ParamsVO vo : EntConnectActivity.connectList) {
            out.add(vo.getName());
        }
        return out;
    }

    /** The phone's contacts as the device's provider answers the picker's query: ordered by sort_key. */
    public static class Contacts extends AppRun.Provider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor uses the caller's projection, so each row's four values must match the
            // columns the picker asks for, in that order; selection, arguments and sort order are
            // ignored.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{"110", "110", 3, "110"});
            c.addRow(new Object[]{"李四", "LI SI", 2, "13900000022"});
            c.addRow(new Object[]{"张三", "ZHANG SAN", 1, "13900000011"});
            return c;
        }
    }
}
