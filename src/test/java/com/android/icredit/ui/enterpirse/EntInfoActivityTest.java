package com.android.icredit.ui.enterpirse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.android.icredit.AppApplication;
import com.android.icredit.AppRun;
import com.android.icredit.R;
import com.android.icredit.utils.AttentionOperateHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pririnex.icredit.appapi.retroapiimpl.AppApiServiceImpl;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class EntInfoActivityTest {
    private static final String UNIQUE = "3f2a1b0c9d8e7f6a5b4c3d2e1f0a9b81";
    private static final String OTHER = "7c6d5e4f3a2b1c0d9e8f7a6b5c4d3e82";

    /** The sample data and a user of this test's own, who follows nothing yet. */
    @BeforeClass
    public static void server() throws Exception {
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(AppRun.SAMPLE.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject user = new JsonObject();
        user.addProperty("guid", "U9001");
        user.addProperty("phone", "13900009001");
        user.addProperty("password", "pw9001");
        data.getAsJsonArray("users").add(user);
        File file = File.createTempFile("entinfo", ".json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        AppRun.serve(file);
    }

    /** The page as a search result opens it; the detail job is polled until the enterprise is bound. */
    private static EntInfoActivity open(String unique) {
        EntInfoActivity page = (EntInfoActivity) AppRun.start(new Intent(RuntimeEnvironment.getApplication(),
                EntInfoActivity.class).putExtra("unique", unique));
        for (long end = System.currentTimeMillis() + 10000; page.company == null && System.currentTimeMillis() < end; ) {
            AppRun.run(50);
        }
        return page;
    }

    @Test
    public void loadsByJobAndShowsTheEnterprise() {
        EntInfoActivity page = open(UNIQUE);
        assertEquals("北京云图科技有限公司", ((TextView) page.findViewById(R.id.tv_entindex_name)).getText().toString());
        assertEquals("010-62345678", page.tvPhone.getText().toString());
    }

    @Test
    public void aSectionRowOpensItsSubPage() {
        EntInfoActivity page = open(UNIQUE);
        page.findViewById(R.id.rl_mulinfo_business).performClick();
        Activity sub = AppRun.next(page, 3000);
        assertTrue(String.valueOf(sub), sub instanceof EntDetailActivity);
    }

    /** J22: the follow button's dialog follows the enterprise into the group picked, and the server keeps it. */
    @Test
    public void theFollowDialogFollowsTheEnterprise() {
        EntInfoActivity page = open(OTHER);
        new AppApiServiceImpl().login(BaseActionImpl.token, "1", "1", "13900009001", "pw9001", "", "", "", "").toBlocking().first();
        AttentionOperateHelper.refreshAttentionListWithCallback(null);
        for (long end = System.currentTimeMillis() + 5000; AppApplication.getInstance().getAttentionList() == null && System.currentTimeMillis() < end; ) {
            AppRun.run(50);
        }
        assertFalse(page.tvAttention.isSelected());
        page.tvAttention.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        AppRun.run(1000);
        assertTrue(open(OTHER).tvAttention.isSelected());
    }
}
