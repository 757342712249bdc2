// Small working replacement of zhy flowlayout's TagFlowLayout: a FlowLayout whose tags come from
// a TagAdapter and can be selected by a click. Each tag is wrapped in a TagView (child i of this
// layout is tag i). A click on an unselected tag selects it while fewer than the max select
// count are selected; with a max of 1 it moves the selection to that tag; a click on a selected
// tag unselects it. After each change the OnSelectListener gets the selected positions.
// getSelectedList() is the live set: after the caller changes it, adapter.notifyDataChanged()
// shows the change.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter adapter;
    /**
     * -1: no limit.
     */
    private int maxSelectCount = -1;
    private final Set<Integer> selectedPositions = new HashSet<>();
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(this);
        selectedPositions.clear();
        buildTags();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * 最多可选中的标签数，-1 不限
     */
    public void setMaxSelectCount(int count) {
        this.maxSelectCount = count;
    }

    /**
     * 已选中的位置(实时集合)
     */
    public Set<Integer> getSelectedList() {
        return selectedPositions;
    }

    @Override
    public void onChanged() {
        buildTags();
    }

    @SuppressWarnings("unchecked")
    private void buildTags() {
        removeAllViews();
        Set<Integer> preset = adapter.takePresetSelection();
        if (preset != null) {
            selectedPositions.clear();
            selectedPositions.addAll(preset);
        }
        int count = adapter.getCount();
        for (Iterator<Integer> it = selectedPositions.iterator(); it.hasNext(); ) {
            int position = it.next();
            if (position < 0 || position >= count) {
                it.remove();
            }
        }
        for (int i = 0; i < count; i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            final TagView tagView = new TagView(getContext());
            // The tag's own size and margins go to its frame, and the tag fills the frame.
            ViewGroup.LayoutParams tagParams = tag.getLayoutParams();
            tagView.setLayoutParams(tagParams != null ? generateLayoutParams(tagParams) : generateDefaultLayoutParams());
            tag.setDuplicateParentStateEnabled(true);
            tagView.addView(tag, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(tagView);
            tagView.setChecked(selectedPositions.contains(i));
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(tagView, position);
                }
            });
        }
    }

    private void onTagClick(TagView tagView, int position) {
        if (tagView.isChecked()) {
            tagView.setChecked(false);
            selectedPositions.remove(position);
        } else if (maxSelectCount == 1 && selectedPositions.size() == 1) {
            selectedPositions.clear();
            selectedPositions.add(position);
            showSelection();
        } else if (maxSelectCount < 0 || selectedPositions.size() < maxSelectCount) {
            tagView.setChecked(true);
            selectedPositions.add(position);
        } else {
            return;
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selectedPositions));
        }
    }

    private void showSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TagView) getChildAt(i)).setChecked(selectedPositions.contains(i));
        }
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }
}
