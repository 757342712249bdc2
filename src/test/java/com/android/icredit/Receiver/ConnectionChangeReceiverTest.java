/*
 * Checks that a screen opened while offline shows its no-network view, and hides it once
 * connectivity returns and the connectivity broadcast is sent. The network state is faked through
 * Robolectric's shadow ConnectivityManager.
 */
package com.android.icredit.Receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.android.icredit.AppRun;
import com.android.icredit.R;
import com.android.icredit.ui.entsearch.ProvinceChoiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectionChangeReceiverTest {

    /** B1: a screen showing no network reloads once the connectivity broadcast reaches the manifest's receiver. */
    @Test
    public void aScreenShowingNoNetworkReloadsWhenConnectivityReturns() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The connected network that Robolectric reports by default, kept so it can be restored.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, the province screen shows its no-network view right after it is
        // started.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity page = AppRun.start(new Intent(app, ProvinceChoiceActivity.class));
        View noNetwork = page.findViewById(R.id.no_access_container);
        assertEquals(View.VISIBLE, noNetwork.getVisibility());

        // the system's broadcast reaches the manifest's receiver, which tells the screens
        shadowOf(connectivity).setActiveNetworkInfo(online);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The receiver's work, and whatever it posts, runs only when the main looper does, so the
        // looper runs for 300 ms before the view is checked.
        AppRun.run(300);
        assertEquals(View.GONE, noNetwork.getVisibility());
    }
}
