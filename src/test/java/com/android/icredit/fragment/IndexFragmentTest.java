/*
 * Checks the home tab against the served sample data, with every news, album and comment picture
 * pointed at one small local PNG. The data are served, and the network singletons reset, once for
 * the class; each test then starts logged out with no local history. The test reads the texts, hot
 * words and pictures, then follows an album and the comment row, which needs a login.
 */
package com.android.icredit.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.icredit.AppRun;
import com.android.icredit.R;
import com.android.icredit.appmodel.search.IndexAlbumVO;
import com.android.icredit.ui.entsearch.Search;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {
    /**
     * The hot words the served data offer; the assertions want at least three of them shown and
     * none from anywhere else.
     */
    static final List<String> HOT = Arrays.asList("云图", "科技", "贸易", "食品", "制造");

    /** The sample data with the feed's pictures as local files, which the loaders can read here. */
    @BeforeClass
    public static void server() throws Exception {
        File png = new File("target/home-feed.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        JsonObject d = AppRun.sample();
        JsonObject home = d.getAsJsonObject("home");
        for (String section : new String[]{"news", "album"}) {
            // The picture of every news and album item now comes from that local file.
            home.getAsJsonArray(section).forEach(e -> e.getAsJsonObject().addProperty("imageURL", "file://" + png));
        }
        d.getAsJsonArray("comments").forEach(e -> e.getAsJsonObject().addProperty("faceimg", "file://" + png));
        AppRun.serve(d);
        // After serving, the singletons are reset so that the Application made for this class
        // inits them again.
        AppRun.newProcess();
    }

    @Before
    public void fresh() {
        AppRun.fresh();
    }

    /** J3: the home tab shows the server's hot words, first news, two albums and two comments, their pictures through the app's loaders. */
    @Test
    public void homeFeed() {
        Activity menu = Search.home();
        Search.pass(1000);
        List<String> shown = AppRun.texts(menu.findViewById(R.id.fl_main_container));
        for (String s : new String[]{"国家企业信用信息公示系统全面上线", "2016年高新技术企业名录", "新注册互联网企业",
                "货款拖欠严重，合作需谨慎。", "合作过，交付及时，服务不错。", "北京云图科技有限公司"}) {
            assertTrue(s, shown.contains(s));
        }
        List<String> words = AppRun.texts(menu.findViewById(R.id.ll_appindex_hotparent));
        // At least three words must be shown, all of them from HOT; the shown list serves as the
        // failure message.
        assertTrue(words.toString(), words.size() >= 3 && HOT.containsAll(words));
        menu.findViewById(R.id.tv_appindex_hotsearch).performClick();
        assertTrue(HOT.containsAll(AppRun.texts(menu.findViewById(R.id.ll_appindex_hotparent))));
        for (int id : new int[]{R.id.iv_appindex_newsimg, R.id.iv_indexalbum_imgleft, R.id.iv_indexalbum_imgright, R.id.civ_indexcomment_topprofile}) {
            // If a picture is missing, the failure message names its view by resource entry name.
            assertNotNull(menu.getResources().getResourceEntryName(id), ((ImageView) menu.findViewById(id)).getDrawable());
        }

        menu.findViewById(R.id.ll_indexalbum_left).performClick();
        Intent album = Search.started(menu);
        assertEquals("AL1001", album.getStringExtra("albumId"));
        assertEquals("2016年高新技术企业名录", ((IndexAlbumVO) album.getParcelableExtra("albumJson")).getTitle());
        menu.findViewById(R.id.rl_indexcomment_top).performClick();
        // While logged out, the comment row opens the login screen instead of the comments.
        assertEquals("com.android.icredit.ui.person.LoginActivity", Search.target(Search.started(menu)));
        AppRun.login("13800000001", "abc12345");
        // Gives the login that AppRun.login posted time to reach the home tab before the row is
        // tapped again.
        AppRun.run(1000);
        menu.findViewById(R.id.rl_indexcomment_top).performClick();
        Intent comments = Search.started(menu);
        assertEquals("com.android.icredit.ui.enterpirse.EntCommentActivity", Search.target(comments));
        assertEquals("7c6d5e4f3a2b1c0d9e8f7a6b5c4d3e82", comments.getStringExtra("unique"));
        assertEquals("上海明川贸易有限公司", comments.getStringExtra("comName"));
    }
}
