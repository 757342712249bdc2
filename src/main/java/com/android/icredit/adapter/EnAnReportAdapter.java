/*
 * Binds annual-report entries to list rows, reusing each row through a ViewHolder kept in the view
 * tag. Year and publish date are always written, with "" for empty values so reused rows do not
 * keep old text. Rows with detail info show an arrow and hide the remark; rows without it hide the
 * arrow but keep its space and show the remark instead.
 */
package com.android.icredit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.icredit.R;
import com.android.icredit.appmodel.enterprise.AnReportVO;
import com.android.icredit.base.QBaseAdapter;

import java.util.List;

public class EnAnReportAdapter extends QBaseAdapter<AnReportVO> {


    public EnAnReportAdapter(final Context mContext,final List<AnReportVO> items){
        super(mContext,items);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final AnReportVO vo=items.get(i);
        ViewHolder viewHolder;
        // Only a new row is inflated and given a holder; reused rows take it from the tag.
        if(view==null){
            view= LayoutInflater.from(context).inflate(R.layout.item_entindex_anreport,viewGroup,false);
            viewHolder=new ViewHolder(view);
            view.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)view.getTag();
        }


        if(!TextUtils.isEmpty(vo.getYear())){
            viewHolder.tvYear.setText(vo.getYear());
        }else{
            viewHolder.tvYear.setText("");
        }


        if(!TextUtils.isEmpty(vo.getPublishDate())){
            viewHolder.tvPublic.setText(vo.getPublishDate());
        }else{
            viewHolder.tvPublic.setText("");
        }

        // The arrow is made INVISIBLE rather than GONE so the space it occupies is kept, while the
        // remark switches between VISIBLE and GONE.
        if(vo.isHasDetailInfo()){
            viewHolder.ivAArraow.setVisibility(View.VISIBLE);
            viewHolder.tvRemark.setVisibility(View.GONE);
        }else{
            viewHolder.ivAArraow.setVisibility(View.INVISIBLE);
            viewHolder.tvRemark.setVisibility(View.VISIBLE);
            // If remarks are empty, the remark view is shown with empty text.
            if(!TextUtils.isEmpty(vo.getRemarks())){
                viewHolder.tvRemark.setText(vo.getRemarks());
            }else{
                viewHolder.tvRemark.setText("");
            }
        }
        return view;
    }

    /**
     * Holds the year, arrow, publish date and remark views bound by ButterKnife.
     */
    static class ViewHolder{

        @Bind(R.id.tv_anreport_year)
        TextView tvYear;
        @Bind(R.id.iv_anreport_arraow)
        ImageView ivAArraow;
        @Bind(R.id.tv_anreport_pubyear)
        TextView tvPublic;
        @Bind(R.id.tv_anreport_remark)
        TextView tvRemark;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }


}
