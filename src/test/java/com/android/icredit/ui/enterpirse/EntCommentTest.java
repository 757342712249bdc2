package com.android.icredit.ui.enterpirse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.android.icredit.AppRun;
import com.android.icredit.R;
import com.android.icredit.adapter.LocalImageAdapter;
import com.android.icredit.ui.MainMenuActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class EntCommentTest {
    @BeforeClass
    public static void server() {
        AppRun.serve(AppRun.SAMPLE);
        AppRun.newProcess();
    }

    @After
    public void leave() {
        leaveAll();
    }

    /**
     * The pages a test opened are left, as a user leaves them: destroyed, which lets go of EventBus (a page left
     * registered would answer later tests' events, e.g. reload, and its pull-to-refresh header never rest, on a
     * connectivity event).
     */
    static void leaveAll() {
        Map<Object, ?> subscribers = ReflectionHelpers.getField(EventBus.getDefault(), "typesBySubscriber");
        for (Object page : new ArrayList<>(subscribers.keySet())) {
            if (page instanceof Activity) {
                InstrumentationRegistry.getInstrumentation().callActivityOnDestroy((Activity) page);
            }
        }
    }

    /** The main looper run for a second (the pull-to-refresh header comes to rest); the texts shown. */
    static String shown(Activity page) {
        AppRun.run(1000);
        return AppRun.texts(page.getWindow().getDecorView()).toString();
    }

    /** A view of a comment row, as the list's adapter builds it. */
    static View row(EntCommentActivity page, int position, int id) {
        return page.commentAdapter.getView(position, null, page.lvLists).findViewById(id);
    }

    /** n pictures on the device, as MediaStore lists them (its _data column names the file). */
    static void pictures(int n) throws IOException {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        for (int i = 0; i < n; i++) {
            ContentValues row = new ContentValues();
            row.put(MediaStore.Images.Media.DISPLAY_NAME, i + ".jpg");
            Cursor c = resolver.query(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row), null, null, null, null);
            c.moveToFirst();
            File image = new File(c.getString(c.getColumnIndex(MediaStore.Images.Media.DATA)));
            image.getParentFile().mkdirs();
            ImageIO.write(new BufferedImage(300, 500, BufferedImage.TYPE_INT_RGB), "jpg", image);
        }
    }

    /** The picker that a page's image grid opens (its last cell adds); the first n pictures tapped, confirmed, handed back. */
    static EntLocalImageActivity pick(Activity page, GridView grid, int n) {
        LocalImageAdapter.selectedPaths.clear(); // as the pages that used it before, destroyed, left it
        grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).findViewById(R.id.id_item_image).performClick();
        EntLocalImageActivity picker = (EntLocalImageActivity) AppRun.next(page, 2000);
        AppRun.run(500);
        for (int i = 1; i <= n; i++) {
            picker.gvImages.getAdapter().getView(i, null, picker.gvImages).findViewById(R.id.id_item_image).performClick();
        }
        picker.tvRightmenu.performClick();
        shadowOf(page).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return picker;
    }

    /** The publish page from the comment page's bottom bar, with this text and as many pictures picked; sent. */
    static EntPubCommentActivity publish(EntCommentActivity comments, String text, int images) {
        comments.findViewById(R.id.ll_comment_bottomstyle).performClick();
        EntPubCommentActivity pub = (EntPubCommentActivity) AppRun.next(comments, 2000);
        if (images > 0) {
            pick(pub, pub.nsgimages, images);
        }
        ((EditText) pub.findViewById(R.id.edt_publish_content)).setText(text);
        pub.tvRightmenu.performClick();
        AppRun.run(1500);
        if (pub.isFinishing()) {
            shadowOf(comments).receiveResult(pub.getIntent(), shadowOf(pub).getResultCode(), shadowOf(pub).getResultIntent());
        }
        return pub;
    }

    /** J37: detail page -> comments -> post one -> like it, reply to it, delete it; each shows as the server keeps it. */
    @Test
    public void postLikeReplyAndDeleteAComment() {
        AppRun.login("13900000002", "pass5678");
        EntInfoActivity info = EntPages.open(EntPages.YUNTU);
        info.tvEvaluate.performClick();
        EntCommentActivity comments = (EntCommentActivity) AppRun.next(info, 3000);
        assertTrue(shown(comments), shown(comments).contains("合作过，交付及时，服务不错。"));
        assertEquals(View.GONE, comments.findViewById(R.id.ll_comment_bottom).getVisibility());

        publish(comments, "新评论一条", 0);
        assertTrue(shown(comments), shown(comments).contains("新评论一条"));
        View first = comments.lvLists.getChildAt(comments.lvLists.getHeaderViewsCount());
        assertTrue(first.findViewById(R.id.iv_comment_commit).getWidth() > 0 && first.findViewById(R.id.iv_comment_deleted).getWidth() > 0);
        row(comments, 0, R.id.iv_comment_like).performClick();
        row(comments, 0, R.id.iv_comment_commit).performClick();
        comments.edtCotent.setText("回复一条");
        comments.findViewById(R.id.btn_submit_comment).performClick();
        String shown = shown(comments);
        assertTrue(shown, shown.contains("测试二号：回复一条") && shown.contains("测试二号"));
        assertEquals(1, comments.comments.get(0).getFavourList().size());

        row(comments, 0, R.id.iv_comment_deleted).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
        assertFalse(shown(comments), shown(comments).contains("新评论一条"));
    }

    /** Images: picked from the device's pictures (up to nine), posted with the comment, a tap shows one full size. */
    @Test
    public void aCommentCarriesThePickedImages() throws Exception {
        pictures(2);
        AppRun.login("13900000002", "pass5678");
        EntCommentActivity comments = (EntCommentActivity) AppRun.start(new Intent(RuntimeEnvironment.getApplication(),
                EntCommentActivity.class).putExtra("unique", EntPages.MINGCHUAN).putExtra("comName", "上海明川贸易有限公司"));
        shown(comments);

        publish(comments, "附图两张", 2);
        shown(comments);
        GridView pics = (GridView) row(comments, 0, R.id.nsg_local_images);
        assertEquals(2, pics.getAdapter().getCount());
        pics.getAdapter().getView(0, null, pics).findViewById(R.id.id_item_image).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** From the home tab's comment feed (its newest comment is on Mingchuan); delete only on one's own; an empty comment is refused. */
    @Test
    public void theHomeFeedOpensTheCommentsOfItsEnterprise() {
        AppRun.login("13800000001", "abc12345");
        Activity menu = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MainMenuActivity.class));
        AppRun.run(1000);
        menu.findViewById(R.id.rl_indexcomment_top).performClick();
        EntCommentActivity comments = (EntCommentActivity) AppRun.next(menu, 3000);
        assertTrue(shown(comments), shown(comments).contains("货款拖欠严重，合作需谨慎。"));
        for (int i = 0; i < comments.comments.size(); i++) {
            boolean mine = "云图用户".equals(comments.comments.get(i).getNickname());
            assertEquals(mine ? View.VISIBLE : View.GONE, row(comments, i, R.id.iv_comment_deleted).getVisibility());
        }

        EntPubCommentActivity pub = publish(comments, "", 0);
        assertFalse(pub.isFinishing());
        assertEquals("评论内容不能为空", AppRun.toast());
    }
}
