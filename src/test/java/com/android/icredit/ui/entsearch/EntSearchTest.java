/*
 * Drives the enterprise search screens end to end under Robolectric: tests open the home activity,
 * follow a search entry into a search activity, type or speak a keyword, then check the count
 * label, the listed company names and the intents the screen starts. Helpers from Search open
 * screens, type input, tap rows, take started intents and advance the looper. The private helpers
 * at the end read the result list and its names. Tapping a result reaches the detail page only
 * after AppRun.login, so tests that open results log in first.
 */
package com.android.icredit.ui.entsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.icredit.AppApplication;
import com.android.icredit.AppRun;
import com.android.icredit.R;
import com.android.icredit.db.SearchHistoryOperator;
import com.android.icredit.event.ScanEvent;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class EntSearchTest extends Search {
    /**
     * Expected results are compared as ordered lists, so these names also fix the order the server
     * returns.
     */
    static final String YUNTU = "北京云图科技有限公司", MINGCHUAN = "上海明川贸易有限公司", LANHAI = "深圳蓝海信息技术有限公司";

    /** J4: home search box -> a typed keyword -> the results; a row opens the login screen, and once logged in the detail page. */
    @Test
    public void searchEnterprisesByKeyword() {
        // "科技" matches three companies, and one row's texts include a shareholder line as well as
        // the company name.
        Activity search = Search.open(Search.home(), R.id.tv_appindex_search);
        Search.type(search, "科技");
        assertEquals("搜索到3个公司", text(search, R.id.tv_postsearch_count));
        assertEquals(Arrays.asList(YUNTU, MINGCHUAN, LANHAI), names(search));
        assertTrue(AppRun.texts(results(search)).contains("股东：北京云图科技有限公司"));

        // Logged out, a row starts the login activity instead of the detail page; after login, row
        // 1 (MINGCHUAN by the name order) carries the same unique id that the history test later
        // stores for MINGCHUAN.
        Search.tap(results(search), 0);
        assertEquals("com.android.icredit.ui.person.LoginActivity", Search.target(Search.started(search)));
        AppRun.login("13800000001", "abc12345");
        Search.tap(results(search), 1);
        Intent detail = Search.started(search);
        assertEquals("com.android.icredit.ui.enterpirse.EntInfoActivity", Search.target(detail));
        assertEquals("7c6d5e4f3a2b1c0d9e8f7a6b5c4d3e82", detail.getStringExtra("unique"));
    }

    /** J4: a hot word and the prefilled keyword it hands on; voice input reports the missing recognizer. */
    @Test
    public void hotWordsPrefillTheSearchAndVoiceReportsItsError() {
        Activity menu = Search.home();
        ViewGroup hot = (ViewGroup) menu.findViewById(R.id.ll_appindex_hotparent);
        String word = ((TextView) hot.getChildAt(0)).getText().toString();
        // The hot word's own text is handed on as "searchkey", so the started search screen must
        // show exactly that word in its box.
        hot.getChildAt(0).performClick();
        Intent intent = Search.started(menu);
        assertEquals(word, intent.getStringExtra("searchkey"));
        Activity search = AppRun.start(intent);
        // The pass and the run give the prefilled search time to return before the count label is
        // read.
        Search.pass(300);
        AppRun.run(700);
        assertEquals(word, text(search, R.id.edt_entsearch_query));
        assertTrue(text(search, R.id.tv_postsearch_count).startsWith("搜索到"));

        // No recognition service is registered yet, so both voice buttons only toast; just the
        // message's prefix is checked.
        menu.findViewById(R.id.ib_appindex_voice).performClick();
        AppRun.run(200);
        assertTrue(AppRun.toast().startsWith("本机没有语音识别服务"));
        Activity other = Search.open(menu, R.id.tv_appindex_search);
        other.findViewById(R.id.ib_entsearch_voice).performClick();
        AppRun.run(200);
        assertTrue(AppRun.toast().startsWith("本机没有语音识别服务"));
    }

    /** J4: voice input through the host's recognizer: a host error is told; the word it heard fills the search box and is searched. */
    @Test
    public void voiceSearchesWhatTheHostHeard() {
        // A service answering RecognitionService.SERVICE_INTERFACE makes a recognizer available,
        // so the voice button starts listening instead of toasting.
        ComponentName service = new ComponentName("host.speech", "host.speech.Recognizer");
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).addServiceIfNotPresent(service);
        shadowOf(pm).addIntentFilterForService(service, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        Activity search = Search.open(Search.home(), R.id.tv_appindex_search);
        search.findViewById(R.id.ib_entsearch_voice).performClick();
        AppRun.run(200);
        // SpeechRecognizer.ERROR_NO_MATCH is 7 in the platform, which is the code the toast shows.
        host().triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        AppRun.run(600);
        assertEquals("语音识别出错（错误码：7）", AppRun.toast());

        search.findViewById(R.id.ib_entsearch_voice).performClick();
        AppRun.run(200);
        Bundle heard = new Bundle();
        // Two candidates are delivered; the box ends up with the first, "蓝海", and its search lists
        // LANHAI alone.
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("蓝海", "篮海")));
        host().triggerOnResults(heard);
        Search.pass(300);
        // The list may not exist yet right after the results arrive, hence the null check before
        // names are read.
        AppRun.until(() -> results(search) != null && !names(search).isEmpty(), 5000);
        assertEquals("蓝海", text(search, R.id.edt_entsearch_query));
        assertEquals(Collections.singletonList(LANHAI), names(search));
    }

    /** The host's speech recognizer that the app listens with last. */
    private static ShadowSpeechRecognizer host() {
        // Called after each voice click, so the triggers reach the recognizer created most
        // recently, the one then listening.
        return Shadow.extract(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
    }

    /** One character keeps the page, offline input only tells so, an emptied box goes back to the history page. */
    @Test
    public void shortOfflineAndEmptyInputDoNotSearch() {
        Activity search = Search.open(Search.home(), R.id.tv_appindex_search);
        // One character does not search: the count label is not in the hierarchy at all.
        Search.type(search, "科");
        assertNull(search.findViewById(R.id.tv_postsearch_count));
        ConnectivityManager net = (ConnectivityManager) search.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        // A null active network makes the screen treat itself as offline; the original info is
        // kept to restore it at 333.
        shadowOf(net).setActiveNetworkInfo(null);
        Search.type(search, "科技");
        assertEquals("暂无网络！", AppRun.toast());
        assertNull(search.findViewById(R.id.tv_postsearch_count));
        shadowOf(net).setActiveNetworkInfo(online);
        Search.type(search, "科技");
        assertTrue(search.findViewById(R.id.lv_entsearch_postview).isShown());
        // Emptying the box hides the results and shows the history list, or the empty view when
        // there is no history.
        Search.type(search, "");
        assertFalse(search.findViewById(R.id.lv_entsearch_postview).isShown());
        assertTrue(search.findViewById(R.id.lv_entsearch_preview).isShown() || search.findViewById(R.id.rl_searchdata_empty).isShown());
    }

    /** J5: region, industry, more filters and sort, each sent with the search and shown in its label. */
    @Test
    public void filtersAndSortNarrowTheResults() {
        Activity search = Search.open(Search.home(), R.id.tv_appindex_search);
        Search.type(search, "科技");
        search.findViewById(R.id.tv_option_address).performClick();
        // Province row 3, then city row 2, narrows "科技" to LANHAI, and the region label takes the
        // city's name.
        Search.tap((ListView) Search.popup().findViewById(R.id.lv_entsearch_province), 3);
        Search.tap((ListView) Search.popup().findViewById(R.id.lv_entsearch_city), 2);
        assertEquals(Collections.singletonList(LANHAI), names(search));
        assertEquals("深圳市", text(search, R.id.tv_option_address));

        Search.type(search, "有限公司");
        // The broader keyword lists 5 companies; industry row 1 with sub-industry row 0 (its "all"
        // entry, judging by the label) leaves two.
        assertEquals(5, names(search).size());
        search.findViewById(R.id.tv_option_industry).performClick();
        Search.tap((ListView) Search.popup().findViewById(R.id.lv_entsearch_industry), 1);
        Search.tap((ListView) Search.popup().findViewById(R.id.lv_entsearch_subindustry), 0);
        assertEquals(Arrays.asList("广州南岭制造股份有限公司", "杭州青禾食品有限公司"), names(search));
        assertEquals("所有制造业", text(search, R.id.tv_option_industry));
        search.findViewById(R.id.tv_option_more).performClick();
        TagFlowLayout capital = (TagFlowLayout) Search.popup().findViewById(R.id.fl_filtermore_regicapi);
        // The fifth registered-capital tag (index 4) applies at once, and the run lets the
        // filtered search return.
        capital.getChildAt(4).performClick();
        AppRun.run(1000);
        assertEquals(Collections.singletonList("广州南岭制造股份有限公司"), names(search));

        Search.type(search, "科技");
        search.findViewById(R.id.ib_entsearch_sort).performClick();
        // Sort option row 3 reorders the three "科技" results to MINGCHUAN, LANHAI, YUNTU.
        Search.tap((ListView) Search.popup().findViewById(R.id.lv_popup_content), 3);
        assertEquals(Arrays.asList(MINGCHUAN, LANHAI, YUNTU), names(search));
    }

    /** J6: the home's scope and product entries search that one field. */
    @Test
    public void searchByScopeOrProduct() {
        Activity menu = Search.home();
        Activity product = Search.open(menu, R.id.tv_appindex_product);
        // The product entry matches on products, so the row shows a product line rather than a
        // shareholder.
        Search.type(product, "饼干");
        assertEquals(Collections.singletonList("杭州青禾食品有限公司"), names(product));
        assertTrue(AppRun.texts(results(product)).toString(), AppRun.texts(results(product)).contains("产品：绿茶饼干、果蔬脆片"));
        Activity scope = Search.open(menu, R.id.tv_appindex_scope);
        Search.type(scope, "科技");
        // The scope entry searches only the business scope, so "科技" finds none while "软件" finds
        // YUNTU.
        assertEquals("搜索到0个公司", text(scope, R.id.tv_postsearch_count));
        Search.type(scope, "软件");
        assertEquals(Collections.singletonList(YUNTU), names(scope));
    }

    /** A scroll to the list's end loads the next page until all are listed. */
    @Test
    public void resultsPageOnScrollToTheEnd() {
        Activity search = Search.open(Search.home(), R.id.tv_appindex_search);
        Search.type(search, "分页");
        // Of 25 matches the first page lists 20; one scroll to the end adds the other 5, and a
        // second scroll adds none.
        assertEquals("搜索到25个公司", text(search, R.id.tv_postsearch_count));
        assertEquals(20, names(search).size());
        Search.scrollToEnd(results(search));
        assertEquals(25, names(search).size());
        assertEquals("分页企业25", names(search).get(24));
        Search.scrollToEnd(results(search));
        assertEquals(25, names(search).size());
    }

    /** J7: keyword tags from opened results, the browse list the detail page writes, swipe delete and clearing each. */
    @Test
    public void searchAndBrowseHistory() {
        // Login comes first because opening a result, which records the keyword, needs it.
        AppRun.login("13800000001", "abc12345");
        Activity menu = Search.home();
        Activity search = Search.open(menu, R.id.tv_appindex_search);
        Search.type(search, "科技");
        Search.tap(results(search), 0);
        // Taking the started intent keeps it from being read by a later started() call.
        Search.started(search);
        Search.type(search, "");
        assertTrue(search.findViewById(R.id.fl_scankey_contianer).isShown());
        // Browse history is written straight to the store, then ScanEvent is posted and the box
        // retyped empty so the history page reloads.
        SearchHistoryOperator.getInstance().saveUniqueHistory("7c6d5e4f3a2b1c0d9e8f7a6b5c4d3e82", MINGCHUAN);
        SearchHistoryOperator.getInstance().saveUniqueHistory("3f2a1b0c9d8e7f6a5b4c3d2e1f0a9b81", YUNTU);
        EventBus.getDefault().post(new ScanEvent());
        Search.type(search, "");
        ViewGroup tags = (ViewGroup) search.findViewById(R.id.fl_scankey_contianer);
        assertEquals("科技", ((TextView) tags.getChildAt(0)).getText().toString());
        ListView browse = (ListView) search.findViewById(R.id.lv_entsearch_preview);
        // The later save is listed first: YUNTU was stored second but shows above MINGCHUAN.
        assertEquals(Arrays.asList(YUNTU, MINGCHUAN), Search.items(browse, "getName"));
        // Tapping a keyword tag searches it again, giving the three "科技" results.
        tags.getChildAt(0).performClick();
        Search.pass(300);
        assertEquals(3, names(search).size());
        Search.type(search, "");

        // List position 2 opens the entry with MINGCHUAN's id.
        Search.tap(browse, 2);
        assertEquals("7c6d5e4f3a2b1c0d9e8f7a6b5c4d3e82", Search.started(search).getStringExtra("unique"));
        ((ViewGroup) ((ViewGroup) browse.getChildAt(1)).getChildAt(1)).getChildAt(0).performClick();
        // After the swipe delete, the list and the store each keep one entry.
        assertEquals(Collections.singletonList(MINGCHUAN), Search.items(browse, "getName"));
        assertEquals(1, SearchHistoryOperator.listGeneralHistory().size());

        // Browse history and then keyword tags are cleared, each through the confirm dialog; with
        // both gone the empty view shows.
        search.findViewById(R.id.ib_scanhistory_delete).performClick();
        confirm();
        assertTrue(Search.items(browse, "getName").isEmpty());
        search.findViewById(R.id.ib_scankey_delete).performClick();
        confirm();
        assertTrue(search.findViewById(R.id.rl_searchdata_empty).isShown());
    }

    /** J8: sharing a result list reaches the server (the first share earns 5 points); logged out it asks to log in. */
    @Test
    public void shareAResultList() {
        Activity search = Search.open(Search.home(), R.id.tv_appindex_search);
        Search.type(search, "科技");
        // Logged out, share starts the login activity; after login and a looper run, share opens a
        // board whose first item completes it.
        search.findViewById(R.id.tv_postsearch_share).performClick();
        assertEquals("com.android.icredit.ui.person.LoginActivity", Search.target(Search.started(search)));
        AppRun.login("13800000001", "abc12345");
        AppRun.run(1000);
        search.findViewById(R.id.tv_postsearch_share).performClick();
        AppRun.run(300);
        ShadowAlertDialog board = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        board.clickOnItem(0);
        AppRun.run(1500);
        // The points come from the login object, so the server's reward reaches it without another
        // login.
        assertEquals("125", AppApplication.getInstance().getLoginVO().getPoints());
    }

    /** J9: deep search in the province the server names, or in one the user picks; its rows open the detail page. */
    @Test
    public void deepSearchByProvince() {
        AppRun.login("13800000001", "abc12345");
        Activity search = Search.open(Search.home(), R.id.tv_appindex_search);
        Search.type(search, "科技");
        // For "科技" the server names BJ, and the deep search is started with that province.
        search.findViewById(R.id.tv_search_deep).performClick();
        AppRun.run(1000);
        Intent intent = Search.started(search);
        assertEquals("BJ", intent.getStringExtra("province"));
        Activity deep = AppRun.start(intent);
        AppRun.run(3000);
        ListView list = (ListView) deep.findViewById(R.id.lv_search_province);
        // The deep page needs a longer run before its list holds YUNTU; its row carries the id the
        // history test stores for YUNTU.
        assertEquals(Collections.singletonList(YUNTU), Search.items(list, "getName"));
        Search.tap(list, 0);
        assertEquals("3f2a1b0c9d8e7f6a5b4c3d2e1f0a9b81", Search.started(deep).getStringExtra("unique"));

        // For "张伟" the started screen is a province picker; its row 1 starts the deep search with
        // BJ and the keyword.
        Search.type(search, "张伟");
        search.findViewById(R.id.tv_search_deep).performClick();
        AppRun.run(1000);
        Activity provinces = AppRun.start(Search.started(search));
        AppRun.run(500);
        Search.tap((ListView) provinces.findViewById(R.id.lv_search_province), 1);
        intent = Search.started(provinces);
        assertEquals("BJ", intent.getStringExtra("province"));
        assertEquals("张伟", intent.getStringExtra("searchkey"));
    }

    /** The history dialog's "删除" button. */
    private static void confirm() {
        // The run lets the deletion and the list refresh finish before the caller asserts.
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
        AppRun.run(300);
    }

    /**
     * Null while the result list is not yet in the hierarchy.
     */
    private static ListView results(Activity search) {
        return (ListView) search.findViewById(R.id.lv_entsearch_postview);
    }

    /**
     * Calls getName on each adapter item, in list order.
     */
    private static java.util.List<String> names(Activity search) {
        return Search.items(results(search), "getName");
    }

    /**
     * Returns null for an absent view rather than throwing, so a missing label can be asserted.
     */
    private static String text(Activity a, int id) {
        View v = a.findViewById(id);
        return v == null ? null : ((TextView) v).getText().toString();
    }
}
