package com.android.icredit.ui.person;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.widget.TextView;

import com.android.icredit.AppRun;
import com.android.icredit.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppPagesTest {

    @BeforeClass
    public static void server() {
        Me.serve(null, null);
        AppRun.newProcess();
    }

    /** P22: sharing the app through the share board reports the share; the first one earns points, shown on the tab. */
    @Test
    public void sharingTheAppEarnsPoints() {
        AppRun.login("13800000001", "abc12345");
        Activity menu = Me.tab();
        menu.findViewById(R.id.tv_person_appshare).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AppRun.run(1000);
        assertEquals("积分：125 分享可得积分", ((TextView) menu.findViewById(R.id.tv_person_point)).getText().toString());
    }

    /** P23: rating the app opens the store's page for it, or says that a store is needed. */
    @Test
    public void rateTheAppInAStore() {
        Activity menu = Me.tab();
        menu.findViewById(R.id.tv_person_appcomment).performClick();
        assertEquals("请先安装一个应用商店！", AppRun.toast());

        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addDataScheme("market");
        market.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(new ComponentName("store.example", "Store"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(new ComponentName("store.example", "Store"), market);
        AppRun.run(1100);
        menu.findViewById(R.id.tv_person_appcomment).performClick();
        assertEquals(Uri.parse("market://details?id=com.android.icredit"), Me.started().getData());
    }

    /** P24: checking for an update when the app is the latest version says so. */
    @Test
    public void theLatestVersionNeedsNoUpdate() {
        Me.tab().findViewById(R.id.tv_person_update).performClick();
        AppRun.run(1000);
        assertEquals("当前已经是最新版本，无需更新", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
    }

    /** P25: help and feedback; about us, whose page opens the user agreement (P26) through the app's bridge. */
    @Test
    public void helpAboutUsAndTheUserAgreement() {
        Activity menu = Me.tab();
        HelpFeedActivity help = (HelpFeedActivity) Me.open(menu, R.id.tv_person_help);
        assertEquals("file:///android_asset/features/help-feedback.html", shadowOf(help.wvContainer).getLastLoadedUrl());
        AppRun.run(1100);
        AboutusActivity about = (AboutusActivity) Me.open(menu, R.id.tv_person_aboutus);
        assertEquals("关于我们", about.tvbarTitle.getText().toString());
        about.new HostJs().filterResult("com.android.icredit.ui.person.UserAgreeActivity", "{}");
        UserAgreeActivity agreement = (UserAgreeActivity) AppRun.next(about, 1000);
        assertEquals("file:///android_asset/features/user-protocol.html", shadowOf(agreement.wvContainer).getLastLoadedUrl());
        assertEquals("用户协议", agreement.tvbarTitle.getText().toString());
    }
}
