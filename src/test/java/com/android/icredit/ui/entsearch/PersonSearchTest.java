/*
 * Checks the search by person name: the result count text, the matching enterprises and what a row
 * tap opens with and without a login. It uses the stub data and helpers from Search. A second test
 * pages through the 25 enterprises whose legal person is the paging name.
 */
package com.android.icredit.ui.entsearch;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.android.icredit.AppRun;
import com.android.icredit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PersonSearchTest extends Search {

    /** J10: home -> person search -> a name -> the enterprises where that person is legal person, partner or executive; a row opens the detail page (after login) and keeps the keyword. */
    @Test
    public void searchPersons() {
        Activity search = Search.open(Search.home(), R.id.tv_appindex_lperson);
        Search.type(search, "张伟");
        assertEquals("搜索到2个公司", ((TextView) search.findViewById(R.id.tv_postsearch_count)).getText().toString());
        ListView list = (ListView) search.findViewById(R.id.lv_entsearch_postview);
        assertEquals(Arrays.asList("北京云图科技有限公司", "深圳蓝海信息技术有限公司"), Search.items(list, "getName"));
        // The position counts header rows too (see Search.tap); the expected unique below pins
        // which enterprise it is.
        Search.tap(list, 1);
        // Logged out, the same tap starts the login screen instead of the detail page.
        assertEquals("com.android.icredit.ui.person.LoginActivity", Search.target(Search.started(search)));

        AppRun.login("13800000001", "abc12345");
        // The same row is tapped again; the login state is read at tap time, so now the detail
        // page starts.
        Search.tap(list, 1);
        Intent detail = Search.started(search);
        assertEquals("com.android.icredit.ui.enterpirse.EntInfoActivity", Search.target(detail));
        // The enterprise's unique key travels as the "unique" extra.
        assertEquals("1e2d3c4b5a6f7e8d9c0b1a2f3e4d5c84", detail.getStringExtra("unique"));
        Search.historyShowsAndClears(search, "张伟");
    }

    @Test
    public void personResultsPage() {
        Activity search = Search.open(Search.home(), R.id.tv_appindex_lperson);
        // All 25 paging enterprises share this legal person, so the first page shows 20 and
        // scrolling to the end adds 5.
        Search.type(search, "分页法人");
        ListView list = (ListView) search.findViewById(R.id.lv_entsearch_postview);
        assertEquals(20, Search.items(list, "getName").size());
        Search.scrollToEnd(list);
        assertEquals(25, Search.items(list, "getName").size());
    }
}
