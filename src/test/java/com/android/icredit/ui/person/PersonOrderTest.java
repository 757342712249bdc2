/*
 * Robolectric tests of the personal order screens. Orders for the logged-in user are seeded once
 * for the class, and each test logs in and opens the order screen. The tests then check the three
 * order tabs, a done order's report, company and rating, and resending that order's report. A last
 * test destroys the screen before its answers arrive. The orders() and completed() helpers give
 * every test the same start: the order activity after its lists have run, and the first row of the
 * completed tab.
 */
package com.android.icredit.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.icredit.AppRun;
import com.android.icredit.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import com.android.icredit.stubserver.Paid;
import com.android.icredit.stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class PersonOrderTest {
    /**
     * Goods id of both seeded orders. The assertions expect it back as the report's keyNo, in its
     * orderNo after the order code and an underscore, and as the company screen's unique extra.
     */
    static final String KEY = "3f2a1b0c9d8e7f6a5b4c3d2e1f0a9b81";

    /** The sample data, and two orders of the first user bought elsewhere, set by the test: one report done, one waiting. */
    @BeforeClass
    public static void server() {
        Me.serve(null, null);
        // R100 has api_status "2" and pay_status "1", R200 has "1" and "0". StubServer rates an
        // order only when its api_status is "2" and resends a report only when its pay_status is
        // "1", so only R100 can be rated and resent, and the tabs split the two orders by
        // api_status.
        Paid.orders("[" + order("R100", "2", "1", "已完成", "企业报告") + "," + order("R200", "1", "0", "待支付", "会员服务") + "]");
        AppRun.newProcess();
    }

    /**
     * Builds one order in lenient notation (bare names, single quotes) with a single goodsList
     * entry. StubServer's getOrderList keeps only orders whose buyer_id equals the requesting
     * user's guid. One entry and order_total 30 give the completed tab's 共1家企业 共支付：30元.
     */
    private static String order(String code, String api, String paid, String des, String kind) {
        return "{order_id:'" + code + "',order_code:'" + code + "',buyer_id:'U1001',api_status:'" + api + "',pay_status:'" + paid
                + "',orderStatusDes:'" + des + "',orderKind:'" + kind + "',is_old:'0',pay_type:'1',order_total:'30',order_email:'a@mail.example',"
                + "cdate:'2016-08-01 10:00:00',goodsList:[{order_code:'" + code + "',goods_id:'" + KEY + "',goods_name:'北京云图科技有限公司'}]}";
    }

    @Before
    public void login() {
        // Runs before each test, so every test starts logged in as the same account; the last test
        // then logs in again as another one.
        AppRun.login("13800000001", "abc12345");
    }

    private Activity orders() {
        // On failure the message is the opened activity's toString, which shows which screen the
        // menu entry opened instead.
        Activity orders = Me.open(Me.tab(), R.id.tv_person_order);
        assertTrue(String.valueOf(orders), orders instanceof PersonOrderActivity);
        AppRun.run(1500);
        return orders;
    }

    /** P11: the three tabs ask the server for all, waiting and completed orders. */
    @Test
    public void ordersShowInThreeTabs() {
        Activity orders = orders();
        String[] shown = new String[3];
        // Reads every text of the three tab pages in order: all, waiting, completed.
        for (int i = 0; i < 3; i++) {
            shown[i] = AppRun.texts(Me.page(orders, i).getView()).toString();
        }
        assertTrue(shown[0], shown[0].contains("订单号：R100") && shown[0].contains("订单号：R200"));
        // The waiting tab must hold R200 (api_status 1) and must not hold R100 (api_status 2).
        assertTrue(shown[1], shown[1].contains("订单号：R200") && !shown[1].contains("R100"));
        assertTrue(shown[2], shown[2].contains("订单号：R100") && shown[2].contains("共1家企业 共支付：30元"));
    }

    /** P12: a done order opens its report and its company; P13: rating it goes through its H5 page to the server. */
    @Test
    public void aDoneOrderOpensItsReportAndIsRated() {
        Activity orders = orders();
        View done = completed(orders);
        done.findViewById(R.id.item_check_btn).performClick();
        Intent report = Me.started();
        // The report address joins the order code and the goods id with an underscore in orderNo,
        // and repeats the goods id as keyNo.
        assertEquals("http://api.company-report.example/report?orderNo=R100_" + KEY + "&keyNo=" + KEY, report.getStringExtra("loadUrl"));
        done.findViewById(R.id.item_check_company).performClick();
        assertEquals(KEY, Me.started().getStringExtra("unique"));

        done.findViewById(R.id.order_comment_btn).performClick();
        OrderEvaluateActivity rate = (OrderEvaluateActivity) AppRun.start(Me.started());
        WebView page = rate.wvContainer;
        assertEquals("https://share.app.example/app-new/features/evaluate.html?deviceType=android", shadowOf(page).getLastLoadedUrl());
        // The JSON this bridge object hands the page must name order R100.
        assertTrue(rate.new HostJs().getJson4group().contains("\"orderNo\":\"R100\""));
        // The page's submit is imitated by handing its form URL, scores in the query, to the
        // WebView client; the success toast and the finishing activity are checked only after the
        // run that follows.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "https://share.app.example/submit?orderNo=R100&speedScore=5&layoutScore=4&contentScore=5&comments=good");
        AppRun.run(1000);
        assertEquals("订单评价成功", AppRun.toast());
        assertTrue(rate.isFinishing());
    }

    /** P14: resend a done order's report to an e-mail, after the dialog's checks. */
    @Test
    public void resendAReportChecksTheEmail() {
        Activity orders = orders();
        completed(orders).findViewById(R.id.order_resend).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView email = (TextView) dialog.findViewById(R.id.message);
        // The dialog is filled in with the account's e-mail before any editing.
        assertEquals("user1@mail.example", email.getText().toString());
        email.setText("");
        dialog.findViewById(R.id.positiveButton).performClick();
        // Asserted right after the click, with no run in between.
        assertEquals("请输入Email地址", AppRun.toast());
        // Has an @ but no dot after it, so it is refused as invalid rather than as empty.
        email.setText("user1@mail");
        dialog.findViewById(R.id.positiveButton).performClick();
        assertEquals("请输入有效的Email地址", AppRun.toast());
        email.setText("me@mail.example");
        // StubServer's resendReport strips a trailing underscore from the order id and answers
        // only for a paid order, which R100 is, so this resend succeeds after the run.
        dialog.findViewById(R.id.positiveButton).performClick();
        AppRun.run(1000);
        assertFalse(dialog.isShowing());
        assertEquals("重新发送报告成功", AppRun.toast());
    }

    /** Orders that answer after the screen is left, here none for a user who bought nothing, crash nothing. */
    @Test
    public void ordersAnsweringAfterTheScreenIsLeft() {
        // An account that bought nothing, so the lists that answer late are empty ones.
        AppRun.login("13900000002", "pass5678");
        // StubServer.handle serves each request inside a block synchronized on this same class.
        // Holding the monitor here keeps every request waiting until the activity has been
        // created, shown and destroyed.
        synchronized (StubServer.class) { // the server answers once the screen is gone
            ActivityController<PersonOrderActivity> orders = Robolectric.buildActivity(PersonOrderActivity.class).setup().visible();
            orders.pause().stop().destroy();
        }
        // Once the lock is released, the queued requests answer to a destroyed activity. The test
        // has no assertion and passes as long as nothing throws during this run.
        AppRun.run(1500);
    }

    /** The row of the done order in the completed tab. */
    private static View completed(Activity orders) {
        // Page 2 is the completed tab, whose only order is R100, so the first child of its list is
        // that order's row.
        ListView list = (ListView) Me.page(orders, 2).getView().findViewById(R.id.lv_person_order_lists);
        return list.getChildAt(0);
    }
}
