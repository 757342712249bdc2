/*
 * Fills the province menu list from ParamsVO items. Each position gets an item_search_menu row,
 * reused through a ViewHolder tag, that shows the item name and a second value as the count. The
 * row whose name equals selectedName is highlighted, and every row except the last has an indented
 * divider. setSelectedName only stores the name, so rows show the change when they are next drawn.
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
import com.android.icredit.appmodel.search.ParamsVO;
import com.android.icredit.base.QBaseAdapter;
import com.android.icredit.utils.CommonUtils;

import java.util.List;

public class SearchProvinceAdapter extends QBaseAdapter<ParamsVO> {

    private String selectedName;

    public SearchProvinceAdapter(Context context, List<ParamsVO> items) {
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

        ParamsVO vo = items.get(position);
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_menu, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (!TextUtils.isEmpty(vo.getItemName())) {
            holder.tvName.setText(vo.getItemName());
        } else {
            holder.tvName.setText("");
        }

        // The count is taken as text from itemValue2 without any parsing, so whatever string it
        // holds is shown, while null or empty shows nothing.
        if (!TextUtils.isEmpty(vo.getItemValue2())) {
            holder.tvCount.setText(vo.getItemValue2());
        } else {
            holder.tvCount.setText("");
        }

        // A null selectedName highlights no row. The highlighted row hides its divider but keeps
        // its space, and it takes the common background color.
        if (selectedName != null && selectedName.equals(vo.getItemName())) {
            holder.vDivider.setVisibility(View.INVISIBLE);
            holder.flParent.setBackgroundColor(context.getResources().getColor(R.color.common_bgcolor));
        } else {
            holder.vDivider.setVisibility(View.VISIBLE);
            holder.flParent.setBackgroundColor(context.getResources().getColor(R.color.common_transparent));
        }

        // With three items, positions 0 and 1 indent the divider by 15 dp converted to pixels, and
        // position 2 draws it full width. The cast requires a FrameLayout parent.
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
