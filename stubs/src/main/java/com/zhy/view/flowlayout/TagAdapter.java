// Small working replacement of zhy flowlayout's TagAdapter: makes the view of each tag of a
// TagFlowLayout from a list the caller keeps. notifyDataChanged() rebuilds the tags;
// setSelectedList() gives the positions to select at the next rebuild.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    private final List<T> datas;
    private Set<Integer> presetSelection;
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * 数据或选中项改变后刷新标签
     */
    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    /**
     * 设置选中的位置，在下次刷新时生效
     */
    public void setSelectedList(Set<Integer> positions) {
        presetSelection = positions == null ? new HashSet<Integer>() : new HashSet<>(positions);
    }

    /**
     * The positions given to setSelectedList since the last rebuild, or null; taken once.
     */
    Set<Integer> takePresetSelection() {
        Set<Integer> preset = presetSelection;
        presetSelection = null;
        return preset;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }

    interface OnDataChangedListener {
        void onChanged();
    }
}
