package com.android.icredit.ui.enterpirse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.icredit.AppRun;
import com.android.icredit.Pay.AfterPayActivity;
import com.android.icredit.R;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.ui.person.PersonOrderActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EntReportTest {

    /** Logged in as the sample user. */
    @Before
    public void logIn() {
        AppRun.login("13800000001", "abc12345");
    }

    /**
     * J41: detail page -> reports -> buy -> a related company added (the totals follow) -> pay by balance ->
     * the result page shows the order unpaid -> see order.
     */
    @Test
    public void buyAReportFromTheDetailPageLeavesItUnpaid() {
        EntInfoActivity info = EntPages.open(EntPages.YUNTU);
        info.tvReport.performClick();
        PurchaseReportPayActivity pay = payPage(loaded((EntReportActivity) AppRun.next(info, 3000)));
        assertEquals(" ¥30.0", text(pay, R.id.pay_price_tv));
        click(pay, "关联企业推荐购买");
        Activity related = AppRun.next(pay, 2000);
        AppRun.run(1000);
        click(related, "上海明川贸易有限公司");
        assertEquals(" ¥60.0", text(pay, R.id.pay_price_tv));
        select(pay, 2);
        assertEquals("600积分", text(pay, R.id.pay_price_tv));
        select(pay, 3);
        pay.findViewById(R.id.confirm_btn).performClick();
        Activity after = AppRun.next(pay, 5000);
        assertTrue(String.valueOf(after), after instanceof AfterPayActivity);
        AppRun.run(1000);
        assertEquals("订单未支付", text(after, R.id.pay_success_remark));
        assertEquals("¥60", text(after, R.id.pay_success_money));
        after.findViewById(R.id.pay_success_check_container).performClick();
        assertTrue(AppRun.next(after, 2000) instanceof PersonOrderActivity);
    }

    /**
     * No pay way, then (after a network change rebuilt the pay ways) Alipay and WeChat (their stand-ins: unpaid,
     * not installed), then points: the result page.
     */
    @Test
    public void eachPayWay() {
        PurchaseReportPayActivity pay = payPage(reports());
        confirm(pay, 0);
        assertEquals("请选择支付方式", AppRun.toast());
        EventBus.getDefault().post(new NetConnectChangedEvent());
        select(pay, 0);
        confirm(pay, 1500);
        assertEquals("支付失败", AppRun.toast());
        assertNull(shadowOf(pay).getNextStartedActivity());
        select(pay, 1);
        confirm(pay, 1500);
        assertEquals("没有安装微信", AppRun.toast());
        select(pay, 2);
        confirm(pay, 0);
        Activity after = AppRun.next(pay, 3000);
        assertEquals("积分支付成功", AppRun.toast());
        AppRun.run(1000);
        assertEquals("300积分", text(after, R.id.pay_success_money));
        assertEquals("订单已创建，待支付", text(after, R.id.pay_success_remark));
    }

    /** J42: a free report's send button opens the e-mail dialog with the login's address; the server refuses an unbought report. */
    @Test
    public void emailAReport() {
        row(reports(), 1).findViewById(R.id.report_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("user1@mail.example", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        dialog.findViewById(R.id.positiveButton).performClick();
        AppRun.run(1000);
        assertEquals("尚未购买该企业报告", AppRun.toast());
    }

    /** The e-mail checks: the send dialog (empty, invalid: it stays open) and the pay page (empty, invalid). */
    @Test
    public void emailAddressesAreChecked() {
        EntReportActivity page = reports();
        row(page, 1).findViewById(R.id.report_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (String mail : new String[]{"", "user1@mail"}) {
            ((TextView) dialog.findViewById(R.id.message)).setText(mail);
            dialog.findViewById(R.id.positiveButton).performClick();
            assertEquals("请输入合法邮箱地址", AppRun.toast());
            assertTrue(dialog.isShowing());
        }
        dialog.dismiss();
        PurchaseReportPayActivity pay = payPage(page);
        select(pay, 3);
        pay.emailTv.setText("");
        confirm(pay, 0);
        assertEquals("请输入邮箱地址", AppRun.toast());
        pay.emailTv.setText("user1.mail.example");
        confirm(pay, 0);
        assertEquals("请输入合法邮箱地址", AppRun.toast());
    }

    /** J43: a paid report's sample opens the sample page with its URL. */
    @Test
    public void viewTheSampleReport() {
        EntReportActivity page = reports();
        row(page, 0).findViewById(R.id.report_temple_tv).performClick();
        Activity h5 = AppRun.next(page, 2000);
        assertTrue(String.valueOf(h5), h5 instanceof LoadH5Activity);
        assertEquals("样本报告", ((LoadH5Activity) h5).tvbarTitle.getText().toString());
        assertEquals("http://share.example/app-new/features/sample-report.html",
                shadowOf(((LoadH5Activity) h5).wvContainer).getLastLoadedUrl());
    }

    /** The reports page as the detail page's report button starts it, its list loaded. */
    private static EntReportActivity reports() {
        return loaded((EntReportActivity) AppRun.start(new Intent(RuntimeEnvironment.getApplication(), EntReportActivity.class)
                .putExtra("unique", EntPages.YUNTU).putExtra("companyName", "北京云图科技有限公司")));
    }

    private static EntReportActivity loaded(EntReportActivity page) {
        AppRun.until(() -> page.goodsList != null, 5000);
        AppRun.run(100);
        return page;
    }

    /** The first report's buy button: the pay page. */
    private static PurchaseReportPayActivity payPage(EntReportActivity page) {
        row(page, 0).findViewById(R.id.report_btn).performClick();
        return (PurchaseReportPayActivity) AppRun.next(page, 5000);
    }

    private static View row(EntReportActivity page, int i) {
        return ((RecyclerView) page.findViewById(R.id.report_recycler)).getChildAt(i);
    }

    /** Pay way 0 Alipay, 1 WeChat, 2 points, 3 balance (each row is followed by a divider). */
    private static void select(PurchaseReportPayActivity pay, int way) {
        pay.purchaseOrderContainer.getLinearLayoutContainer().getChildAt(way * 2).performClick();
    }

    /** The confirm button, then the looper run (its click handler takes one click per pass). */
    private static void confirm(PurchaseReportPayActivity pay, long millis) {
        pay.findViewById(R.id.confirm_btn).performClick();
        AppRun.run(millis);
    }

    /** Clicks the row that shows this text. */
    private static void click(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
