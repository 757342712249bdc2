/*
 * Renders TradeMarkVO entries as trademark rows showing an image, name, registration number,
 * category, application date, a status text and a label for recent applications. getView reuses
 * the ViewHolder kept in a recycled row's tag, or inflates and binds a new row. It then writes
 * every field for the current entry, using "-" for missing values. Images go through the shared
 * ImageLoaderFactory loader, with one display option shared by all rows.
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
import com.android.icredit.appmodel.enterprise.TradeMarkVO;
import com.android.icredit.base.QBaseAdapter;
import com.android.icredit.imageloader.ImageLoaderFactory;
import com.android.icredit.imageloader.ImageLoaderWrapper;
import com.android.icredit.utils.DateFormat;

import java.util.List;

public class EntTradeListAdapter extends QBaseAdapter<TradeMarkVO> {

    public static final String CODE_1 = "1";
    public static final String CODE_2 = "2";
    public static final String CODE_3 = "3";
    public static final String CODE_4 = "4";

    /**
     * Shared by every row; the constructor points loading, error and placeholder at the same
     * default trademark icon.
     */
    ImageLoaderWrapper.DisplayOption displayOption = new ImageLoaderWrapper.DisplayOption();

    public EntTradeListAdapter(Context context, List<TradeMarkVO> items) {
        super(context, items);
        displayOption.loadingResId = R.drawable.icon_trademark_default;
        displayOption.errorResId = R.drawable.icon_trademark_default;
        displayOption.placeholderResId = R.drawable.icon_trademark_default;
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        TradeMarkVO entry = items.get(position);
        ViewHolder holder;
        if(itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_entdetail_trademark, parent, false);
            holder = new ViewHolder(itemView);
            itemView.setTag(holder);
        }else {
            holder = (ViewHolder) itemView.getTag();
        }

        // Name, registration number, category and date fall back to "-" when empty, so a reused
        // row never shows the previous entry's text.
        if(!TextUtils.isEmpty(entry.getName())) {
            holder.tvName.setText(entry.getName());
        }else {
            holder.tvName.setText("-");
        }
        if(!TextUtils.isEmpty(entry.getRegNo())) {
            holder.tvRegino.setText(entry.getRegNo());
        }else {
            holder.tvRegino.setText("-");
        }
        if(!TextUtils.isEmpty(entry.getCategory())) {
            // Only the category name is checked; the id is prefixed with a dash, e.g. id 25 and
            // category "X" give "25-X".
            holder.tvCategory.setText(entry.getCategoryId() + "-" + entry.getCategory());
        }else {
            holder.tvCategory.setText("-");
        }

        // The date is shown as received. The label is visible only when DateFormat reports the
        // date is within ninety days. INVISIBLE keeps the label's space so the row layout does not
        // shift.
        if(!TextUtils.isEmpty(entry.getAppDate())) {
            holder.tvDate.setText(entry.getAppDate());
            if(DateFormat.getInstance().isWithinNinetyDays(entry.getAppDate())) {
                holder.tvItemlabel.setVisibility(View.VISIBLE);
            }else {
                holder.tvItemlabel.setVisibility(View.INVISIBLE);
            }
        }else {
            holder.tvDate.setText("-");
            holder.tvItemlabel.setVisibility(View.INVISIBLE);
        }
        // The check is on the flow status code, but the text shown is its description. GONE
        // removes the status view from the layout when there is no code.
        if(!TextUtils.isEmpty(entry.getFlowStatus())) {
            holder.tvItemstatus.setText(entry.getFlowStatusDesc());
            holder.tvItemstatus.setVisibility(View.VISIBLE);
        }else {
            holder.tvItemstatus.setVisibility(View.GONE);
        }
        // Both branches call the loader with this row's display option and position. Rows without
        // an image pass a null URL, so every row's ImageView is handed to the loader on each call.
        if(entry.isHasImage() && !TextUtils.isEmpty(entry.getImageUrl())) {
            ImageLoaderFactory.getLoader().displayImage(holder.ivDisplay, entry.getImageUrl(), displayOption, position);
        }else {
            ImageLoaderFactory.getLoader().displayImage(holder.ivDisplay, null, displayOption, position);
        }
        return itemView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_trademark_display)
        ImageView ivDisplay;
        @Bind(R.id.tv_tradmark_name)
        TextView tvName;
        @Bind(R.id.tv_tradmark_regino)
        TextView tvRegino;
        @Bind(R.id.tv_tradmark_category)
        TextView tvCategory;
        @Bind(R.id.tv_tradmark_date)
        TextView tvDate;
        @Bind(R.id.tv_trackmark_itemstatus)
        TextView tvItemstatus;
        @Bind(R.id.tv_trackmark_itemlabel)
        TextView tvItemlabel;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
