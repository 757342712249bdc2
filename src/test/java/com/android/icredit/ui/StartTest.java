/*
 * Checks the launch path from splash through guide to main menu, and that each bottom-bar tab
 * shows its own fragment and marks itself selected.
 */
package com.android.icredit.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.android.icredit.AppRun;
import com.android.icredit.R;
import com.android.icredit.fragment.AttentionFragment;
import com.android.icredit.fragment.FindFragment;
import com.android.icredit.fragment.IndexFragment;
import com.android.icredit.fragment.PersonFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** J1: the launcher's splash -> the guide on a first launch -> the main menu; later launches go to the menu. */
    @Test
    public void firstLaunchShowsTheGuideAndLaterLaunchesTheMainMenu() {
        // The first screen the splash starts within five seconds must be the guide.
        Activity guide = AppRun.next(AppRun.launch(), 5000);
        assertTrue(String.valueOf(guide), guide instanceof GuideActivity);
        guide.findViewById(R.id.skip_btn).performClick();
        assertTrue(AppRun.next(guide, 2000) instanceof MainMenuActivity);

        // Launched again in the same test, the splash goes straight to the menu, since the guide
        // has been seen.
        Activity menu = AppRun.next(AppRun.launch(), 5000);
        assertTrue(String.valueOf(menu), menu instanceof MainMenuActivity);
        assertTrue(shown(menu) instanceof IndexFragment);
    }

    @Test
    public void eachBottomBarTabShowsItsFragment() {
        // Started directly, which skips the splash and the guide.
        Activity menu = AppRun.start(new android.content.Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), MainMenuActivity.class));
        // Tabs and fragments pair by index; the index tab comes last, so each click leaves a
        // different tab.
        int[] tabs = {R.id.tv_bottombar_attention, R.id.rl_bottombar_find, R.id.tv_bottombar_person, R.id.tv_bottombar_index};
        Class<?>[] fragments = {AttentionFragment.class, FindFragment.class, PersonFragment.class, IndexFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            menu.findViewById(tabs[i]).performClick();
            // Gives the fragment switch time to take effect on the main looper before the check.
            AppRun.run(100);
            assertEquals(fragments[i], shown(menu).getClass());
            assertTrue(menu.findViewById(tabs[i]).isSelected());
        }
    }

    /** The one fragment in the main container that is not hidden. */
    private static Fragment shown(Activity menu) {
        Fragment found = null;
        for (Fragment f : ((FragmentActivity) menu).getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_main_container && !f.isHidden()) {
                // Fails if more than one fragment in the container is visible; null comes back
                // when none is.
                assertTrue("two fragments shown", found == null);
                found = f;
            }
        }
        return found;
    }
}
