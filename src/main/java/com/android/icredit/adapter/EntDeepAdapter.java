/*
 * Shows each EntDeepVO as a search-list row of name, operName and status, inflated from
 * item_search_deeplist. getView reads a recycled row's ViewHolder back from its tag, or else
 * inflates the row and binds a new holder. It then writes all three fields from the item at
 * position.
 */
package com.android.icredit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.icredit.R;
import com.android.icredit.appmodel.search.EntDeepVO;
import com.android.icredit.base.QBaseAdapter;

import java.util.List;

public class EntDeepAdapter extends QBaseAdapter<EntDeepVO> {

    public EntDeepAdapter(Context context, List<EntDeepVO> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        EntDeepVO entity = items.get(position);

        ViewHolder holder = null;
        // Only the first pass for a row inflates and binds; the holder stored as the tag is what
        // later passes read back.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_deeplist,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        // 名称
        if (!TextUtils.isEmpty(entity.getName())){
            holder.tvSeadeepName.setText(entity.getName());
        }else{
            // Missing values show a dash rather than empty text. Every branch writes its field, so
            // a recycled row never keeps an earlier item's value; the operName and status fields
            // below follow the same rule.
            holder.tvSeadeepName.setText("-");
        }

        // 法人
        if (!TextUtils.isEmpty(entity.getOperName())){
            holder.tvSeadeepOpername.setText(entity.getOperName());
        }else{
            holder.tvSeadeepOpername.setText("-");
        }

        // 状态
        if (!TextUtils.isEmpty(entity.getStatus())){
            holder.tvSeadeepStatus.setText(entity.getStatus());
        }else{
            holder.tvSeadeepStatus.setText("-");
        }

        return convertView;
    }

    static class ViewHolder{
        @Bind(R.id.tv_seadeep_name)
        TextView tvSeadeepName;

        @Bind(R.id.tv_seadeep_opername)
        TextView tvSeadeepOpername;

        @Bind(R.id.tv_seadeep_status)
        TextView tvSeadeepStatus;

        /**
         * ButterKnife.bind fills the three fields through EntDeepAdapter$ViewHolder$$ViewBinder.
         */
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
