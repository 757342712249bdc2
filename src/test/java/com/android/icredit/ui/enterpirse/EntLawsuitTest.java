/*
 * Covers the MONITOR section of the detail page. Each test taps one of its rows, reads the texts
 * of the list the new page shows, opens its first record and checks the detail page's URL and the
 * JSON its androidForJS bridge exposes. The same row view ids also appear in other sections, and
 * the MONITOR index decides which section's row is tapped. Judgments add one more step: a
 * case-type list, then that type's cases, then the document text loaded into a WebView.
 */
package com.android.icredit.ui.enterpirse;

import static com.android.icredit.ui.enterpirse.EntPages.MINGCHUAN;
import static com.android.icredit.ui.enterpirse.EntPages.MONITOR;
import static com.android.icredit.ui.enterpirse.EntPages.YUNTU;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.android.icredit.AppRun;
import com.android.icredit.R;
import com.android.icredit.appmodel.enterprise.GroupVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

/** The detail page's lawsuit section (J28-J31): court announcements, enforced, dishonest, judgments. */
@RunWith(RobolectricTestRunner.class)
public class EntLawsuitTest {

    /** J28: the announcements of v1/legal/getAnnouncementList; one opens the local page fed with it; its share button opens the share board. */
    @Test
    public void courtAnnouncements() throws Exception {
        // Within MONITOR, the rl_mulinfo_business row leads to the court announcements list.
        Activity announces = EntPages.row(EntPages.open(YUNTU), MONITOR, R.id.rl_mulinfo_business);
        ListView list = EntPages.list(announces);
        List<String> rows = EntPages.rows(list);
        assertTrue(String.valueOf(rows), rows.contains("裁判文书") && rows.contains("起诉状副本及开庭传票"));
        Activity detail = EntPages.item(announces, list, 0);
        assertEquals("file:///android_asset/features/announcement.html", AppRun.url(detail));
        // Opening and closing the asset fails the test if announcement.html is not packaged.
        RuntimeEnvironment.getApplication().getAssets().open("features/announcement.html").close();
        assertTrue(EntPages.bridge(detail), EntPages.bridge(detail).contains("\"Id\":\"AN1002\""));
        // The detail toolbar's right menu button raises the share board, whose four platform items
        // are then compared as one string.
        detail.findViewById(R.id.iv_toolbar_rightmenu).performClick();
        assertEquals("[微信, 微信朋友圈, QQ, QQ空间]", Arrays.toString(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()));
    }

    /** J29: the enforced records of v1/legal/getZhixing; a record opens its H5 page. */
    @Test
    public void enforcedRecords() {
        Activity operators = EntPages.row(EntPages.open(YUNTU), MONITOR, R.id.rl_mulinfo_investment);
        ListView list = EntPages.list(operators);
        List<String> rows = EntPages.rows(list);
        // The rows carry both the case number and the amount as separate texts.
        assertTrue(String.valueOf(rows), rows.contains("(2016)京0108执1234号") && rows.contains("36000元"));
        Activity detail = EntPages.item(operators, list, 0);
        assertEquals("http://share.site.example/app-new/features/executed-person.html?deviceType=android", AppRun.url(detail));
        assertTrue(EntPages.bridge(detail), EntPages.bridge(detail).contains("\"id\":\"ZX1001\""));
    }

    /** J30: the dishonest records of v1/legal/getShixin; a record opens its H5 page. */
    @Test
    public void dishonestRecords() {
        // Uses the MINGCHUAN key rather than YUNTU; its list must contain the 2233 case.
        Activity dishonest = EntPages.row(EntPages.open(MINGCHUAN), MONITOR, R.id.rl_mulinfo_annreport);
        ListView list = EntPages.list(dishonest);
        assertTrue(EntPages.rows(list).toString(), EntPages.rows(list).contains("(2016)京0108执2233号"));
        Activity detail = EntPages.item(dishonest, list, 0);
        assertEquals("http://share.example/app-new/features/shixin.html?deviceType=android", AppRun.url(detail));
        assertTrue(EntPages.bridge(detail), EntPages.bridge(detail).contains("\"id\":\"SX2001\""));
    }

    /** J31: judgments by case type (v1/legal/getJudgment groups), a type's list, the document's text. */
    @Test
    public void judgmentsByCaseType() {
        Activity types = EntPages.row(EntPages.open(YUNTU), MONITOR, R.id.rl_mulinfo_entmap);
        ListView list = EntPages.list(types);
        List<String> rows = EntPages.rows(list);
        assertTrue(String.valueOf(rows), rows.contains("民事案件") && rows.contains("行政案件"));
        // The position of the 行政案件 type is searched for, not assumed; the value found is passed to
        // item, which adds the list's header count.
        int at = 0;
        while (!"行政案件".equals(((GroupVO.ItemsBean) list.getItemAtPosition(at)).getDesc())) {
            at++;
        }
        Activity cases = EntPages.item(types, list, at);
        list = EntPages.list(cases);
        rows = EntPages.rows(list);
        // Only cases of the chosen type are listed, so the civil case number must be missing.
        assertTrue(String.valueOf(rows), rows.contains("(2016)京01行终字第321号") && !rows.contains("(2015)海民初字第12345号"));
        Activity judgment = EntPages.item(cases, list, 0);
        // Gives the judgment page 1000 ms to fetch the document before its WebView is read.
        AppRun.run(1000);
        // getLastLoadDataWithBaseURL returns the HTML last handed to the WebView, and that HTML
        // must open with the appellant's name.
        assertTrue(shadowOf(AppRun.web(judgment)).getLastLoadDataWithBaseURL().data.startsWith("上诉人北京云图科技有限公司"));
    }
}
