/*
 * Lists goods items in a dialog with a check state per row and builds a string of the chosen goods
 * ids. checkedStates is sized from the item list at construction and indexed by row position.
 * getView toggles an entry on a row tap and shows it on the check image, selectAll and
 * markAllSelected set every entry, and getSelectedIds reads them. The array is never resized, so
 * the item count has to stay what it was when the adapter was built.
 */
package com.android.icredit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.icredit.R;
import com.android.icredit.appmodel.person.OrderListVO;
import com.android.icredit.base.QBaseAdapter;

import java.util.List;

public class ReSendDialogListViewAdapter extends QBaseAdapter<OrderListVO.ResultBean.OrderResult.GoodsListItem> {

    /**
     * One flag per item, in the same order as items; all false at the start.
     */
    boolean[] checkedStates;

    public ReSendDialogListViewAdapter(Context context, List<OrderListVO.ResultBean.OrderResult.GoodsListItem> items) {
        super(context, items);
        // Reads items.size(), so a null list fails here.
        checkedStates=new boolean [items.size()];
    }

    public void selectAll() {
        for (int i = 0; i < checkedStates.length; i++) {
            checkedStates[i]=true;
        }
    }
    /**
     * Joins the ids of checked items, each followed by "|": with three items and rows 0 and 2
     * checked, the result is "id0|id2|".
     */
    public String getSelectedIds(){
        String ids="";
        if (checkedStates.length==0){

            return ids;
        }
        // A single checked item is returned without a separator; a single unchecked item falls
        // through to the loop and gives "".
        if (checkedStates.length==1&&checkedStates[0]){

            return ids+items.get(0).getGoods_id();
        }

        for (int i = 0; i < checkedStates.length; i++) {
            if (checkedStates[i]){
                ids+= items.get(i).getGoods_id();
                ids+="|";
            }
        }
        return ids;
    }

    public void markAllSelected() {
        for (int i = 0; i < checkedStates.length; i++) {
            checkedStates[i]=true;
        }
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // position indexes items and checkedStates together.
        final OrderListVO.ResultBean.OrderResult.GoodsListItem item = items.get(position);
        final ViewHolder holder;
        // A recycled row carries its holder in the tag, so findViewById runs only when the row is
        // first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_resend_dialog, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.setName(item.getGoods_name());

        // A new listener is set on every bind so that it captures the current position rather than
        // the one the recycled view was first built for.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the row with the new state before flipping the stored flag; the check
                // image changes only the next time getView runs for this position.
                holder.rootView.setSelected(!checkedStates[position]);
                checkedStates[position]=!checkedStates[position];
            }
        });
        // Applied on every bind so a recycled row shows this position's state.
        holder.checkImage.setSelected(checkedStates[position]);
        return convertView;
    }

    public class ViewHolder {
        private TextView nameText;
        private ImageView checkImage;
        View rootView;

        public ViewHolder(View view) {
            nameText = (TextView) view.findViewById(R.id.resend_company_name);
            checkImage = (ImageView) view.findViewById(R.id.check_img);
            rootView = view;
        }

        protected void setName(String name) {
            if (!TextUtils.isEmpty(name)) {
                nameText.setText(name);
            } else {
                nameText.setText("");
            }
        }


    }
}
