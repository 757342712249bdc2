/*
 * Drives the membership, buy-membership, top-up and records screens reached from the Me tab,
 * against the unchanged sample data. Before each test the sample user logs in by password; a test
 * may log in as another user on top of that. Tests tap choices and pay ways, run the looper for
 * server answers, and read texts, toasts and started screens. The orders the server kept are
 * fetched through VIPActionImpl in waiting(), outside any screen. Choice rows are found with
 * item(), which skips the divider after each choice.
 */
package com.android.icredit.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.icredit.AppApplication;
import com.android.icredit.AppRun;
import com.android.icredit.Pay.AfterPayActivity;
import com.android.icredit.R;
import com.android.icredit.appmodel.person.OrderListVO;
import com.pririnex.icredit.appcore.actionimpl.persionimpl.VIPActionImpl;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MemberTest {

    @BeforeClass
    public static void server() {
        AppRun.serve(AppRun.SAMPLE);
        AppRun.newProcess();
    }

    @Before
    public void login() {
        // Every test starts logged in as 13800000001, a sample user who is not a member and has a
        // balance of 50.00, as the assertions below rely on.
        AppRun.login("13800000001", "abc12345");
    }

    /** P16: the membership page shows the user, not a member, and the privileges from the server. */
    @Test
    public void membershipShowsTheUserAndThePrivileges() {
        Activity member = Me.open(Me.tab(), R.id.tv_person_member);
        AppRun.run(1000);
        List<String> shown = AppRun.texts(member.getWindow().getDecorView());
        // containsAll matches whole view texts, so each string must be a view's full text.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("云图用户", "50.00元", "购买会员", "无限关注", "专属客服")));
        // user_date is the row that shows when a membership ends. It is hidden for a user who is
        // not a member.
        assertEquals(View.GONE, member.findViewById(R.id.user_date).getVisibility());
    }

    /** P16: a member sees when the membership ends; the records page lists each record once. */
    @Test
    public void aMemberSeesTheExpiryAndTheRecordsOnce() {
        AppRun.login("13700000003", "vip12345");
        Activity member = Me.open(Me.tab(), R.id.tv_person_member);
        AppRun.run(1000);
        List<String> shown = AppRun.texts(member.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("会员用户", "续费", "2017-08-01到期")));
        Me.click(member.findViewById(R.id.see_more_record));
        Activity records = AppRun.next(member, 2000);
        assertTrue(String.valueOf(records), records instanceof VIPRecordActivity);
        AppRun.run(1000);
        ListView list = (ListView) records.findViewById(R.id.lv_baselists_enterprise);
        // Footer views count in the adapter, so they are subtracted. Two rows left means each
        // record appears once and none is duplicated by a second load.
        assertEquals(2, list.getAdapter().getCount() - list.getFooterViewsCount());
    }

    /**
     * P17: buying a membership checks the choices, creates the order on the server, and payment through the
     * stand-ins leaves it unpaid: Alipay fails, and the balance way's result page says the order is unpaid.
     */
    @Test
    public void buyingMembershipLeavesTheOrderUnpaid() {
        Activity member = Me.open(Me.tab(), R.id.tv_person_member);
        assertTrue(String.valueOf(member), member instanceof UserMemberActivity);
        // On the membership page this id is the buy button, which opens PurchaseMemberActivity.
        Me.click(member.findViewById(R.id.tv_person_recharge));
        Activity buy = AppRun.next(member, 2000);
        assertTrue(String.valueOf(buy), buy instanceof PurchaseMemberActivity);
        AppRun.run(1000);
        Me.click(buy.findViewById(R.id.open_vip_tv_now));
        assertEquals("请选择购买年限", AppRun.toast());
        // Choosing the first year option gets past the first check, so the next press reports the
        // missing pay way instead.
        Me.click(item(buy, R.id.good_list_container, 0));
        Me.click(buy.findViewById(R.id.open_vip_tv_now));
        assertEquals("请选择支付方式", AppRun.toast());

        Me.click(item(buy, R.id.pay_way_container, 0));
        Me.click(buy.findViewById(R.id.open_vip_tv_now));
        AppRun.run(1500);
        assertEquals("支付失败", AppRun.toast());

        // Pay way 2 goes to the after-pay screen; it opens as a new activity, not a toast, so it
        // is awaited for up to 3 s.
        Me.click(item(buy, R.id.pay_way_container, 2));
        Me.click(buy.findViewById(R.id.open_vip_tv_now));
        Activity after = AppRun.next(buy, 3000);
        assertTrue(String.valueOf(after), after instanceof AfterPayActivity);
        AppRun.run(1500);
        List<String> shown = AppRun.texts(after.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("订单未支付") && shown.contains("¥198") && shown.contains("购买会员"));
        // Group 43 is the VIP group in LoginTest's data, so the user must still not be a member
        // after the unpaid order.
        assertFalse("43".equals(AppApplication.getInstance().getLoginVO().getGroupid()));
        List<OrderListVO.ResultBean.OrderResult> waiting = waiting();
        assertEquals("会员服务", waiting.get(0).getOrderKind());
        // Both purchase attempts, with pay way 0 and pay way 2, left an order on the server. The
        // first two waiting orders are therefore both membership orders.
        assertEquals("会员服务", waiting.get(1).getOrderKind());
    }

    /** P18: a top-up checks the amount and the pay way; the order stays unpaid and the balance unchanged. */
    @Test
    public void topUpStaysUnpaid() {
        Activity recharge = Me.open(Me.tab(), R.id.tv_person_recharge);
        assertTrue(String.valueOf(recharge), recharge instanceof ReChargeActivity);
        AppRun.run(1000);
        assertEquals("¥50.00", ((TextView) recharge.findViewById(R.id.rest_tv)).getText().toString());
        Me.click(recharge.findViewById(R.id.confirm_btn));
        assertEquals("请选择充值金额", AppRun.toast());
        // The amount choices are the children of the container's first child. Choice 1 is the 100
        // top-up, as the button text then shows.
        ViewGroup options = (ViewGroup) ((ViewGroup) recharge.findViewById(R.id.pay_option_container)).getChildAt(0);
        Me.click(options.getChildAt(1));
        assertEquals("立即充值(到账100元)", ((TextView) recharge.findViewById(R.id.confirm_btn)).getText().toString());
        Me.click(recharge.findViewById(R.id.confirm_btn));
        assertEquals("请选择支付方式", AppRun.toast());

        Me.click(item(recharge, R.id.pay_way_container, 1));
        Me.click(recharge.findViewById(R.id.confirm_btn));
        AppRun.run(500);
        // Pay way 1 needs an app that is not installed, so it stops with a toast after a short
        // run.
        assertEquals("没有安装微信", AppRun.toast());
        Me.click(item(recharge, R.id.pay_way_container, 0));
        Me.click(recharge.findViewById(R.id.confirm_btn));
        AppRun.run(1500);
        assertEquals("支付失败", AppRun.toast());
        // No screen was started by the failed top-up.
        assertNull(Me.started());
        List<OrderListVO.ResultBean.OrderResult> waiting = waiting();
        assertEquals("100", waiting.get(0).getOrder_total());
        assertEquals("账户充值", waiting.get(0).getOrderKind());
        // Reloads the login from the server, so the balance checked is the server's. It stays
        // 50.00 because the 100 order was never paid.
        AppApplication.getInstance().refreshLogin();
        AppRun.run(1000);
        assertEquals("50.00", AppApplication.getInstance().getLoginVO().getBalance());
    }

    /** P19: spending and top-up records, all and by kind, with their signs. */
    @Test
    public void recordsShowByKind() {
        Activity records = Me.open(Me.tab(), R.id.tv_person_consumer);
        assertTrue(String.valueOf(records), records instanceof VipRecordNewActivity);
        // Page 0 lists all records, page 1 spending only and page 2 top-ups only. Spending shows a
        // minus sign and top-ups a plus sign.
        AppRun.run(1500);
        String all = AppRun.texts(Me.page(records, 0).getView()).toString();
        assertTrue(all, all.contains("购买企业信用报告") && all.contains("账户充值"));
        assertEquals(Arrays.asList("购买企业信用报告", "-50.00", "2016-07-15 16:20:00"), rows(Me.page(records, 1)));
        assertEquals(Arrays.asList("账户充值", "+100.00", "2016-07-01 10:00:00"), rows(Me.page(records, 2)));
    }

    private static List<String> rows(Fragment page) {
        // Texts of the page's list view only, in order: kind, signed amount, time for each row.
        return AppRun.texts(page.getView().findViewById(R.id.lv_person_order_lists));
    }

    /** The n-th choice of a SelectedLinearLayout (each choice is followed by its divider). */
    private static View item(Activity a, int layout, int n) {
        // Choices and dividers alternate inside select_container, so choice n sits at child 2n.
        // For example, pay way 2 is child 4.
        return ((ViewGroup) a.findViewById(layout).findViewById(R.id.select_container)).getChildAt(2 * n);
    }

    /** The user's waiting orders, as the order list asks the server for them. */
    private static List<OrderListVO.ResultBean.OrderResult> waiting() {
        AppRun.Answer<OrderListVO> orders = new AppRun.Answer<>();
        // Asks for page "1" of the order list with the same call the order list makes, and the
        // Answer collects the reply.
        new VIPActionImpl().getOrderListPage("1", "1", orders);
        // Blocks until the server answers and unwraps the nested result to the list of orders.
        return orders.await().result.getResult().getResult();
    }
}
