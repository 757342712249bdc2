package com.android.icredit.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.android.icredit.AppRun;
import com.android.icredit.R;
import com.android.icredit.Service.UpdateAppService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /** Where the newer version is downloaded from: it sends the first half of the file, then the line breaks. */
    private static ServerSocket mirror;
    private static String apk;

    /** A newer version than the app's (9.0.3) on the server, not forced. */
    @BeforeClass
    public static void server() throws Exception {
        mirror = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        mirror.setSoTimeout(5000);
        apk = "http://127.0.0.1:" + mirror.getLocalPort() + "/ICredit.apk";
        Me.serve("version", "{version_no:'9.1.0',force_update:'0',url:'" + apk + "',content:'新版本说明'}");
        AppRun.newProcess();
    }

    /**
     * P24 and J2: a start offers an update that is not forced and does not download it; checking by hand offers it, and it is
     * downloaded from the version's URL with a progress notification; a download that fails is not installed.
     */
    @Test
    public void checkForAnUpdateByHand() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity menu = Me.tab();
        AppRun.run(1000);
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals("新版本说明", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        menu.findViewById(R.id.tv_person_update).performClick();
        AppRun.run(1000);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("新版本说明", ((TextView) offer.findViewById(R.id.message)).getText().toString());
        offer.findViewById(R.id.negativeButton).performClick();
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(apk, download.getStringExtra("loadUrl"));

        UpdateAppService service = Robolectric.buildService(UpdateAppService.class, download).create().startCommand(0, 1).get();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        try (Socket line = mirror.accept()) {
            line.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 3670016\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            line.getOutputStream().write(new byte[1048576]);
            AppRun.until(() -> shadowOf(notifications).size() > 0, 5000);
            Notification progress = shadowOf(notifications).getNotification(20);
            assertNotNull(progress.getSmallIcon());
            assertTrue(progress.extras.getString(Notification.EXTRA_TEXT).endsWith(" / 3.5M"));
        }
        AppRun.run(2000);
        assertEquals("下载失败，请稍后重试", AppRun.toast());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(0, shadowOf(notifications).size());
    }
}
