/*
 * Drives the enterprise detail page for the YUNTU key the way a user would, using the EntPages
 * helpers to tap a section row and wait for the next activity. The first test walks a table of six
 * rows in the PROPERTY and DEVELOP sections. It checks the activity class each row opens, the
 * start of that page's URL and the JSON its androidForJS bridge hands to the page script. The
 * second test follows the certificate path: summary with its chart, then one type's list, then one
 * certificate's page.
 */
package com.android.icredit.ui.enterpirse;

import static com.android.icredit.ui.enterpirse.EntPages.DEVELOP;
import static com.android.icredit.ui.enterpirse.EntPages.PROPERTY;
import static com.android.icredit.ui.enterpirse.EntPages.YUNTU;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.android.icredit.AppRun;
import com.android.icredit.R;
import com.android.icredit.appmodel.enterprise.CerSummaryVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The detail page's H5 rows (J35) and its certificates (J36). */
@RunWith(RobolectricTestRunner.class)
public class EntDevelopTest {

    /** J35: websites, history, news, recruitment, financing and products: each row's H5 page, asked for this enterprise. */
    @Test
    public void h5Pages() {
        EntInfoActivity page = EntPages.open(YUNTU);
        // Each row holds the section index, the row's view id, the expected activity class, the
        // URL prefix and the value that must appear quoted in the bridge JSON; that last value is
        // either the unique key or the company name.
        Object[][] rows = {
                {PROPERTY, R.id.rl_mulinfo_entmap, EntWebListActivity.class, "http://share.h5site.example/app-new/features/cop-website.html", YUNTU},
                {DEVELOP, R.id.rl_mulinfo_develop, EntDevelopActivity.class, "http://share.corpinfo.example/app-new/cop-history/index.html", YUNTU},
                {DEVELOP, R.id.rl_mulinfo_news, EntNewsActivity.class, "http://share.site.example/app-new/features/news_list.html", "北京云图科技有限公司"},
                {DEVELOP, R.id.rl_mulinfo_recruit, EntRecruitActivity.class, "https://share.app.example/app-new/features/employ_list.html", "北京云图科技有限公司"},
                {DEVELOP, R.id.rl_mulinfo_finance, EntFinanceActivity.class, "http://share.example/app-new/features/financingreport.html", YUNTU},
                {DEVELOP, R.id.rl_mulinfo_product, EntProductActivity.class, "https://share.enterprise-data.example/app-new/features/productinfo.html", YUNTU}};
        for (Object[] row : rows) {
            // The casts unbox the section and view id; row fails the test when no activity starts
            // within 3000 ms.
            Activity h5 = EntPages.row(page, (Integer) row[0], (Integer) row[1]);
            assertEquals(row[2], h5.getClass());
            // The URL must be the row's address followed by ?deviceType=android, for example
            // cop-website.html?deviceType=android; the actual URL serves as the failure message.
            assertTrue(AppRun.url(h5), AppRun.url(h5).startsWith(row[3] + "?deviceType=android"));
            assertTrue(EntPages.bridge(h5), EntPages.bridge(h5).contains(":\"" + row[4] + "\""));
        }
    }

    /** J36: the certificate summary of v1/other/getCertificationSummary with its chart, a type's list, a certificate's page. */
    @Test
    public void certificates() throws Exception {
        EntCerMenuActivity menu = (EntCerMenuActivity) EntPages.row(EntPages.open(YUNTU), DEVELOP, R.id.rl_mulinfo_certificate);
        // The menu's adapter is only non-null once the summary has been bound, so the test polls
        // for it for up to 5000 ms.
        AppRun.until(() -> menu.adapter != null, 5000);
        ExpandableListView summary = menu.elvContianer;
        List<String> rows = EntPages.rows(summary);
        assertTrue(String.valueOf(rows), rows.contains("高新技术企业") && rows.contains("质量管理体系认证"));
        assertEquals("file:///android_asset/features/certificate-chart.html", AppRun.url(menu));
        // Opening the asset throws if features/certificate-chart.html is not packaged, which is
        // why the test declares throws Exception.
        RuntimeEnvironment.getApplication().getAssets().open("features/certificate-chart.html").close();
        assertTrue(EntPages.bridge(menu), EntPages.bridge(menu).contains("\"Key\":\"category\""));
        int group = 0;
        // The group index is not fixed, so groups are scanned in adapter order until the first
        // child is the 高新技术企业 type.
        while (!"高新技术企业".equals(((CerSummaryVO.ItemBean) menu.adapter.getChild(group, 0)).getName())) {
            group++;
        }
        // The packed position of (group, child 0) is turned into a flat list position, which
        // counts the group header rows above it.
        summary.performItemClick(null, summary.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, 0)), 0);
        Activity certs = AppRun.next(menu, 3000);
        ListView list = EntPages.list(certs);
        rows = EntPages.rows(list);
        // The type's list shows only certificates of that type, so the ISO one must be absent.
        assertTrue(String.valueOf(rows), rows.contains("高新技术企业证书") && !rows.contains("ISO9001质量管理体系认证证书"));
        Activity detail = EntPages.item(certs, list, 0);
        assertEquals("https://share.credit-app.example/app-new/features/certificate_detail.html?deviceType=android", AppRun.url(detail));
        assertTrue(EntPages.bridge(detail), EntPages.bridge(detail).contains("\"id\":\"CE1001\""));
    }
}
