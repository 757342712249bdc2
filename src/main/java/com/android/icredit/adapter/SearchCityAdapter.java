/*
 * Lists cities as menu rows and marks the one whose name equals selectedCity. setSelectedCity only
 * stores the name; getView applies the mark, so it appears once the list redraws. Rows reuse a
 * ViewHolder kept in the view tag, with its views bound by ButterKnife.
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
import com.android.icredit.appmodel.search.CityVO;
import com.android.icredit.base.QBaseAdapter;

import java.util.List;

public class SearchCityAdapter extends QBaseAdapter<CityVO> {
    public String getSelectedCity() {

        return selectedCity;
    }

    public void setSelectedCity(String selectedType) {
        this.selectedCity = selectedType;
    }

    /**
     * Compared by city name, and null means no row is marked; two cities with the same name would
     * both be marked.
     */
    String selectedCity;

    public SearchCityAdapter(Context context, List<CityVO> items) {
        super(context, items);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CityVO item = items.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_search_submenu, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        } else {
            // A recycled row carries the holder set in its tag when it was first inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // An empty city name clears the reused view's previous text.
        if (!TextUtils.isEmpty(item.getCity())) {
            viewHolder.tvSeamenuName.setText(item.getCity());
        } else {
            viewHolder.tvSeamenuName.setText("");
        }

        // Both branches set the mark so a recycled row never keeps another city's mark; INVISIBLE
        // keeps the mark's space in the layout, so the row does not reflow when the selection
        // changes.
        if (selectedCity!=null&&selectedCity.equals(item.getCity())){
            viewHolder.tvSeamenuSelect.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tvSeamenuSelect.setVisibility(View.INVISIBLE);
        }

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewHolder.vDivider.getLayoutParams();
                return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_seamenu_name)
        TextView tvSeamenuName;
        @Bind(R.id.tv_seamenu_select)
        ImageView tvSeamenuSelect;
        @Bind(R.id.fl_submenu_parent)
        FrameLayout flSubmenuParent;
        @Bind(R.id.v_submenu_divider)
        View vDivider;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
