/*
 * Binds purchase record entries to recycled rows that show a title, a signed amount and a date.
 * getView creates or reuses a ViewHolder through the row's tag and passes each field to that
 * holder's setters, which decide how empty values are shown.
 */
package com.android.icredit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.icredit.R;
import com.android.icredit.appmodel.person.PurchaseRecordVO;
import com.android.icredit.base.QBaseAdapter;
import com.android.icredit.utils.CommonUtils;

import java.util.List;

public class VIPRecordAdapter extends QBaseAdapter<PurchaseRecordVO.RecordItem.RecordItemPiece> {

    public VIPRecordAdapter(Context context, List<PurchaseRecordVO.RecordItem.RecordItemPiece> data) {
        super(context, data);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Looked up by position from the list passed to the constructor.
        PurchaseRecordVO.RecordItem.RecordItemPiece item = items.get(i);
        ViewHolder holder ;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_purchase_record_new, viewGroup, false);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int)context.getResources().getDimension(R.dimen.user_member_record_height));
            int margin = CommonUtils.dpToPx(context, 10.0F);
            lp.setMargins(margin, 0, margin, 0);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Title and date are reset on empty input so a recycled row does not keep the previous
        // record's text.
        holder.setTitle(item.getTitle());
        // Method "1" is shown as a debit with a minus sign and any other value, including null, as
        // a credit, e.g. amount "30" with method "1" gives "-30" and with method "2" gives "+30".
        if("1".equals(item.getMethod())){
            holder.setAmount("-"+item.getAmount());
        }else{
            holder.setAmount("+"+item.getAmount());
        }
        // Because the sign is always prepended, the string passed to setAmount is never empty, so
        // it always sets the text.
        holder.setDate(item.getCdate());
        return convertView;
    }

    /**
     * Holds the three text views of a row. The title and date setters clear their view on null or
     * empty input; the amount setter skips such input and leaves the view's existing text in place.
     */
    public class ViewHolder{
        private TextView titleView;
        private TextView amountView;
        private TextView dateView;

        public ViewHolder(View v){
            titleView = (TextView) v.findViewById(R.id.item_text);
            amountView = (TextView) v.findViewById(R.id.item_text1);
            dateView = (TextView)v.findViewById(R.id.item_text2);
        }

        protected void setTitle(String title){
            if(!TextUtils.isEmpty(title)){
                titleView.setText(title);
            }else{
                titleView.setText("");
            }
        }
        protected void setAmount(String amount){
            if(!TextUtils.isEmpty(amount)){
                amountView.setText(amount);
            }
        }
        protected void setDate(String date){
            if(!TextUtils.isEmpty(date)){
                dateView.setText(date);
            }else{
                dateView.setText("");
            }
        }


    }

}
