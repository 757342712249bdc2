/*
 * Robolectric tests for the detail page's top-right menu: reporting an error, claiming an
 * enterprise and completing a claimed enterprise's info. The stub server is started once per
 * class, and after each test any page still subscribed to EventBus is destroyed. Tests move
 * between pages with menu(), which taps an item and takes the next started activity, and back(),
 * which hands a finished page's result to the page that started it. Outcomes are read from toasts,
 * page fields and the stub server's static corrections and claims collections, which are reached
 * by reflection.
 */
package com.android.icredit.ui.enterpirse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.android.icredit.AppRun;
import com.android.icredit.R;
import com.android.icredit.stubserver.StubServer;
import com.google.gson.JsonObject;
import com.pririnex.icredit.appcore.actionimpl.entimpl.EntClaimActionImpl;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EntCorrectTest {
    /**
     * Unique ids of two sample enterprises, passed as the "unique" extra and used as keys on the
     * stub server. NANLING is claimed through the form, and LANHAI is used both while loading and
     * as the approved claim.
     */
    static final String NANLING = "9a8b7c6d5e4f3a2b1c0d9e8f7a6b5c83", LANHAI = "1e2d3c4b5a6f7e8d9c0b1a2f3e4d5c84";

    @BeforeClass
    public static void server() {
        AppRun.serve(AppRun.SAMPLE);
        AppRun.newProcess();
    }

    @After
    public void leave() {
        // Pages are destroyed after every test, so the next test starts with none of them
        // subscribed.
        EntCommentTest.leaveAll();
    }

    /** The page that an item of the detail page's top-right menu opens. */
    static Activity menu(EntInfoActivity info, TextView item) {
        item.performClick();
        // The cast to a concrete page type is left to the caller, so opening the wrong page fails
        // at the call site.
        return AppRun.next(info, 3000);
    }

    /** The result of a page finished with one, handed back to the page that started it. */
    static void back(Activity from, Activity to) {
        // The latest toast is the failure message, so a page kept open by a validation message
        // reports why it did not finish.
        assertTrue(String.valueOf(AppRun.toast()), from.isFinishing());
        // Robolectric does not pass results between activities by itself, so the finished page's
        // code and intent are fed to the starter's onActivityResult here.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** The menu's error report, tapped while the enterprise is still loading, opens with its unique id. */
    @Test
    public void reportAnErrorWhileLoading() {
        EntInfoActivity info;
        synchronized (StubServer.class) { // the server answers once the tap is done
            info = (EntInfoActivity) AppRun.start(new Intent(RuntimeEnvironment.getApplication(), EntInfoActivity.class)
                    .putExtra("unique", LANHAI));
            // A null company shows the menu is tapped before the enterprise data has been applied.
            assertNull(info.company);
            info.menuErrorText.performClick();
        }
        // The started intent is read without running the page, which is enough to check the id it
        // carries.
        assertEquals(LANHAI, shadowOf(info).getNextStartedActivity().getStringExtra("unique"));
    }

    /** J38: detail menu -> report an error: tags, text, phone and images (four at most) reach the server; empty text is refused. */
    @Test
    public void reportAnError() throws Exception {
        // Five pictures exist so that picking five runs into the four-image limit.
        EntCommentTest.pictures(5);
        AppRun.login("13900000002", "pass5678");
        EntInfoActivity info = EntPages.open(EntPages.YUNTU);
        EntCorrectActivity correct = (EntCorrectActivity) menu(info, info.menuErrorText);
        // Submitting with no content first must be refused with a toast.
        correct.tvMenu.performClick();
        AppRun.run(1000);
        assertEquals("请填写纠错内容", AppRun.toast());

        // Tags 1 and 10 are selected, and the server records them as the category "1|10".
        correct.flContianer.getChildAt(1).performClick();
        correct.flContianer.getChildAt(10).performClick();
        correct.edtContent.setText("对外投资有误");
        correct.edtPhone.setText("13900000002");
        EntCommentTest.pick(correct, correct.nsgimages, 5);
        assertEquals("已达到最大图片选择数！", AppRun.toast());
        correct.tvMenu.performClick();
        AppRun.run(2000);
        assertTrue(correct.isFinishing());
        List<JsonObject> kept = ReflectionHelpers.getStaticField(StubServer.class, "corrections");
        // The last entry is read because corrections collects every submission the server has
        // received.
        JsonObject c = kept.get(kept.size() - 1);
        // The three fields are joined into one string so a single failure shows category, text and
        // image count together.
        assertEquals("1|10 对外投资有误 4", c.get("category").getAsString() + " " + c.get("content").getAsString() + " " + c.get("images").getAsInt());
    }

    /** J39: detail menu -> claim -> the claim form (name and phone required by the server), a photo -> the status page shows it under review. */
    @Test
    public void claimAnEnterprise() throws Exception {
        EntCommentTest.pictures(1);
        AppRun.login("13900000002", "pass5678");
        EntInfoActivity info = EntPages.open(NANLING);
        EntClaimActivity claim = (EntClaimActivity) menu(info, info.menuClaimText);
        // With every field empty, the name is the first one refused.
        claim.tvMenu.performClick();
        AppRun.run(1000);
        assertEquals("请填写姓名", AppRun.toast());

        claim.edtName.setText("张三");
        claim.edtPhone.setText("13900000002");
        claim.edtEmail.setText("a@b.cn");
        EntCommentTest.pick(claim, claim.nsgImages, 1);
        claim.tvMenu.performClick();
        AppRun.run(1500);
        assertTrue(claim.isFinishing());
        Map<String, JsonObject> claims = ReflectionHelpers.getStaticField(StubServer.class, "claims");
        // Claims are keyed by the enterprise's unique id, and the image is stored as the picked
        // .jpg file's name.
        assertTrue(claims.get(NANLING).get("image").getAsString().endsWith(".jpg"));

        // Once a claim exists, the same menu item opens the status page instead of the form.
        EntClaimStatusActivity status = (EntClaimStatusActivity) menu(info, info.menuClaimText);
        assertTrue(AppRun.texts(status.getWindow().getDecorView()).contains("认领申请审核中"));
        // The status button stays hidden while the claim is under review.
        assertFalse(status.btnTatus.isShown());
    }

    /** J39: an approved claim: the correction page's claim link -> status "passed" -> complete the info with the three pickers. */
    @Test
    public void completeTheInfoOfAClaimedEnterprise() {
        AppRun.login("13900000002", "pass5678");
        AppRun.Answer<Void> claimed = new AppRun.Answer<>();
        // The claim is submitted directly and awaited, then approved on the server, which sets up
        // the approved state without going through the form.
        new EntClaimActionImpl().submitClaim(LANHAI, "李四", "13900000002", "", "", claimed);
        claimed.await();
        StubServer.reviewClaim(LANHAI, true);
        EntInfoActivity info = EntPages.open(LANHAI);
        info.menuClaimText.performClick();
        assertEquals("该企业已被认领！", AppRun.toast());

        EntCorrectActivity correct = (EntCorrectActivity) menu(info, info.menuErrorText);
        correct.tvClaim.performClick();
        EntClaimStatusActivity status = (EntClaimStatusActivity) AppRun.next(correct, 3000);
        assertEquals("认领已通过审核", status.tvStatus.getText().toString());
        status.btnTatus.performClick();
        EntPerfectInfoActivity perfect = (EntPerfectInfoActivity) AppRun.next(status, 2000);

        perfect.tvIndustry.performClick();
        ChooseIndActivity industry = (ChooseIndActivity) AppRun.next(perfect, 2000);
        // The looper runs so the industry list is loaded before a row is tapped.
        AppRun.run(500);
        industry.lvIndustroy.getAdapter().getView(1, null, industry.lvIndustroy).findViewById(R.id.iv_claimindu_select).performClick();
        // Going back finishes the picker with the chosen industry, which back() then delivers.
        industry.onBackPressed();
        back(industry, perfect);
        perfect.tvIntroduce.performClick();
        AddIntroduceActivity introduce = (AddIntroduceActivity) AppRun.next(perfect, 2000);
        introduce.edtContent.setText("专业制造工业机器人");
        introduce.findViewById(R.id.btn_entclaim_submit).performClick();
        back(introduce, perfect);
        perfect.tvProduct.performClick();
        AddProductActivity product = (AddProductActivity) AppRun.next(perfect, 2000);
        // tvIntroduce works as this page's add button, and with an empty input it shows a toast.
        product.tvIntroduce.performClick();
        assertEquals("请输入需要添加的产品！", AppRun.toast());
        product.edtIntroduce.setText("焊接机器人");
        // At 1100 ms the wait exceeds the one-second gap, so the next tap is accepted.
        AppRun.run(1100); // the add button takes one tap a second
        product.tvIntroduce.performClick();
        product.btnSubmit.performClick();
        back(product, perfect);
        assertEquals("制造业 专业制造工业机器人 焊接机器人", perfect.tvIndustry.getText() + " " + perfect.tvIntroduce.getText() + " " + perfect.tvProduct.getText());

        perfect.tvMenu.performClick();
        AppRun.run(1500);
        assertTrue(perfect.isFinishing());
        // Reopening the detail page checks that the server kept the new introduction.
        assertEquals("专业制造工业机器人", EntPages.open(LANHAI).tvIntroduce.getText().toString());
    }
}
