/*
 * Fills the rows of a single-choice industry menu from IndustryVO items. For each position,
 * getView inflates an item_search_menu row or reuses one whose views are cached in a ViewHolder
 * tag, then writes the name, the count, the highlight and the divider margin. selectedName is the
 * only state besides the inherited items list. setSelectedName just stores it, so the highlight
 * changes only when rows are drawn again.
 */
package com.android.icredit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.icredit.R;
import com.android.icredit.appmodel.search.IndustryVO;
import com.android.icredit.base.QBaseAdapter;
import com.android.icredit.utils.CommonUtils;

import java.util.List;

public class SearchIndustryAdapter extends QBaseAdapter<IndustryVO> {

    /**
     * Compared with each item's name by equals. Null highlights no row, and every item that shares
     * the name is highlighted.
     */
    private String selectedName;

    public SearchIndustryAdapter(Context context, List<IndustryVO> items) {
        super(context, items);
    }

    public String getSelectedName() {
        return selectedName;
    }

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        IndustryVO vo = items.get(position);
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_menu, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (!TextUtils.isEmpty(vo.getName())) {
            holder.tvName.setText(vo.getName());
        } else {
            holder.tvName.setText("");
        }

        // A count of 0 shows an empty label rather than "0", and 12 shows "12" through string
        // concatenation.
        if (vo.getCount() != 0) {
            holder.tvCount.setText(vo.getCount() + "");
        } else {
            holder.tvCount.setText("");
        }

        // Each view is set on both branches because convertView may be a recycled row that is
        // still styled for another item. INVISIBLE hides the divider but keeps its space.
        if (selectedName != null && selectedName.equals(vo.getName())) {
            holder.vDivider.setVisibility(View.INVISIBLE);
            holder.flParent.setBackgroundColor(context.getResources().getColor(R.color.common_bgcolor));
        } else {
            holder.vDivider.setVisibility(View.VISIBLE);
            holder.flParent.setBackgroundColor(context.getResources().getColor(R.color.common_transparent));
        }

        // With five items, position 4 gets a left margin of 0 and positions 0–3 are indented by 15
        // dp converted to pixels. The cast requires the divider's parent in item_search_menu to be
        // a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.vDivider.getLayoutParams();
        if (position == items.size() - 1) {
            params.leftMargin = 0;
        } else {
            params.leftMargin = CommonUtils.dpToPx(context, 15.0F);
        }
        holder.vDivider.setLayoutParams(params);

        return convertView;
    }

    static class ViewHolder {

        @Bind(R.id.tv_seamenu_name) TextView tvName;
        @Bind(R.id.tv_seamenu_count) TextView tvCount;
        @Bind(R.id.v_menu_divider) View vDivider;
        @Bind(R.id.fl_seamenu_parent) FrameLayout flParent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
