/*
 * Checks the trademark search: the result count, the default order, reordering through the sort
 * popup, and the extras a row tap sends to the trademark detail page. A paging test shows 20 of
 * the 25 paging trademarks, then all 25 once the list is scrolled to its end.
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
public class TradeSearchTest extends Search {

    /** J11: home -> trademark search -> the marks, newest first; the sort popup orders them by date; a row opens the mark's page. */
    @Test
    public void searchTrademarks() {
        Activity search = Search.open(Search.home(), R.id.rl_appindex_trademark);
        Search.type(search, "云图");
        // Three marks in the sample data match the keyword.
        assertEquals("搜索到3个商标", ((TextView) search.findViewById(R.id.tv_seatrade_count)).getText().toString());
        ListView list = (ListView) search.findViewById(R.id.lv_seatrade_postview);
        assertEquals(Arrays.asList("云图征信", "云图", "YUNTU"), Search.items(list, "getName"));
        search.findViewById(R.id.ib_entsearch_sort).performClick();
        // The sort popup's row at position 2 moves the first mark to the end and keeps the other
        // two in order.
        Search.tap((ListView) Search.popup().findViewById(R.id.lv_popup_content), 2);
        assertEquals(Arrays.asList("云图", "YUNTU", "云图征信"), Search.items(list, "getName"));

        AppRun.login("13800000001", "abc12345");
        // Position 2 is tapped in the reordered list, so it opens the mark with id TM1002.
        Search.tap(list, 2);
        Intent mark = Search.started(search);
        assertEquals("com.android.icredit.ui.enterpirse.EntTradeDetailActivity", Search.target(mark));
        assertEquals("TM1002", mark.getStringExtra("tradeId"));
        // comName joins the class number and label with the owner's name, separated by a comma.
        assertEquals("36-第36类 金融物管,北京云图科技有限公司", mark.getStringExtra("comName"));
        Search.historyShowsAndClears(search, "云图");
    }

    @Test
    public void trademarkResultsPage() {
        Activity search = Search.open(Search.home(), R.id.rl_appindex_trademark);
        // Each paging enterprise has one trademark named from this prefix, which gives 25 matches.
        Search.type(search, "分页商标");
        ListView list = (ListView) search.findViewById(R.id.lv_seatrade_postview);
        assertEquals(20, Search.items(list, "getName").size());
        Search.scrollToEnd(list);
        assertEquals(25, Search.items(list, "getName").size());
    }
}
