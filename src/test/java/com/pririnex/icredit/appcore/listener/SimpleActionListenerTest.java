/*
 * Checks that a call made with no user logged in fails with code 1313, and that the app then
 * starts its login screen.
 */
package com.pririnex.icredit.appcore.listener;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.icredit.AppRun;
import com.android.icredit.appmodel.person.LoginVO;
import com.pririnex.icredit.appcore.actionimpl.persionimpl.LoginActionImpl;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SimpleActionListenerTest {

    @BeforeClass
    public static void server() {
        AppRun.serve(AppRun.SAMPLE);
        AppRun.newProcess();
    }

    @Test
    public void aCallThatNeedsALoginOpensTheLoginScreen() {
        AppRun.Answer<LoginVO> answer = new AppRun.Answer<>();
        new LoginActionImpl().getLoginInfo(answer);
        // StubServer throws 1313 only when a route needs a user and the session has none; nothing
        // in this class logs in.
        assertEquals(1313, answer.await().error.code);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.android.icredit.ui.person.LoginActivity", started.getComponent().getClassName());
    }
}
