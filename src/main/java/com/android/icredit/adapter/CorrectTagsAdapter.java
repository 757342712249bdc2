/*
 * Turns a list of strings into TextView tags for a FlowLayout, inflating a new view for each
 * position with no reuse. An empty or null string leaves the inflated layout's default text.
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

import java.util.List;

public class CorrectTagsAdapter extends TagAdapter<String>{

    private Context context;

    public CorrectTagsAdapter(List<String> datas,Context context) {
        super(datas);
        this.context=context;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        final TextView tvTag=(TextView)LayoutInflater.from(context).inflate(R.layout.item_correct_tags,parent,false);
        if(!TextUtils.isEmpty(s)){
            tvTag.setText(s);
        }
        return tvTag;
    }
}
