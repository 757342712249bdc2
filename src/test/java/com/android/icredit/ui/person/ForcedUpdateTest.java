/*
 * Checks that on start the app downloads a newer version flagged force_update '1', with no prompt.
 * Starting the main menu and running the looper is enough for it to start UpdateAppService with
 * the served download URL as loadUrl.
 */
package com.android.icredit.ui.person;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.android.icredit.AppRun;
import com.android.icredit.Service.UpdateAppService;
import com.android.icredit.ui.MainMenuActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ForcedUpdateTest {

    @BeforeClass
    public static void server() {
        // The JSON is an object, not an array, so Me.serve puts it in place of any sample
        // "version" entry rather than adding to a list.
        Me.serve("version", "{version_no:'9.1.0',force_update:'1',url:'http://download.example/app/icredit-9.1.0.apk'}");
        AppRun.newProcess();
    }

    /** J2: a forced newer version is downloaded as the app starts, without asking. */
    @Test
    public void aForcedUpdateDownloadsOnStart() {
        Application app = RuntimeEnvironment.getApplication();
        AppRun.start(new Intent(app, MainMenuActivity.class));
        // Gives the start-up version request time to answer before the started services are read.
        AppRun.run(1500);
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(UpdateAppService.class.getName(), download.getComponent().getClassName());
        assertEquals("http://download.example/app/icredit-9.1.0.apk", download.getStringExtra("loadUrl"));
    }
}
