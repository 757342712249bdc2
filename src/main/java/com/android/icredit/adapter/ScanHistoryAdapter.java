/*
 * Lists search history entries by name, one row per entry, with a divider under each row. getView
 * reuses a ViewHolder kept in the row's tag, whose views ButterKnife fills in. It then sets the
 * name and indents the divider on every row but the last.
 */
package com.android.icredit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.icredit.R;
import com.android.icredit.base.QBaseAdapter;
import com.android.icredit.utils.CommonUtils;

import credit.bean.SearchHistory;

import java.util.List;

public class ScanHistoryAdapter extends QBaseAdapter<SearchHistory> {

    public ScanHistoryAdapter(Context context, List<SearchHistory> items) {
        super(context, items);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchHistory item = items.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_history_scan, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Cleared when empty so a recycled row does not show an older entry's name.
        if (!TextUtils.isEmpty(item.getName())) {
            viewHolder.tvSeamenuName.setText(item.getName());
        } else {
            viewHolder.tvSeamenuName.setText("");
        }

        // The cast assumes the divider sits directly inside a FrameLayout in item_history_scan.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewHolder.vMenuDivider.getLayoutParams();
        // The last row's divider spans the full width and every other row's starts 12dp in; with 4
        // items, only position 3 gets a margin of 0.
        if ((position==items.size()-1)){
            layoutParams.leftMargin=0;
        }else{
            // Set in both branches because a recycled row may still carry the other margin.
            layoutParams.leftMargin= CommonUtils.dpToPx(context,12);
        }

        // Assigning the params again makes the view lay out with the changed margin.
        viewHolder.vMenuDivider.setLayoutParams(layoutParams);

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_seamenu_name)
        TextView tvSeamenuName;
        @Bind(R.id.v_menu_divider)
        View vMenuDivider;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
