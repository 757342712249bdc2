/*
 * Shows each DishonestVO as a row inflated from item_entindex_dishonest, filling in executegov,
 * anno and publicdate. Rows are recycled through the ViewHolder kept in the row's tag, and every
 * field is rewritten on each call.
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
import com.android.icredit.appmodel.enterprise.DishonestVO;
import com.android.icredit.base.QBaseAdapter;

import java.util.List;

/**
 *失信适配器
 */

public class EntDishonestAdapter extends QBaseAdapter<DishonestVO> {

    public EntDishonestAdapter(Context context, List<DishonestVO> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DishonestVO entity = items.get(position);

        ViewHolder holder = null;
        // Inflating only for a null convertView means the tag set here is the only place a later
        // call finds the holder.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_entindex_dishonest,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        if (!TextUtils.isEmpty(entity.getExecutegov())){
            holder.tvExecutegov.setText(entity.getExecutegov());
        }else{
            // Empty values become empty text, unlike EntDeepAdapter's dash, so a recycled row is
            // still cleared.
            holder.tvExecutegov.setText("");
        }

        if (!TextUtils.isEmpty(entity.getAnno())){
            holder.tvAnno.setText(entity.getAnno());
        }else{
            holder.tvAnno.setText("");
        }

        // publicdate is shown in the tvUpdatedate view, which is bound to tv_dishonest_updatedate.
        if (!TextUtils.isEmpty(entity.getPublicdate())){
            holder.tvUpdatedate.setText(entity.getPublicdate());
        }else{
            holder.tvUpdatedate.setText("");
        }

        return convertView;
    }

    static class ViewHolder{
        @Bind(R.id.tv_dishonest_executegov)
        TextView tvExecutegov;

        @Bind(R.id.tv_dishonest_updatedate)
        TextView tvUpdatedate;

        @Bind(R.id.tv_dishonest_anno)
        TextView tvAnno;

        /**
         * Binding runs through EntDishonestAdapter$ViewHolder$$ViewBinder, which fails if any of
         * the three ids is missing from the row.
         */
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
