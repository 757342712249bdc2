/*
 * Shows sort options as single-choice rows, one per SortVO. getView inflates or reuses an
 * item_entpopup_select row, writes the itemValue1 label and hides the count. It shows the check
 * image only on the row whose label equals selectedName, and indents the divider on every row but
 * the last. The selection is kept only in selectedName, which the setter stores without redrawing.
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
import com.android.icredit.appmodel.search.SortVO;
import com.android.icredit.base.QBaseAdapter;
import com.android.icredit.utils.CommonUtils;

import java.util.List;

public class SearchSortAdapter extends QBaseAdapter<SortVO> {

    private String selectedName;

    public SearchSortAdapter(Context context, List<SortVO> items) {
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

        SortVO vo = items.get(position);
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_entpopup_select, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // An empty label clears the text the view already had.
        if (!TextUtils.isEmpty(vo.getItemValue1())) {
            holder.tvName.setText(vo.getItemValue1());
        } else {
            holder.tvName.setText("");
        }

        // The count view is hidden on every row, but INVISIBLE keeps the space it occupies.
        holder.tvCount.setVisibility(View.INVISIBLE);

        // Matching is by label text, so two options with the same itemValue1 both show the check.
        if (selectedName != null && selectedName.equals(vo.getItemValue1())) {
            holder.tvSelect.setVisibility(View.VISIBLE);
        } else {
            holder.tvSelect.setVisibility(View.INVISIBLE);
        }

        // For example, with four options, positions 0–2 get a 15 dp left margin converted to
        // pixels and position 3 gets 0. The cast requires the divider's parent to be a
        // FrameLayout.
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
        @Bind(R.id.tv_seamenu_select) ImageView tvSelect;
        @Bind(R.id.v_submenu_divider) View vDivider;
        @Bind(R.id.fl_submenu_parent) FrameLayout flParent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
