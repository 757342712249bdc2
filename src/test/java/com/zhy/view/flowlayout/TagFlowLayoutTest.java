package com.zhy.view.flowlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TagFlowLayoutTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Set<Integer>> reported = new ArrayList<>();

    @Test
    public void childrenWrapToTheNextLineWhenTheWidthIsUsedUp() {
        FlowLayout flow = new FlowLayout(context);
        for (int i = 0; i < 3; i++) {
            // as the history tags are added: wrap content with right and bottom gaps
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(40, 20);
            params.setMargins(0, 0, 10, 10);
            flow.addView(new View(context), params);
        }
        flow.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, flow.getMeasuredWidth(), flow.getMeasuredHeight());
        assertEquals(60, flow.getMeasuredHeight());
        assertEquals(50, flow.getChildAt(1).getLeft());
        assertEquals(0, flow.getChildAt(1).getTop());
        assertEquals(0, flow.getChildAt(2).getLeft());
        assertEquals(30, flow.getChildAt(2).getTop());
    }

    @Test
    public void withOneAllowedAClickMovesTheSelectionAndAClickOnItClearsIt() {
        TagFlowLayout flow = flow(1, adapter());
        click(flow, 0);
        click(flow, 2);
        assertEquals(set(2), reported.get(1));
        assertFalse(((TagView) flow.getChildAt(0)).isChecked());
        assertTrue(((TagView) flow.getChildAt(2)).isChecked());
        click(flow, 2);
        assertEquals(set(), reported.get(2));
        assertEquals(set(), flow.getSelectedList());
    }

    @Test
    public void withTheTagCountAllowedTagsAddUpAndTheCallersResetAndPresetShow() {
        TagAdapter<String> adapter = adapter();
        TagFlowLayout flow = flow(3, adapter);
        click(flow, 0);
        click(flow, 1);
        click(flow, 2);
        assertEquals(set(0, 1, 2), reported.get(2));
        click(flow, 1);
        assertEquals(set(0, 2), reported.get(3));

        flow.getSelectedList().clear();
        adapter.notifyDataChanged();
        assertFalse(((TagView) flow.getChildAt(0)).isChecked());
        adapter.setSelectedList(set(1));
        adapter.notifyDataChanged();
        assertTrue(((TagView) flow.getChildAt(1)).isChecked());
        assertEquals(set(1), flow.getSelectedList());
    }

    /** Set up in the callers' order: max count, listener, adapter. */
    private TagFlowLayout flow(int max, TagAdapter<String> adapter) {
        TagFlowLayout flow = new TagFlowLayout(context);
        flow.setMaxSelectCount(max);
        flow.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                reported.add(selectPosSet);
            }
        });
        flow.setAdapter(adapter);
        return flow;
    }

    private TagAdapter<String> adapter() {
        return new TagAdapter<String>(Arrays.asList("a", "b", "c")) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = new TextView(context);
                tv.setText(s);
                return tv;
            }
        };
    }

    private static void click(TagFlowLayout flow, int position) {
        flow.getChildAt(position).performClick();
    }

    private static Set<Integer> set(Integer... positions) {
        return new HashSet<>(Arrays.asList(positions));
    }
}
