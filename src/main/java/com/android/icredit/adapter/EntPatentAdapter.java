/*
 * Fills each row of an enterprise's patent list from a PatentVO. getView either takes the
 * ViewHolder kept in a recycled row's tag or inflates a new row and binds a holder to it once. It
 * then writes the title, publication date, legal status and kind description. The kind code picks
 * a background colour for the kind label, and a publication date within ninety days shows the
 * recent marker. Rows are reused across positions, so most branches also write an empty value or
 * hide a view when the data is missing.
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
import com.android.icredit.appmodel.enterprise.PatentVO;
import com.android.icredit.base.QBaseAdapter;
import com.android.icredit.utils.DateFormat;

import java.util.List;

/**
 * 企业详单专利item
 */
public class EntPatentAdapter extends QBaseAdapter<PatentVO> {

    /**
     * Kind codes compared with PatentVO.getKindCode in getView to choose the kind label's
     * background; any other code sets no background there.
     */
    public static final String KIND_A = "A";
    public static final  String KIND_B = "B";
    public static final  String KIND_S = "S";
    public static final  String KIND_U = "U";

    public EntPatentAdapter(Context context, List<PatentVO> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final PatentVO patentVO = items.get(position);
        // A null convertView means there is no row to recycle. The row is inflated with
        // attachToRoot false because the list adds it itself, and the holder goes into the tag so
        // later calls skip the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_entdetail_patent, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (!TextUtils.isEmpty(patentVO.getTitle())) {
            holder.tvTitle.setText(patentVO.getTitle());
        } else {
            // Setting an empty string rather than skipping keeps a recycled row from showing the
            // previous patent's title.
            holder.tvTitle.setText("");
        }
        if (!TextUtils.isEmpty(patentVO.getPublicationDate())) {
            holder.tvDate.setText(patentVO.getPublicationDate());
            //新发生的事情
            boolean withinNinetyDays = DateFormat.getInstance().isWithinNinetyDays(patentVO.getPublicationDate());
            if (withinNinetyDays) {
                holder.tvRecent.setVisibility(View.VISIBLE);
            } else {
                holder.tvRecent.setVisibility(View.GONE);
            }
        }else {
            // With no publication date the recent marker is hidden, so it never carries over from
            // an earlier row.
            holder.tvRecent.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(patentVO.getLegalStatusDesc())) {
            holder.tvStatus.setText(patentVO.getLegalStatusDesc());
        } else {
            holder.tvStatus.setText("");
        }
        // The constant goes first in each equals call, so a null kind code falls through every
        // branch without a NullPointerException.
        if (KIND_A.equals(patentVO.getKindCode())) {
            holder.tvCodedesc.setBackgroundResource(R.drawable.shape_radiusbg_lowblue);
        }else if (KIND_B.equals(patentVO.getKindCode())){
            holder.tvCodedesc.setBackgroundResource(R.drawable.shape_radiusbg_red);
        }else  if(KIND_S.equals(patentVO.getKindCode())){
            holder.tvCodedesc.setBackgroundResource(R.drawable.shape_radiusbg_yellow);
        }else if (KIND_U.equals(patentVO.getKindCode())){
            holder.tvCodedesc.setBackgroundResource(R.drawable.shape_radiusbg_green);
        }
        if (!TextUtils.isEmpty( patentVO.getKindCodeDesc())) {
            holder.tvCodedesc.setText( patentVO.getKindCodeDesc());
        } else {
            holder.tvCodedesc.setText("");
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_entpatent_title)
        TextView tvTitle;
        @Bind(R.id.tv_entpatent_status)
        TextView tvStatus;
        @Bind(R.id.tv_entpatent_date)
        TextView tvDate;
        @Bind(R.id.tv_entpatent_codedesc)
        TextView tvCodedesc;
        @Bind(R.id.tv_entpatent_recent)
        TextView tvRecent;
        /**
         * ButterKnife.bind fills the annotated fields through the generated ViewBinder for this
         * holder.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
