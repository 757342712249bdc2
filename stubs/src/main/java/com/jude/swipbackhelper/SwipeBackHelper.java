// Small working replacement of jude SwipeBackHelper: one SwipeBackPage per live activity, made in
// onCreate and dropped in onDestroy, that keeps the page's settings. There is no swipe gesture
// here.
package com.jude.swipbackhelper;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

public class SwipeBackHelper {

    private static final Map<Activity, SwipeBackPage> pages = new WeakHashMap<>();

    public static synchronized void onCreate(Activity activity) {
        getCurrentPage(activity);
    }

    public static synchronized void onPostCreate(Activity activity) {
        getCurrentPage(activity);
    }

    public static synchronized void onDestroy(Activity activity) {
        pages.remove(activity);
    }

    /**
     * The page of this activity, made on first use.
     */
    public static synchronized SwipeBackPage getCurrentPage(Activity activity) {
        SwipeBackPage page = pages.get(activity);
        if (page == null) {
            page = new SwipeBackPage();
            pages.put(activity, page);
        }
        return page;
    }
}
