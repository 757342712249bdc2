package com.bigkoo.quicksidebar;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View.MeasureSpec;

import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuickSideBarViewTest {

    @Test
    public void aTouchReportsTheLetterOfItsRowWithTheRowHeight() {
        QuickSideBarView bar = new QuickSideBarView(RuntimeEnvironment.getApplication());
        bar.setLetters(Arrays.asList("A", "B", "C", "D"));
        final List<String> events = new ArrayList<>();
        bar.setOnQuickSideBarTouchListener(new OnQuickSideBarTouchListener() {
            @Override
            public void a(String letter, int position, int offset) {
                events.add(letter + position + "/" + offset);
            }

            @Override
            public void a(boolean touching) {
                events.add("touching " + touching);
            }
        });
        // too short for the letters' own size: the four rows share the 40 pixels
        bar.measure(MeasureSpec.makeMeasureSpec(24, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(40, MeasureSpec.EXACTLY));
        bar.layout(0, 0, 24, 40);
        touch(bar, MotionEvent.ACTION_DOWN, 25);
        touch(bar, MotionEvent.ACTION_MOVE, 27);
        touch(bar, MotionEvent.ACTION_MOVE, 5);
        touch(bar, MotionEvent.ACTION_UP, 5);
        assertEquals(Arrays.asList("touching true", "C2/10", "A0/10", "touching false"), events);
    }

    private static void touch(QuickSideBarView bar, int action, float y) {
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
    }
}
