/*
 * Builds the rows of a popup list of trademark group items, each showing a name, a count, a check
 * mark and a divider. getView inflates a row once and keeps its views in a ViewHolder stored as
 * the row's tag. The name and count depend on the item's description, the check mark is shown when
 * selectedValue equals that description, and the last row's divider is drawn without the indent.
 * Callers set selectedValue before the list is redrawn, and getView reads it on every call.
 */
package com.android.icredit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.icredit.R;
import com.android.icredit.appmodel.enterprise.GroupVO;
import com.android.icredit.base.QBaseAdapter;
import com.android.icredit.utils.CommonUtils;

import java.util.List;

public class TradePopupAdapter extends QBaseAdapter<GroupVO.ItemsBean> {

    /**
     * Compared with each item's description, not its value; null marks no row as selected.
     */
    private String selectedValue;

    public TradePopupAdapter(Context context, List<GroupVO.ItemsBean> items) {
        super(context, items);
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupVO.ItemsBean itemsBean = items.get(position);
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_entpopup_select, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The all-categories entry shows only its description with an empty count; other entries
        // show value and description joined by "-", e.g. value "9", description "Apparatus" and
        // count 12 give "9-Apparatus" and "12".
        if (!TextUtils.isEmpty(itemsBean.getDesc())) {
            if ("全部类别".equals(itemsBean.getDesc())) {
                holder.tvSeamenuName.setText(itemsBean.getDesc());
                holder.tvCount.setText("");
            } else {
                holder.tvSeamenuName.setText(itemsBean.getValue() + "-" + itemsBean.getDesc());
                holder.tvCount.setText(itemsBean.getCount() + "");
            }
        } else {
            // Without a description, the name is cleared and only the count is shown.
            holder.tvSeamenuName.setText("");
            holder.tvCount.setText(itemsBean.getCount() + "");
        }
        // INVISIBLE rather than GONE keeps the check mark's space, so the row's layout stays the
        // same whether or not it is selected.
        if (selectedValue != null && selectedValue.equals(itemsBean.getDesc())) {
            holder.tvSeamenuSelect.setVisibility(View.VISIBLE);
        } else {
            holder.tvSeamenuSelect.setVisibility(View.INVISIBLE);
        }

        // The last divider spans the full width, the others are indented
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.vSubmenuDivider.getLayoutParams();
        // Only the final position gets a zero left margin; with a single item, position 0 is the
        // last one and its divider spans the full width.
        if (position == items.size() - 1) {
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.leftMargin = CommonUtils.dpToPx(context, 15.0F);
        }
        // The layout params object is changed in place, and passing it back through
        // setLayoutParams makes the view lay itself out again with the new margin.
        holder.vSubmenuDivider.setLayoutParams(layoutParams);
        return convertView;
    }

    static class ViewHolder {

        @Bind(R.id.tv_seamenu_name)
        TextView tvSeamenuName;
        @Bind(R.id.tv_seamenu_select)
        ImageView tvSeamenuSelect;
        @Bind(R.id.tv_seamenu_count)
        TextView tvCount;
        @Bind(R.id.v_submenu_divider)
        View vSubmenuDivider;
        @Bind(R.id.fl_submenu_parent)
        FrameLayout flSubmenuParent;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
