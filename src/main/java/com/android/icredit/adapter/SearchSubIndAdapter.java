/*
 * Lists sub-industries as item_search_submenu rows, one per SubIndustryVO. getView reuses a row's
 * cached ViewHolder, writes the name and shows the check image only where the name equals
 * selectedName. It leaves the divider and parent views as the layout defines them. The selection
 * lives only in selectedName, which the setter stores without redrawing.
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
import com.android.icredit.appmodel.search.SubIndustryVO;
import com.android.icredit.base.QBaseAdapter;

import java.util.List;

public class SearchSubIndAdapter extends QBaseAdapter<SubIndustryVO> {

    /**
     * Null selects nothing, because the comparison checks for null before calling equals. Names
     * must match exactly, including case.
     */
    private String selectedName;

    public SearchSubIndAdapter(Context context, List<SubIndustryVO> items) {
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

        SubIndustryVO vo = items.get(position);
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_submenu, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // An empty name clears the text the view already had.
        if (!TextUtils.isEmpty(vo.getName())) {
            holder.tvSeamenuName.setText(vo.getName());
        } else {
            holder.tvSeamenuName.setText("");
        }

        // INVISIBLE rather than GONE keeps the space the check image takes on unselected rows.
        if (selectedName != null && selectedName.equals(vo.getName())) {
            holder.tvSeamenuSelect.setVisibility(View.VISIBLE);
        } else {
            holder.tvSeamenuSelect.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * Holds the row's views, found once at inflation and stored as the row's tag, so reused rows
     * skip the id lookups.
     */
    static class ViewHolder {

        @Bind(R.id.tv_seamenu_name) TextView tvSeamenuName;
        @Bind(R.id.tv_seamenu_select) ImageView tvSeamenuSelect;
        @Bind(R.id.fl_submenu_parent) FrameLayout flSubmenuParent;
        @Bind(R.id.v_submenu_divider) View vDivider;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
