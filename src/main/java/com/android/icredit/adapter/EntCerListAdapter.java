/*
 * Fills list rows from CertificationVO items. getView reads the item at the position from the
 * inherited items list, recycles or inflates a row with a tagged ViewHolder, and writes the name,
 * issue date and end date. Each value falls back to a dash, so every field of a reused row is
 * replaced.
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
import com.android.icredit.appmodel.enterprise.CertificationVO;
import com.android.icredit.base.QBaseAdapter;

import java.util.List;

/**
 * 企业资质证书 --通用适配器
 */
public class EntCerListAdapter extends QBaseAdapter<CertificationVO> {
    public EntCerListAdapter(Context context, List<CertificationVO> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // position must index the inherited items list.
        final CertificationVO certificationVO = items.get(position);
        ViewHolder holder;

        // A null convertView needs a fresh row and holder. A recycled row returns the holder
        // tagged when it was created.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_entindex_cerlists, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null or empty name shows "-" with no label.
        if (!TextUtils.isEmpty(certificationVO.getName())) {
            holder.tvName.setText(certificationVO.getName());
        } else {
            holder.tvName.setText("-");
        }

        // Dates are shown exactly as the VO returns them, after a label, with "-" when absent.
        if (!TextUtils.isEmpty(certificationVO.getStartDate())) {
            holder.tvStartdate.setText("发证日期：" + certificationVO.getStartDate());
        } else {
            holder.tvStartdate.setText("发证日期：-");
        }

        if (!TextUtils.isEmpty(certificationVO.getEndDate())) {
            holder.tvEnddate.setText("截止日期：" + certificationVO.getEndDate());
        } else {
            holder.tvEnddate.setText("截止日期：-");
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_cerlist_name)
        TextView tvName;        //certif.name
        @Bind(R.id.tv_cerlist_startdate)
        TextView tvStartdate;   //certif.startDate
        @Bind(R.id.tv_cerlist_enddate)
        TextView tvEnddate;     //certif.endDate

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
