/*
 * Shows one enterprise per list row with its name, operator, registered capital, status and
 * updated date. Each row is inflated once and recycled through its ViewHolder tag, and every text
 * is overwritten on each bind. When the search hit reason concerns the company-name field, the
 * plain name is replaced with an HTML version that highlights the matched text.
 */
package com.android.icredit.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.icredit.R;
import com.android.icredit.appmodel.search.EntSearchVO;
import com.android.icredit.base.QBaseAdapter;
import com.android.icredit.utils.DateFormat;

import java.util.List;

/**
 * 对外投资
 */

public class OutInvestAdapter extends QBaseAdapter<EntSearchVO> {

    public OutInvestAdapter(Context context, List<EntSearchVO> entList) {
        super(context, entList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // items comes from QBaseAdapter, and position must be within its bounds.
        EntSearchVO entbaseInfo = items.get(position);
        ViewHolder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_entindex_outinvest, parent,
                    false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else
            holder = (ViewHolder) convertView.getTag();

        // Each field is written when the value is non-empty and cleared otherwise.
        if (!TextUtils.isEmpty(entbaseInfo.getName())) {
            holder.tvName.setText(entbaseInfo.getName());
        } else {
            holder.tvName.setText("");
        }
        if (!TextUtils.isEmpty(entbaseInfo.getOperName())) {
            holder.tvOpername.setText(entbaseInfo.getOperName());
        } else {
            holder.tvOpername.setText("");
        }
        if(!TextUtils.isEmpty(entbaseInfo.getRegistCapi())){
            holder.tvRegicapi.setText(entbaseInfo.getRegistCapi());
        } else {
            holder.tvRegicapi.setText("");
        }
        if(!TextUtils.isEmpty(entbaseInfo.getShortStatus())){
            holder.tvStatus.setText(entbaseInfo.getShortStatus());
        } else {
            holder.tvStatus.setText("");
        }
        if(!TextUtils.isEmpty(entbaseInfo.getUpdatedDate())){
            // The stored date string is reformatted to yyyy-MM-dd through the shared DateFormat
            // instance.
            holder.tvDate.setText(DateFormat.getInstance().formatDate(entbaseInfo.getUpdatedDate(), "yyyy-MM-dd"));
        } else {
            holder.tvDate.setText("");
        }

        // This runs after the plain name was set, so a matching hit reason overrides it for this
        // row only. Other rows keep their plain name because tvName is reset above.
        if(entbaseInfo.getHitReason() != null){
            if("公司名称".equals(entbaseInfo.getHitReason().getField())){
                String keyWord = entbaseInfo.getHitReason().getValue();
                // The search's <em> markers become font color tags so that Html.fromHtml colours
                // the matched span. For example, "A<em>B</em>" becomes "A<font
                // color=...>B</font>".
                String afterReplaceEm = keyWord.replace("<em>", "<font color=\"#ff7e00\">");
                String afterReplacecatEm = afterReplaceEm.replace("</em>", "</font>");
                holder.tvName.setText(Html.fromHtml(afterReplacecatEm));
            }
        }


        return convertView;
    }

    /**
     * A static nested holder, since it needs nothing from the adapter instance; ButterKnife fills
     * its package-private fields.
     */
    static class ViewHolder{
        @Bind(R.id.tv_outinvest_name)
        TextView tvName;
        @Bind(R.id.tv_outinvest_opername)
        TextView tvOpername;
        @Bind(R.id.tv_outinvest_regicapi)
        TextView tvRegicapi;
        @Bind(R.id.tv_outinvest_status)
        TextView tvStatus;
        @Bind(R.id.tv_outinvest_date)
        TextView tvDate;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
