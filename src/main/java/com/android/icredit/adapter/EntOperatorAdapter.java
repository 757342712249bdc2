/*
 * Renders each OperatorVO as a row of four texts: getAnno as given, getBiaodi followed by "元",
 * getExecutegov, and getLiandate formatted by the shared DateFormat instance into the yyyy-MM-dd
 * pattern. Row views are inflated once and reused through a holder kept as the view's tag. Any
 * empty field is written as "", so a reused row never shows values from the item it held before.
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
import com.android.icredit.appmodel.enterprise.OperatorVO;
import com.android.icredit.base.QBaseAdapter;
import com.android.icredit.utils.DateFormat;

import java.util.List;

/**
 * 经营风险Adapter
 */
public class EntOperatorAdapter extends QBaseAdapter<OperatorVO> {
    public EntOperatorAdapter(Context context, List<OperatorVO> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OperatorVO item = items.get(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_entindex_operator, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (!TextUtils.isEmpty(item.getAnno())) {
            viewHolder.tvAnno.setText(item.getAnno());
        } else {
            viewHolder.tvAnno.setText("");
        }
        if (!TextUtils.isEmpty(item.getBiaodi())) {
            // The amount text gets the currency suffix, for example "5000" shows as "5000元".
            viewHolder.tvBiaodi.setText(item.getBiaodi() + "元");
        } else {
            viewHolder.tvBiaodi.setText("");
        }
        if (!TextUtils.isEmpty(item.getExecutegov())) {
            viewHolder.tvExecugov.setText(item.getExecutegov() + "");
        } else {
            viewHolder.tvExecugov.setText("");
        }
        if (!TextUtils.isEmpty(item.getLiandate())) {
            // The date goes through the DateFormat singleton with the pattern yyyy-MM-dd, and
            // appending "" makes the result a plain string for setText.
            viewHolder.tvLian.setText(DateFormat.getInstance().formatDate(item.getLiandate(), "yyyy-MM-dd") + "");
        } else {
            viewHolder.tvLian.setText("");
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_operator_anno)
        TextView tvAnno;
        @Bind(R.id.tv_operator_biaodi)
        TextView tvBiaodi;
        @Bind(R.id.tv_operator_execugov)
        TextView tvExecugov;
        @Bind(R.id.tv_operator_lian)
        TextView tvLian;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
