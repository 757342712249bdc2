/*
 * Checks that with no active network the search call fails with the network error code. The server
 * still answers the same call online, both before and after. Going offline and back online is made
 * by swapping the connectivity manager's active network and sending the connectivity broadcast.
 */
package com.pririnex.icredit.appsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.icredit.AppRun;
import com.android.icredit.appmodel.result.SearchResultVO;
import com.pririnex.icredit.appcore.actionimpl.searchimpl.EntSearchActionImpl;
import com.pririnex.icredit.appcore.subscriber.ActionSubscriber;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkHelperTest {

    @BeforeClass
    public static void server() {
        AppRun.serve(AppRun.SAMPLE);
        AppRun.newProcess();
    }

    private static AppRun.Answer<SearchResultVO> search() {
        AppRun.Answer<SearchResultVO> answer = new AppRun.Answer<>();
        new EntSearchActionImpl().searchEnterprises("科技", "", 1, answer);
        return answer.await();
    }

    @Test
    public void offlineACallFailsWithoutARequest() {
        // A first search online shows the server answers this call.
        assertNotNull(search().result);

        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Kept so the connection can be restored afterwards.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // No active network means offline; the broadcast that follows announces the change to the
        // app.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppRun.run(100);
        // the server is up and answers this call online (above and below), so a request would have had its result
        assertEquals(ActionSubscriber.NETWORK_ERROR_CODE, search().error.code);

        // Restoring the saved network and announcing it again makes the same search return a
        // result, so the offline failure lasts only as long as the network is gone.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppRun.run(100);
        assertNotNull(search().result);
    }
}
