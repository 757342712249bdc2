package com.android.icredit.ui.enterpirse;

import static com.android.icredit.ui.enterpirse.EntPages.PROPERTY;
import static com.android.icredit.ui.enterpirse.EntPages.YUNTU;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.icredit.AppRun;
import com.android.icredit.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The detail page's property section (J32-J34): patents, trademarks and their charts, copyrights. */
@RunWith(RobolectricTestRunner.class)
public class EntPropertyTest {
    private static final String LANHAI = "1e2d3c4b5a6f7e8d9c0b1a2f3e4d5c84";

    /** J32: the patents of v1/zscq/getPatentList, a kind tab filters them, a patent opens its H5 page, the chart its local page, a bar that kind. */
    @Test
    public void patents() throws Exception {
        Activity patents = EntPages.row(EntPages.open(YUNTU), PROPERTY, R.id.rl_mulinfo_business);
        ListView list = EntPages.list(patents);
        List<String> rows = EntPages.rows(list);
        assertTrue(String.valueOf(rows), rows.contains("一种企业信用评估方法及系统") && rows.contains("一种数据采集终端"));
        TextView utility = (TextView) patents.findViewById(R.id.tv_headpatent_authorie);
        assertEquals("实用新型\n1", utility.getText().toString());
        utility.performClick();
        AppRun.run(1000);
        rows = EntPages.rows(list);
        assertTrue(String.valueOf(rows), rows.contains("一种数据采集终端") && !rows.contains("一种企业信用评估方法及系统"));
        Activity detail = EntPages.item(patents, list, 0);
        assertEquals("http://share.company-info.example/app-new/features/patent_detail.html?deviceType=android", AppRun.url(detail));
        assertTrue(EntPages.bridge(detail), EntPages.bridge(detail).contains("\"name\":\"一种数据采集终端\""));
        Activity kind = filter(assertChart(patents, "patent-chart.html", "kindcode"), "EntPatentActivity",
                "{\"text\":\"发明公布\",\"comName\":\"北京云图科技有限公司\",\"kindcode\":\"A\"}");
        rows = EntPages.rows(EntPages.list(kind));
        assertTrue(AppRun.texts(kind.getWindow().getDecorView()).contains("发明公布1个专利"));
        assertTrue(String.valueOf(rows), rows.contains("一种企业信用评估方法及系统") && !rows.contains("一种数据采集终端")
                && !rows.contains("基于图数据库的企业关系查询方法"));
    }

    /** J33: the trademarks of v1/zscq/getTrademarkList; a mark opens its H5 page, the chart its local page, a status tab or a bar the marks of that status. */
    @Test
    public void trademarks() throws Exception {
        Activity marks = EntPages.row(EntPages.open(YUNTU), PROPERTY, R.id.rl_mulinfo_investment);
        ListView list = EntPages.list(marks);
        List<String> rows = EntPages.rows(list);
        assertTrue(String.valueOf(rows), rows.contains("云图征信") && rows.contains("YUNTU"));
        TextView registeredTab = (TextView) marks.findViewById(R.id.tv_headpatent_invention);
        assertEquals("已注册\n2", registeredTab.getText().toString());
        registeredTab.performClick();
        AppRun.run(1000);
        rows = EntPages.rows(list);
        assertTrue(String.valueOf(rows), rows.contains("YUNTU") && !rows.contains("云图征信"));
        Activity detail = EntPages.item(marks, list, 0);
        assertEquals("http://share.app.example/app-new/features/trademark_detail.html?deviceType=android", AppRun.url(detail));
        assertTrue(EntPages.bridge(detail), EntPages.bridge(detail).matches(".*\"id\":\"TM100[123]\".*"));
        Activity registered = filter(assertChart(marks, "trademark-line.html", "status"), "EntTradeMarkActivity",
                "{\"text\":\"已注册\",\"comName\":\"北京云图科技有限公司\",\"status\":\"1\"}");
        rows = EntPages.rows(EntPages.list(registered));
        assertTrue(AppRun.texts(registered.getWindow().getDecorView()).contains("已注册2个商标"));
        assertTrue(String.valueOf(rows), rows.contains("云图") && rows.contains("YUNTU") && !rows.contains("云图征信"));
    }

    /** J34: software and works copyrights of v1/zscq/getCopyrightList, one tab each, counted in the tab. */
    @Test
    public void copyrights() {
        Activity authors = EntPages.row(EntPages.open(YUNTU), PROPERTY, R.id.rl_mulinfo_annreport);
        FragmentPagerItemAdapter pages = (FragmentPagerItemAdapter) ((ViewPager) authors.findViewById(R.id.vp_entauthor)).getAdapter();
        ListView soft = EntPages.list(pages.getPage(0).getView());
        ListView works = EntPages.list(pages.getPage(1).getView());
        List<String> rows = EntPages.rows(soft);
        assertTrue(String.valueOf(rows), rows.contains("云图企业信用查询系统V1.0（V1.0）") && rows.contains("云图关系图谱分析软件V2.0（V2.0）"));
        assertTrue(EntPages.rows(works).toString(), EntPages.rows(works).contains("云图标志"));
        SmartTabLayout tabs = (SmartTabLayout) authors.findViewById(R.id.stl_authortab_viewpager);
        assertEquals(String.format(authors.getString(R.string.entindex_author_softcount), 2), ((TextView) tabs.getTabAt(0)).getText().toString());
    }

    /** A row whose count is 0 (the enterprise has no patents) is not marked and opens nothing. */
    @Test
    public void anEmptyRowOpensNothing() {
        EntInfoActivity page = EntPages.open(LANHAI);
        View patents = page.llMudleParent.getChildAt(PROPERTY).findViewById(R.id.rl_mulinfo_business);
        assertFalse(patents.isSelected());
        patents.performClick();
        assertNull(AppRun.next(page, 500));
    }

    /** The list's analysis button opens the chart page: a local asset, fed with the list's groups. */
    private static Activity assertChart(Activity list, String page, String group) throws Exception {
        list.findViewById(R.id.tv_basedetail_analysis).performClick();
        Activity chart = AppRun.next(list, 3000);
        assertEquals("file:///android_asset/features/" + page, AppRun.url(chart));
        RuntimeEnvironment.getApplication().getAssets().open("features/" + page).close();
        assertTrue(EntPages.bridge(chart), EntPages.bridge(chart).contains("\"Key\":\"" + group + "\""));
        return chart;
    }

    /** A tap on a chart's bar: the page hands the bridge its list page and that bar's filter; the list page it opens. */
    private static Activity filter(Activity chart, String listPage, String params) {
        ((EntAnalyseActivity) chart).new HostJs4Analyse().filterResult("com.android.icredit.ui.enterpirse." + listPage, params);
        return AppRun.next(chart, 3000);
    }
}
