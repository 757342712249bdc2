/*
 * Shows purchase record pieces in a RecyclerView, one row per piece with its balance code and
 * title. The adapter holds the list given to its constructor, and onCreateViewHolder and
 * onBindViewHolder forward to inflateViewHolder and bindViewHolder, which fill rows through the
 * inner ViewHolder setters. getItemCount can cap the visible rows at limitCount while limited is
 * set, giving a short preview instead of the full list.
 */
package com.android.icredit.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.icredit.R;
import com.android.icredit.appmodel.person.PurchaseRecordVO;

import java.util.List;

/**
 * @desc 采购记录适配器
 */

public class PurchaseRecordAdapter extends RecyclerView.Adapter{
    private Activity activity;
    List<PurchaseRecordVO.RecordItem.RecordItemPiece> pieces;
    /**
     * Static, so the cap is shared by every instance of this adapter; with the default 3, a
     * limited list of 5 pieces shows only rows 0 to 2.
     */
    public static int limitCount = 3;

    public PurchaseRecordAdapter(Activity activity, List<PurchaseRecordVO.RecordItem.RecordItemPiece> pieces) {
        this.activity = activity;
        this.pieces = pieces;
    }

    public  ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout's root params are not applied; the next step sets
        // full width and the fixed row height from the dimension resource.
        LinearLayout inflate = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.item_purchase_record_new, null);
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) activity.getResources().getDimension(R.dimen.user_member_record_height)));
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }


    public void bindViewHolder(ViewHolder holder, int position) {
        // position stays below getItemCount, so with limiting on, only the first limitCount pieces
        // are ever read.
        PurchaseRecordVO.RecordItem.RecordItemPiece recordItemPiece = pieces.get(position);
        // The setters clear empty values, so a recycled row never keeps another piece's code or
        // title.
        holder.setSecondText(recordItemPiece.getBalance_code());
        holder.setThirdText(recordItemPiece.getTitle());
    }
    /**
     * When true, getItemCount shows at most limitCount rows; setLimited only stores the flag and
     * does not notify the RecyclerView, so the change appears once the list is refreshed.
     */
    boolean limited = false; //有限的显示效果

    public void setLimited(boolean limited) {
        this.limited = limited;
    }

    public boolean isLimited() {
        return limited;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        if (pieces == null){

            return 0;
        }
        // Caps only when the list is longer than limitCount: with limiting on, 5 pieces give 3
        // rows and 2 pieces give 2.
        if (limited&&pieces.size()>limitCount){

            return limitCount ;
        }
        return pieces.size();
    }

    public class  ViewHolder extends RecyclerView.ViewHolder{
        private TextView firstText;
        private TextView secondText;
        private TextView thirdText;

        public ViewHolder(View itemView) {
            super(itemView);
            firstText = (TextView) itemView.findViewById(R.id.item_text);
            secondText = (TextView) itemView.findViewById(R.id.item_text1);
            thirdText = (TextView) itemView.findViewById(R.id.item_text2);
        }

        /**
         * Unlike the other two setters, an empty text leaves the previous value in place instead
         * of clearing it.
         */
        protected void setFirstText(String text) {
            if (!TextUtils.isEmpty(text)){

                firstText.setText(text);
            }
        }

        protected void setSecondText(String text) {
            if (!TextUtils.isEmpty(text)){

                secondText.setText(text);
            } else {
                secondText.setText("");
            }
        }

        protected void setThirdText(String text) {
            if (!TextUtils.isEmpty(text)){

                thirdText.setText(text);
            } else {
                thirdText.setText("");
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder always returns this adapter's inner
        // ViewHolder.
        bindViewHolder((ViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }
}
