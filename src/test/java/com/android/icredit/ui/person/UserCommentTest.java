/*
 * Checks the personal post screen against a server seeded with one reply to the logged-in user.
 * The first page lists the user's own posts and the second the replies others wrote to them.
 * Deleting the first own post after confirming removes it from that list.
 */
package com.android.icredit.ui.person;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.android.icredit.AppRun;
import com.android.icredit.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserCommentTest {

    @BeforeClass
    public static void server() {
        // A reply, C1004, from user U1002 to U1001's comment C1003. For category 3, StubServer's
        // getThreadsList lists comments whose to_user_id is the viewer and whose user_id is not,
        // which is how this one reaches the replies page.
        Me.serve("comments", "[{comment_code:'C1004',content:'具体是哪一年？',to_comment_id:'C1003',to_user_id:'U1001',user_id:'U1002',"
                + "nickname:'测试二号',cdate:'2016-07-11 10:00:00',company_keyno:'7c6d5e4f3a2b1c0d9e8f7a6b5c4d3e82',company_name:'上海明川贸易有限公司'}]");
        AppRun.newProcess();
    }

    @Before
    public void login() {
        AppRun.login("13800000001", "abc12345");
    }

    /** P20, P21: my posts and the replies to me; a post deleted after the confirmation is gone from the server. */
    @Test
    public void myPostsAndRepliesAndDeletingAPost() {
        Activity posts = Me.open(Me.tab(), R.id.tv_person_postbar);
        assertTrue(String.valueOf(posts), posts instanceof UserCommentActivity);
        AppRun.run(1500);
        List<String> mine = AppRun.texts(list(posts, 0));
        // Both own posts come from the data file the server is started with.
        assertTrue(mine.toString(), mine.contains("货款拖欠严重，合作需谨慎。@上海明川贸易有限公司") && mine.contains("谢谢认可！@北京云图科技有限公司"));
        List<String> replies = AppRun.texts(list(posts, 1));
        assertTrue(replies.toString(), replies.contains("具体是哪一年？") && replies.contains("测试二号"));

        // The delete icon of the first row. The dialog's negative button confirms here, and
        // StubServer's deleteThreads also drops any comments replying to the deleted one.
        list(posts, 0).getChildAt(0).findViewById(R.id.iv_comment_deleted).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
        AppRun.run(1500);
        mine = AppRun.texts(list(posts, 0));
        assertTrue(mine.toString(), mine.contains("谢谢认可！@北京云图科技有限公司") && !mine.toString().contains("货款拖欠"));
    }

    /**
     * The comment list of a page of the post screen: page 0 holds the own posts, page 1 the
     * replies.
     */
    private static ListView list(Activity posts, int page) {
        return (ListView) Me.page(posts, page).getView().findViewById(R.id.lv_entcomment_lists);
    }
}
