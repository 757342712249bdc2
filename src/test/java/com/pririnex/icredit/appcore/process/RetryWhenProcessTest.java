/*
 * Checks how the action classes get their token. A call made with no token, in memory or saved,
 * fetches one first and then succeeds. A call after StubServer marks every token expired refreshes
 * the access token and still gets its result. Both tests go through the same enterprise search.
 */
package com.pririnex.icredit.appcore.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.icredit.AppRun;
import com.android.icredit.appmodel.TokenVO;
import com.android.icredit.appmodel.result.SearchResultVO;
import com.android.icredit.stubserver.StubServer;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appcore.actionimpl.searchimpl.EntSearchActionImpl;
import com.pririnex.icredit.appsdk.utils.SdkPreference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The token the action impls send: fetched before a first call, refreshed when the server says it expired. */
@RunWith(RobolectricTestRunner.class)
public class RetryWhenProcessTest {

    @BeforeClass
    public static void server() {
        AppRun.serve(AppRun.SAMPLE);
    }

    /**
     * One search for 科技 that must succeed with at least one record.
     */
    private static SearchResultVO search() {
        AppRun.Answer<SearchResultVO> answer = new AppRun.Answer<>();
        new EntSearchActionImpl().searchEnterprises("科技", "", 1, answer);
        assertNull(answer.await().error);
        assertTrue(answer.result.getPaging().getTotalRecords() > 0);
        return answer.result;
    }

    @Test
    public void aFirstCallFetchesATokenThenGetsItsResult() {
        // Clears the token in memory and the saved one, so the search has no token to send and has
        // to fetch one first.
        BaseActionImpl.token = null;
        SdkPreference.getInstance().saveTokenJson("");
        search();
        // The fetched token is held in memory and saved alike.
        assertEquals(BaseActionImpl.token.getAccess_token(), SdkPreference.getInstance().getToken().getAccess_token());
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheCallRetried() {
        // Searches first so a token exists, and this test does not rely on the other one having
        // run before it, since JUnit fixes no order.
        search();
        TokenVO before = SdkPreference.getInstance().getToken();
        // Sets every session's expiry to 0, so the next call is answered 40102 until the client
        // refreshes.
        StubServer.expireTokens();
        search();
        TokenVO after = SdkPreference.getInstance().getToken();
        assertNotEquals(before.getAccess_token(), after.getAccess_token());
        assertEquals(after.getAccess_token(), BaseActionImpl.token.getAccess_token());
        // StubServer's refreshToken renews only the access token and keeps the session's refresh
        // token, so the refresh tokens match while the access tokens differ.
        assertEquals(before.getRefresh_token(), after.getRefresh_token());
    }
}
