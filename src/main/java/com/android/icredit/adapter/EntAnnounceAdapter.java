/*
 * Binds announcement entries (party, category, submit date) to list rows, reusing rows through a
 * ViewHolder stored in the view tag. Values are shown exactly as given, with no formatting, and
 * every field is written on each bind.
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
import com.android.icredit.appmodel.enterprise.AnnounceVO;
import com.android.icredit.base.QBaseAdapter;

import java.util.List;

public class EntAnnounceAdapter extends QBaseAdapter<AnnounceVO> {

    public EntAnnounceAdapter(final Context mContext,final List<AnnounceVO> items){
        super(mContext,items);
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final AnnounceVO vo=items.get(i);
        ViewHolder viewHolder;
        // Only a new row is inflated and tagged with its holder; reused rows read it back from the
        // tag.
        if(view==null){
            view= LayoutInflater.from(context).inflate(R.layout.item_entindex_announce,viewGroup,false);
            viewHolder=new ViewHolder(view);
            view.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)view.getTag();
        }
        // Each field is set only when it is not null or empty. Empty values clear that view's
        // current text.
        if(!TextUtils.isEmpty(vo.getParty())){
            viewHolder.tvParty.setText(vo.getParty());
        }else{
            viewHolder.tvParty.setText("");
        }

        if(!TextUtils.isEmpty(vo.getCategory())){
            viewHolder.tvCategory.setText(vo.getCategory());
        }else{
            viewHolder.tvCategory.setText("");
        }

        if(!TextUtils.isEmpty(vo.getSubmitDate())){
            viewHolder.tvSubdate.setText(vo.getSubmitDate());
        }else{
            viewHolder.tvSubdate.setText("");
        }

        return view;
    }


    /**
     * Holds the three text views of a row, bound by ButterKnife from the IDs on each field.
     */
    static class ViewHolder{

        @Bind(R.id.tv_announce_party)
        TextView tvParty;

        @Bind(R.id.tv_announce_category)
        TextView tvCategory;

        @Bind(R.id.tv_announce_subdate)
        TextView tvSubdate;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }

    }

}
