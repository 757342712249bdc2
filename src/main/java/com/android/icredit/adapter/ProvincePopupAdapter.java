/*
 * Shows province choices in a popup list, one row per ParamsVO. Each row has the item's name, an
 * optional count, and a check mark on the row whose first value equals selectedValue. Rows and
 * their holders are reused through the view tag, so every call sets each state explicitly. A new
 * selectedValue only shows on rows drawn afterwards; visible rows keep their old mark until
 * redrawn.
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
import com.android.icredit.appmodel.search.ParamsVO;
import com.android.icredit.base.QBaseAdapter;
import com.android.icredit.utils.CommonUtils;

import java.util.List;

public class ProvincePopupAdapter extends QBaseAdapter<ParamsVO> {

    /**
     * Compared with getItemValue1 of each item; null marks no row.
     */
    private String selectedValue;

    public ProvincePopupAdapter(Context mContext, List<ParamsVO> mItems) {
        super(mContext, mItems);
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ParamsVO mParamsVO = items.get(i);
        ViewHolder mHolder;
        if(view==null){
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_entpopup_select, viewGroup, false);
            mHolder = new ViewHolder(view);
            view.setTag(mHolder);
        }else{
            mHolder = (ViewHolder) view.getTag();
        }

        if (!TextUtils.isEmpty(mParamsVO.getItemName())) {
            mHolder.tvSeamenuName.setText(mParamsVO.getItemName());
        } else {
            mHolder.tvSeamenuName.setText("");
        }

        // The count comes from getItemValue2 and is blanked for the "全国" (nationwide) row even
        // when present.
        if (!"全国".equals(mParamsVO.getItemName()) && !TextUtils.isEmpty(mParamsVO.getItemValue2())) {
            mHolder.tvCountTxt.setText(mParamsVO.getItemValue2());
        } else {
            mHolder.tvCountTxt.setText("");
        }

        if (selectedValue != null && selectedValue.equals(mParamsVO.getItemValue1())) {
            mHolder.tvSeamenuSelect.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, keeps the check mark's space in the layout on unselected
            // rows.
            mHolder.tvSeamenuSelect.setVisibility(View.INVISIBLE);
        }

        // The cast relies on the divider's parent being a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mHolder.vSubmenuDivider.getLayoutParams();
        // The last row's divider spans the full width, and the others are indented by 15dp. For
        // example, with 3 items, rows 0 and 1 are indented and row 2 is not.
        if (i == (items.size() - 1)) {
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.leftMargin = CommonUtils.dpToPx(context, 15);
        }
        mHolder.vSubmenuDivider.setLayoutParams(layoutParams);
        return view;
    }

    static class ViewHolder {

        @Bind(R.id.tv_seamenu_name) TextView tvSeamenuName;
        @Bind(R.id.tv_seamenu_select) ImageView tvSeamenuSelect;
        @Bind(R.id.tv_seamenu_count) TextView tvCountTxt;
        @Bind(R.id.v_submenu_divider) View vSubmenuDivider;
        @Bind(R.id.fl_submenu_parent) FrameLayout flSubmenuParent;

        ViewHolder(View v){
            ButterKnife.bind(this, v);
        }
    }
}
