/*
 * Supplies one inflated TextView tag per ParamsVO for a flow layout of extra filter options.
 */
package com.android.icredit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.icredit.R;
import com.android.icredit.appmodel.search.ParamsVO;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 描述：更多筛选Adapter
 *
 */
public class MoreFilterAdapter extends TagAdapter<ParamsVO> {
    private Context context;

    public MoreFilterAdapter(Context context, List<ParamsVO> datas) {
        super(datas);

        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, ParamsVO paramsVO) {
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_morefilter_itemtag, parent, false);
        // A null or empty item name leaves whatever text the item layout already defines instead
        // of clearing it.
        if (!TextUtils.isEmpty(paramsVO.getItemName())){
            tv.setText(paramsVO.getItemName());
        }

        return tv;
    }
}
