/*
 * Tests the home page's web-based news, album and comment entries by talking to each page's
 * "androidForJS" bridge object the way page script would. call() invokes a bridge method by
 * reflection with string arguments and runs the looper. params() parses the JSON returned by
 * getJson4group. A filterResult call names an activity class with JSON arguments, and the app
 * starts that activity, which the tests then open or inspect.
 */
package com.android.icredit.ui.entsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.icredit.AppRun;
import com.android.icredit.R;
import com.android.icredit.appmodel.search.IndexAlbumVO;
import com.android.icredit.view.PullableWebView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pririnex.icredit.appsdk.utils.SdkPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class HomePagesTest extends Search {
    /**
     * The news and comment pages share this base; album pages load from other hosts, so their URLs
     * are written out in full.
     */
    static final String PAGES = "http://share.app.example/app-new/home-news/";

    /** J13: news list and a news page: the H5 pages loaded, the params the bridge hands them, a list entry opening its page. */
    @Test
    public void newsListAndDetail() {
        Activity menu = Search.home();
        Activity list = Search.open(menu, R.id.tv_appnews_more);
        assertEquals(PAGES + "home_news_list.html?deviceType=android", AppRun.url(list));
        JsonObject params = params(list);
        // The params carry the SDK's stored access token; sign and timestamp are only checked for
        // presence.
        assertEquals(SdkPreference.getInstance().getToken().getAccess_token(), params.get("accessToken").getAsString());
        assertEquals("android", params.get("deviceType").getAsString());
        assertTrue(params.has("sign") && params.has("timestamp"));
        // onLoadingNomore tells the pull-up web view there is nothing more, so it stops offering
        // load-up.
        call(list, "onLoadingNomore");
        AppRun.run(200);
        assertFalse(((PullableWebView) list.findViewById(R.id.wv_pullup_container)).isCanLoadUp());

        // The newsId in the JSON becomes the news page's "id" param, N1002 here.
        call(list, "filterResult", "com.android.icredit.ui.entsearch.NewsDetailActivity", "{\"newsId\":\"N1002\"}");
        Activity news = AppRun.next(list, 2000);
        assertEquals(PAGES + "news_template.html?deviceType=android", AppRun.url(news));
        assertEquals("N1002", params(news).get("id").getAsString());
        // The home's news block opens its own item, N1001, without going through the list.
        menu.findViewById(R.id.rl_appindex_newsparent).performClick();
        assertEquals("N1001", Search.started(menu).getStringExtra("newsId"));
    }

    /** J14: album list and an album's page, opened from the list with the album's data. */
    @Test
    public void albumListAndDetail() {
        Activity list = Search.open(Search.home(), R.id.tv_appalbum_more);
        assertEquals("http://share.example/app-new/home-news/home_album_list.html?deviceType=android", AppRun.url(list));
        // The nested albumJson object arrives as a parcelable IndexAlbumVO carrying the title.
        call(list, "filterResult", "com.android.icredit.ui.entsearch.AlbumDetailActivity",
                "{\"albumId\":\"AL1002\",\"albumJson\":{\"id\":\"AL1002\",\"title\":\"新注册互联网企业\"}}");
        Intent intent = Search.started(list);
        assertEquals("新注册互联网企业", ((IndexAlbumVO) intent.getParcelableExtra("albumJson")).getTitle());
        Activity album = AppRun.start(intent);
        assertEquals("http://share.h5site.example/app-new/home-news/cop-record.html?deviceType=android", AppRun.url(album));
        assertEquals("AL1002", params(album).get("id").getAsString());
    }

    /** J15: the comments feed opens an enterprise's comments, once logged in. */
    @Test
    public void commentFeedOpensAnEnterprisesComments() {
        Activity list = Search.open(Search.home(), R.id.tv_appcomment_more);
        assertEquals(PAGES + "home_comment_list.html?deviceType=android", AppRun.url(list));
        String target = "com.android.icredit.ui.enterpirse.EntCommentActivity";
        String args = "{\"unique\":\"3f2a1b0c9d8e7f6a5b4c3d2e1f0a9b81\",\"comName\":\"北京云图科技有限公司\"}";
        // Logged out, the comment target is replaced by the login activity; after login the same
        // call reaches the comments page with both values as extras.
        call(list, "filterResult", target, args);
        assertEquals("com.android.icredit.ui.person.LoginActivity", Search.target(Search.started(list)));
        AppRun.login("13800000001", "abc12345");
        call(list, "filterResult", target, args);
        Intent intent = Search.started(list);
        assertEquals(target, Search.target(intent));
        assertEquals("3f2a1b0c9d8e7f6a5b4c3d2e1f0a9b81", intent.getStringExtra("unique"));
        assertEquals("北京云图科技有限公司", intent.getStringExtra("comName"));
    }

    /** A call of the page's script into the app's androidForJS object, as the page makes it. */
    private static Object call(Activity a, String method, String... args) {
        // The object the page registered under that name.
        Object bridge = shadowOf(AppRun.web(a)).getJavascriptInterface("androidForJS");
        // Every argument is typed as String, so the call only matches a bridge method taking that
        // many strings.
        ClassParameter<?>[] p = new ClassParameter<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            p[i] = ClassParameter.from(String.class, args[i]);
        }
        Object out = ReflectionHelpers.callInstanceMethod(bridge, method, p);
        // Gives any work the call posted, such as starting an activity, time to happen before the
        // caller checks.
        AppRun.run(300);
        return out;
    }

    private static JsonObject params(Activity a) {
        // getJson4group takes no arguments; its string result must be a JSON object.
        return new JsonParser().parse((String) call(a, "getJson4group")).getAsJsonObject();
    }
}
