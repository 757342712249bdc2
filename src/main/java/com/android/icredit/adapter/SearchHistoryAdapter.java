/*
 * Turns each search history entry into a keyword tag for a FlowLayout; the TagAdapter base holds
 * the list and calls getView once per tag with its item.
 */
package com.android.icredit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.icredit.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import credit.bean.SearchHistory;

import java.util.List;

public class SearchHistoryAdapter extends TagAdapter<SearchHistory> {
    private Context context;

    public SearchHistoryAdapter(Context context, List<SearchHistory> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, SearchHistory item) {
        // Inflates a new TextView on every call; the root of item_history_search has to be a
        // TextView for the cast to hold.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(
                R.layout.item_history_search, parent, false);
        // With an empty keyword the tag keeps the layout's own text.
        if (!TextUtils.isEmpty(item.getKeyword())) {
            tv.setText(item.getKeyword());
        }
        return tv;
    }

}
