/*
 * Sends two push messages to the app as broadcasts once its main menu is up. A custom message must
 * show its text as a toast. A notification message must post a notification whose tap starts
 * SplashActivity.
 */
package com.android.icredit.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.android.icredit.AppRun;
import com.android.icredit.ui.MainMenuActivity;
import com.android.icredit.ui.SplashActivity;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomNotificationHandlerTest {

    @Test
    public void pushedMessagesReachTheAppsHandlers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppRun.start(new Intent(app, MainMenuActivity.class)); // enables push

        // With display_type custom, the text travels in the custom extra and comes back as the
        // latest toast.
        app.sendBroadcast(message("custom").putExtra("custom", "新的企业动态"));
        AppRun.run(300);
        assertEquals("新的企业动态", ShadowToast.getTextOfLatestToast());

        // a notification with a custom action: tapping it opens the app
        app.sendBroadcast(message("notification").putExtra("title", "企业信用").putExtra("text", "关注的企业有变更")
                .putExtra("after_open", "go_custom"));
        AppRun.run(300);
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("关注的企业有变更", shadowOf(shown).getContentText());
        // Clears the activities started so far, so the next started activity read below is the one
        // the notification's tap started.
        shadowOf(app).clearNextStartedActivities();
        shown.contentIntent.send();
        AppRun.run(300);
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A push message broadcast aimed only at the app's own package; its display_type chooses how
     * the handler treats it.
     */
    private static Intent message(String displayType) {
        return new Intent(PushAgent.ACTION_MESSAGE).setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("display_type", displayType);
    }
}
