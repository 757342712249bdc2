/*
 * Exercises the home screen's three lawsuit searches end to end under Robolectric, reusing the
 * stub-server data and screen helpers it inherits from Search. One test walks the judgment,
 * enforced-person and dishonest-executor entries in a single loop indexed into parallel arrays.
 * The other checks that a search with 25 matches loads 20 rows, then the rest after scrolling.
 */
package com.android.icredit.ui.entsearch;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.android.icredit.AppRun;
import com.android.icredit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LawsuitSearchTest extends Search {

    /** J12: the home's three lawsuit entries search judgments, enforced persons and dishonest executors; each row opens its kind's page. */
    @Test
    public void searchTheThreeKindsOfLawsuit() {
        // The menu is kept and reused, so each of the three entries is opened from the same home
        // activity.
        Activity menu = Search.home();
        // Logging in first lets row taps open the detail pages in the loop.
        AppRun.login("13800000001", "abc12345");
        // The four arrays line up by index: entry view, expected page class, intent extra key and
        // first record id for one lawsuit kind.
        int[] entries = {R.id.rl_appindex_lawsuit, R.id.rl_appindex_operator, R.id.rl_appindex_dishonest};
        String[] pages = {"EntJudgmentActivity", "EntOperDetailActivity", "EntDishonDetailActivity"};
        String[] ids = {"judgeid", "operId", "dishonId"};
        String[] first = {"JD1001", "ZX2001", "SX2001"};
        for (int i = 0; i < 3; i++) {
            Activity search = Search.open(menu, entries[i]);
            Search.type(search, "明川");
            ListView list = (ListView) search.findViewById(R.id.lv_lawsuit_postview);
            // Each row's getType must equal the loop index as text, so i = 1 expects "1" on every
            // row; the count is one less than getCount because the list holds one row without an
            // item.
            assertEquals(Collections.nCopies(list.getCount() - 1, "" + i), Search.items(list, "getType"));
            // Position 0 is a data row here, since its tap opens the first record.
            Search.tap(list, 0);
            Intent page = Search.started(search);
            assertEquals("com.android.icredit.ui.enterpirse." + pages[i], Search.target(page));
            assertEquals(first[i], page.getStringExtra(ids[i]));
            if (i == 0) {
                search.findViewById(R.id.tv_lawsuit_address).performClick();
                // Picks the address popup's row at position 2; afterwards the list holds one
                // record, JD2001.
                Search.tap((ListView) Search.popup().findViewById(R.id.lv_popup_content), 2);
                assertEquals(Arrays.asList("JD2001"), Search.items(list, "getId"));
                // Runs once, on the judgments screen, after the filter.
                Search.historyShowsAndClears(search, "明川");
            }
        }
    }

    @Test
    public void lawsuitResultsPage() {
        // The enforced-person search matches the 25 paging enterprises' zhixing records, which are
        // named after the enterprise.
        Activity search = Search.open(Search.home(), R.id.rl_appindex_operator);
        Search.type(search, "分页企业");
        ListView list = (ListView) search.findViewById(R.id.lv_lawsuit_postview);
        assertEquals(20, Search.items(list, "getName").size());
        // Only after the list comes to rest at its end does the next page load, bringing the count
        // from 20 to 25.
        Search.scrollToEnd(list);
        assertEquals(25, Search.items(list, "getName").size());
    }
}
