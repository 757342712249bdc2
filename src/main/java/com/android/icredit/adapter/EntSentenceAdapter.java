/*
 * Renders a list of SentenceVO entries as rows showing case name, case number, submit date and a
 * plaintiff/defendant badge. getView takes a recycled row and its ViewHolder from the row's tag
 * when one is passed in. Otherwise it inflates a new row, binds the holder through ButterKnife and
 * stores the holder in the tag. On every call each text field is written or cleared and the badge
 * is shown or hidden, so a reused row keeps nothing from the entry it showed before.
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
import com.android.icredit.appmodel.enterprise.SentenceVO;
import com.android.icredit.base.QBaseAdapter;
import com.android.icredit.utils.DateFormat;

import java.util.List;

public class EntSentenceAdapter extends QBaseAdapter<SentenceVO> {

    public EntSentenceAdapter(Context context, List<SentenceVO> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        // items and context are inherited from QBaseAdapter, and position must index into items.
        SentenceVO entry = items.get(position);
        ViewHolder holder;
        if(itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_entindex_sentence, parent, false);
            holder = new ViewHolder(itemView);
            itemView.setTag(holder);
        }else {
            holder = (ViewHolder) itemView.getTag();
        }

        if(!TextUtils.isEmpty(entry.getCaseName())) holder.tvCasename.setText(entry.getCaseName()); else holder.tvCasename.setText("");
        if(!TextUtils.isEmpty(entry.getCaseNo())) holder.tvCaseno.setText(entry.getCaseNo()); else holder.tvCaseno.setText("");
        // A non-empty submit date is rewritten by DateFormat into the yyyy-MM-dd pattern; an empty
        // one clears the field.
        if(!TextUtils.isEmpty(entry.getSubmitDate())) {
            holder.tvUpdatedate.setText(DateFormat.getInstance().formatDate(entry.getSubmitDate(), "yyyy-MM-dd"));
        } else {
            holder.tvUpdatedate.setText("");
        }
        // When both flags are true the prosecutor branch runs second and wins, so the badge ends
        // up with the plaintiff text and the red background.
        if(entry.isIsDefendant()) {
            holder.tvType.setText("被告");
            holder.tvType.setBackgroundResource(R.drawable.selector_bgradius_lowblue);
            holder.tvType.setVisibility(View.VISIBLE);
        }
        if(entry.isIsProsecutor()) {
            holder.tvType.setText("原告");
            holder.tvType.setBackgroundResource(R.drawable.selector_bgradius_lowred);
            holder.tvType.setVisibility(View.VISIBLE);
        }
        // Hiding the badge here also covers a reused row that was showing a badge for an earlier
        // entry.
        if(!entry.isIsProsecutor() && !entry.isIsDefendant()) {
            holder.tvType.setVisibility(View.GONE);
        }
        return itemView;
    }

    /**
     * Holds the row's views, so getView does not search the layout again each time the row is
     * reused.
     */
    static class ViewHolder {
        @Bind(R.id.tv_sentence_casename)
        TextView tvCasename;
        @Bind(R.id.tv_sentence_caseno)
        TextView tvCaseno;
        @Bind(R.id.tv_sentence_updatedate)
        TextView tvUpdatedate;
        @Bind(R.id.tv_setence_typeindicate)
        TextView tvType;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
