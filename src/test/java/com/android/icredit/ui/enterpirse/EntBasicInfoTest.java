/*
 * Robolectric tests that open the sample enterprise's detail page, tap one row of its basic
 * section and check the page that row opens. Each test starts from EntPages.open(YUNTU) and
 * EntPages.row(..., BASIC, rowId), which yields the opened activity. List contents are flattened
 * to strings with EntPages.rows and checked by membership or order, so a failure message prints
 * every row shown.
 */
package com.android.icredit.ui.enterpirse;

import static com.android.icredit.ui.enterpirse.EntPages.BASIC;
import static com.android.icredit.ui.enterpirse.EntPages.YUNTU;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.icredit.AppRun;
import com.android.icredit.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The detail page's basic section (J24-J27): registration, investments, annual reports, relation map. */
@RunWith(RobolectricTestRunner.class)
public class EntBasicInfoTest {

    /** J24: the registration row: register info, shareholders, key persons, changes and branches of the enterprise. */
    @Test
    public void registrationDetails() {
        // The row helper returns a plain Activity, so the cast names the page the registration row
        // is expected to open; a different page fails here with a ClassCastException.
        EntDetailActivity detail = (EntDetailActivity) EntPages.row(EntPages.open(YUNTU), BASIC, R.id.rl_mulinfo_business);
        assertEquals("北京云图科技有限公司", detail.tvTitle.getText().toString());
        List<String> rows = EntPages.rows(detail.elvContianer);
        // Membership, not position, is checked, so the rows may be grouped or ordered in any way
        // as long as each value appears somewhere.
        for (String shown : new String[]{"91110108MA0012345X", "李娜", "赵磊", "5000万元人民币", "北京云图科技有限公司上海分公司"}) {
            assertTrue(shown + " in " + rows, rows.contains(shown));
        }
    }

    /** J25: outward investments from v1/base/getInvestments (the tab counts them) and the shareholders. */
    @Test
    public void investmentsAndPartners() {
        Activity invest = EntPages.row(EntPages.open(YUNTU), BASIC, R.id.rl_mulinfo_investment);
        // The investment page's pager holds two fragments: page 0 lists outward investments and
        // page 1 the shareholders.
        FragmentPagerItemAdapter pages = (FragmentPagerItemAdapter) ((ViewPager) invest.findViewById(R.id.vp_entinvest)).getAdapter();
        List<String> rows = EntPages.rows(EntPages.list(pages.getPage(0).getView()));
        assertTrue(String.valueOf(rows), rows.contains("上海明川贸易有限公司") && rows.contains("深圳蓝海信息技术有限公司"));
        SmartTabLayout tabs = (SmartTabLayout) invest.findViewById(R.id.stl_investtab_viewpager);
        // The first tab's label must equal the resource format string filled with 2, the same
        // count as the two investments asserted above.
        assertEquals(String.format(invest.getString(R.string.entindex_invest_outincount), 2), ((TextView) tabs.getTabAt(0)).getText().toString());
        assertTrue(EntPages.rows(EntPages.list(pages.getPage(1).getView())).contains("李娜"));
    }

    /** J26: the annual reports of v1/base/getAnnualReport, newest first; a report opens its details. */
    @Test
    public void annualReports() {
        Activity reports = EntPages.row(EntPages.open(YUNTU), BASIC, R.id.rl_mulinfo_annreport);
        ListView list = EntPages.list(reports);
        List<String> rows = EntPages.rows(list);
        // If "2014" were missing, indexOf would give -1 and "2015" < -1 would be false, so the
        // test fails both when a year is absent and when the order is wrong.
        assertTrue(String.valueOf(rows), rows.indexOf("2015") >= 0 && rows.indexOf("2015") < rows.indexOf("2014"));
        // Position 0 is the newest report, which is why the detail title must be "2015".
        EntARepDetailActivity detail = (EntARepDetailActivity) EntPages.item(reports, list, 0);
        assertEquals("2015", detail.tvTitle.getText().toString());
        rows = EntPages.rows((ExpandableListView) detail.findViewById(R.id.elv_reportdetail_contianer));
        assertTrue(String.valueOf(rows), rows.contains("8600万元") && rows.contains("上海明川贸易有限公司"));
    }

    /** J27: the relation map is the H5 page, asked for this enterprise through the bridge. */
    @Test
    public void relationMap() {
        Activity map = EntPages.row(EntPages.open(YUNTU), BASIC, R.id.rl_mulinfo_entmap);
        // The web page must load this exact address, the Android variant of the relation page.
        assertEquals("http://share.site.example/app-new/cop-relation/index_android.html?deviceType=android", AppRun.url(map));
        // The bridge text must carry a JSON "id" pair holding YUNTU, which shows the map is asked
        // for this enterprise.
        assertTrue(EntPages.bridge(map), EntPages.bridge(map).contains("\"id\":\"" + YUNTU + "\""));
        assertEquals("北京云图科技有限公司", ((TextView) map.findViewById(R.id.tv_toolbar_title)).getText().toString());
    }
}
