package com.pririnex.icredit.appcore.actionimpl.entimpl;

import static org.junit.Assert.assertEquals;

import com.android.icredit.AppRun;
import com.android.icredit.appmodel.result.EntIndexVO;
import com.android.icredit.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntDetailActionImplTest {

    @BeforeClass
    public static void server() {
        AppRun.serve(AppRun.SAMPLE);
        StubServer.start(AppRun.SAMPLE); // afresh: no detail job has finished yet
    }

    /** As the enterprise page does: the detail call answers a job id (code 1212), the poll on it the detail. */
    @Test
    public void aJobIdIsPolledUntilItsResult() {
        EntDetailActionImpl detail = new EntDetailActionImpl();
        AppRun.Answer<EntIndexVO> job = new AppRun.Answer<>();
        detail.getEntIndex("7c6d5e4f3a2b1c0d9e8f7a6b5c4d3e82", job);
        assertEquals(1212, job.await().error.code);
        AppRun.Answer<EntIndexVO> polled = new AppRun.Answer<>();
        detail.getEntBrief(job.error.message, polled);
        assertEquals("上海明川贸易有限公司", polled.await().result.getCompany().getName());
    }
}
