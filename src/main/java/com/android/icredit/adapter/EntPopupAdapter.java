/*
 * Renders the options of an enterprise detail dropdown popup from GroupVO.ItemsBean entries. The
 * caller sets selectedValue, and getView shows the check image on the row whose getValue equals
 * it. Because getView reads selectedValue only while drawing, rows that are already drawn keep
 * their old mark until they are drawn again. Counts appear only when they are non-zero and the row
 * is not the all-types entry, and the last row's divider runs the full width.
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

/**
 * 企业详单的popup下拉弹框的item
 */
public class EntPopupAdapter extends QBaseAdapter<GroupVO.ItemsBean> {

    /**
     * Value of the chosen option. While it is null, no row shows the check image.
     */
    private String selectedValue;

    public String getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    public EntPopupAdapter(Context context, List<GroupVO.ItemsBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final GroupVO.ItemsBean detailMenuName = items.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_entpopup_select, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (!TextUtils.isEmpty(detailMenuName.getDesc())) {
            holder.tvSeamenuName.setText(detailMenuName.getDesc());
        } else {
            holder.tvSeamenuName.setText("");
        }
        // The entry whose description is exactly this text never shows a count, whatever getCount
        // returns.
        if ("全部类型".equals(detailMenuName.getDesc())){
            holder.tvCount.setText("");
        }else {
            // A zero count shows blank rather than "0"; a count of 12 shows "12".
            if (detailMenuName.getCount()!= 0){
                holder.tvCount.setText(detailMenuName.getCount() + "");
            }else {
                holder.tvCount.setText("");
            }
        }
        // selectedValue is null-checked before the comparison. INVISIBLE rather than GONE keeps
        // the image's space, so option names stay aligned whether or not a row is selected.
        if ((selectedValue != null) && (detailMenuName.getValue().equals(selectedValue))) {
            holder.tvSeamenuSelect.setVisibility(View.VISIBLE);
        } else {
            holder.tvSeamenuSelect.setVisibility(View.INVISIBLE);
        }
        // The cast assumes the divider's parent is a FrameLayout. With 5 items, position 4 gets a
        // left margin of 0 and positions 0 to 3 get 15dp converted to pixels. The margin is set on
        // every call because rows move between positions.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.vSubmenuDivider.getLayoutParams();
        if (position == items.size()-1){  //最后一个分割线宽度为全屏
            layoutParams.leftMargin = 0;
        }else {
            layoutParams.leftMargin = CommonUtils.dpToPx(context, 15f);
        }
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
