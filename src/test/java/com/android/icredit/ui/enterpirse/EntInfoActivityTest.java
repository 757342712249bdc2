package com.android.icredit.ui.enterpirse;

import static com.android.icredit.ui.enterpirse.EntPages.MINGCHUAN;
import static com.android.icredit.ui.enterpirse.EntPages.YUNTU;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.icredit.AppApplication;
import com.android.icredit.AppRun;
import com.android.icredit.R;
import com.android.icredit.appmodel.enterprise.AttentionVO;
import com.android.icredit.ui.person.LoginActivity;
import com.google.gson.JsonObject;
import com.pririnex.icredit.appcore.actionimpl.entimpl.AttentionListActionImpl;
import com.pririnex.icredit.appsdk.cache.DiskCache;
import com.pririnex.icredit.appsdk.cache.MemoryCache;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EntInfoActivityTest {
    private static final String QINGHE = "5b4a3c2d1e0f9a8b7c6d5e4f3a2b1c85";

    /** The sample data and a user of this test's own, who follows nothing yet. */
    @BeforeClass
    public static void server() {
        JsonObject data = AppRun.sample();
        JsonObject user = new JsonObject();
        user.addProperty("guid", "U9001");
        user.addProperty("phone", "13900009001");
        user.addProperty("password", "pw9001");
        user.addProperty("points", "0");
        data.getAsJsonArray("users").add(user);
        AppRun.serve(data);
    }

    /** Each test logged out, ButterKnife taking clicks. */
    @Before
    public void fresh() {
        AppRun.fresh();
    }

    /** J20: a search result's unique -> the detail job polled -> the enterprise shown; its contact details behind the expand bar. */
    @Test
    public void loadsByJobAndShowsTheEnterprise() {
        EntInfoActivity page = EntPages.open(YUNTU);
        TextView name = (TextView) page.findViewById(R.id.tv_entindex_name);
        assertEquals("北京云图科技有限公司", name.getText().toString());
        assertEquals("010-62345678", page.tvPhone.getText().toString());
        // the header shows; the contact details wait behind the expand bar
        assertTrue(name.isShown());
        assertFalse(page.tvPhone.isShown());
        page.flExpand.performClick();
        assertTrue(page.tvPhone.isShown());
        AppRun.run(100); // one click a frame
        page.flClose.performClick();
        assertFalse(page.tvPhone.isShown());
        assertTrue(page.flExpand.isShown());
    }

    /** J20: once its job has finished, the enterprise is answered at once and the app keeps it; the next open shows it from that cache. */
    @Test
    public void anEnterpriseOpenedAgainComesFromTheCache() {
        String lanhai = "1e2d3c4b5a6f7e8d9c0b1a2f3e4d5c84";
        MemoryCache.getInstance().clear();
        EntPages.open(lanhai);
        assertFalse(MemoryCache.getInstance().contains(lanhai));
        EntPages.open(lanhai);
        assertEquals("深圳蓝海信息技术有限公司", MemoryCache.getInstance().getEntIndex(lanhai).getCompany().getName());
        assertTrue(DiskCache.getInstance().contains(lanhai));
        ShadowLog.clear();
        EntPages.open(lanhai);
        assertTrue(ShadowLog.getLogsForTag("iCredit").stream().anyMatch(l -> l.msg.equals("memoryCache has the data you are looking for!")));
    }

    /** J22: logged in on the login screen, the follow dialog lists the user's groups; it follows into one, and into a new one. */
    @Test
    public void theFollowDialogFollowsTheEnterprise() {
        Activity login = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((TextView) login.findViewById(R.id.edt_phonelogin_phone)).setText("13900009001");
        login.findViewById(R.id.btn_phonelogin_login).performClick();
        AppRun.until(() -> login.findViewById(R.id.edt_phonelogin_password) != null, 5000);
        ((TextView) login.findViewById(R.id.edt_phonelogin_password)).setText("pw9001");
        login.findViewById(R.id.btn_phonelogin_login).performClick();
        AppRun.run(1000);
        EntInfoActivity page = EntPages.open(MINGCHUAN);
        AppRun.run(1000); // the server's answer after any cached one: followed or not by this user
        page.tvAttention.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(1, groups(dialog));
        dialog.findViewById(R.id.positiveButton).performClick();
        AppRun.run(1000);
        assertTrue(EntPages.open(MINGCHUAN).tvAttention.isSelected());

        page = EntPages.open(YUNTU);
        AppRun.run(1000);
        page.tvAttention.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_content).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).setText("客户");
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        AppRun.run(1000);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(2, groups(dialog));
        dialog.findViewById(R.id.positiveButton).performClick();
        AppRun.run(1000);
        AppRun.Answer<List<AttentionVO>> follows = new AppRun.Answer<>();
        new AttentionListActionImpl().getAttentionList("1", "0", follows);
        assertEquals("客户", follows.await().result.get(1).getGroup_name());
        assertEquals(YUNTU, follows.result.get(1).getFocusList().get(0).getCompany_keyno());
    }

    /** The groups the follow dialog lists. */
    private static int groups(Dialog dialog) {
        return ((RecyclerView) dialog.findViewById(R.id.group_container)).getAdapter().getItemCount();
    }

    /** J21: an old enterprise is updated by v1/base/updateEntData and its job; then it is up to date and not sent again. */
    @Test
    public void refreshUpdatesTheEnterprise() {
        EntInfoActivity page = EntPages.open(QINGHE);
        assertEquals("更新：2016-08-01", page.tvUpdate.getText().toString());
        page.rlUpdate.performClick();
        assertFalse(page.rlUpdate.isEnabled());
        AppRun.until(() -> page.rlUpdate.isEnabled(), 10000);
        assertEquals("更新：今天", page.tvUpdate.getText().toString());
        page.rlUpdate.performClick();
        assertTrue(page.rlUpdate.isEnabled());
        assertEquals("已经是最新的了", AppRun.toast());
    }

    /** J23: call, e-mail and website start their intents once something handles them (a toast when nothing does). */
    @Test
    public void contactIntents() {
        EntInfoActivity page = EntPages.open(YUNTU);
        page.tvPhone.performClick();
        assertEquals("暂不能打电话！", AppRun.toast());
        assertNull(shadowOf(page).getNextStartedActivity());
        String[][] intents = {{Intent.ACTION_CALL, "tel:010-62345678"}, {Intent.ACTION_SENDTO, "mailto:contact@yuntu.example"},
                {Intent.ACTION_VIEW, "http://www.yuntu.example"}};
        for (String[] i : intents) {
            ResolveInfo handler = new ResolveInfo();
            handler.activityInfo = new ActivityInfo();
            handler.activityInfo.packageName = "handler.app";
            handler.activityInfo.name = "handler.app.Main";
            shadowOf(page.getPackageManager()).addResolveInfoForIntent(new Intent(i[0], Uri.parse(i[1])), handler);
        }
        AppRun.run(1100); // each row takes one tap a second
        TextView[] rows = {page.tvPhone, page.tvEmail, page.tvWebsite};
        for (int k = 0; k < rows.length; k++) {
            rows[k].performClick();
            Intent started = shadowOf(page).getNextStartedActivity();
            assertEquals(intents[k][0] + " " + intents[k][1], started.getAction() + " " + started.getData());
        }
    }

    /** J23: the address opens the map page on the Baidu stand-in, which finds no place for it. */
    @Test
    public void addressOpensTheMap() {
        EntInfoActivity page = EntPages.open(YUNTU);
        page.tvAddress.performClick();
        Activity map = AppRun.next(page, 3000);
        assertTrue(String.valueOf(map), map instanceof EntBdMapActivity);
        assertEquals("北京市海淀区中关村大街1号", map.getIntent().getStringExtra("address"));
        assertEquals("北京云图科技有限公司", ((EntBdMapActivity) map).tvTitle.getText().toString());
        AppRun.run(200);
        assertEquals("抱歉，未能找到结果", AppRun.toast());
    }

    /** J40: the share board lists the platforms; a pick sends v1/extras/addShareInfo, whose points the login keeps. */
    @Test
    public void shareTheEnterprise() {
        assertEquals("0", AppRun.login("13900009001", "pw9001").getPoints());
        EntInfoActivity page = EntPages.open(YUNTU);
        page.tvShare.performClick();
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("[微信, 微信朋友圈, QQ, QQ空间]", Arrays.toString(shadowOf(board).getItems()));
        shadowOf(board).clickOnItem(0);
        AppRun.until(() -> !"0".equals(AppApplication.getInstance().getLoginVO().getPoints()), 5000);
        assertEquals("5", AppApplication.getInstance().getLoginVO().getPoints());
    }
}
