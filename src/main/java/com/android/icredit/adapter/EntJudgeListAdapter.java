/*
 * Renders one row per lawsuit category: the description, the count as text, and an icon chosen by
 * the item's category code from getValue. Row views are reused through a holder stored as the
 * view's tag, inflated only when no view is passed in. Each text field is always set, even to an
 * empty string, so a reused row never keeps the previous row's text.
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
import com.android.icredit.appmodel.enterprise.GroupVO;
import com.android.icredit.base.QBaseAdapter;

import java.util.List;

/**
 * 法律诉讼Adapter
 */
public class EntJudgeListAdapter extends QBaseAdapter<GroupVO.ItemsBean> {
    /**
     * Category codes compared with each item's getValue; a value matching none of them leaves the
     * indicator image as it was.
     */
    public static final String CASE_EXECU = "zx";// 执行信息
    public static final String CASE_PROPERTY = "zscq";// 知识产权
    public static final String CASE_ADMIN = "xz";// 行政处罚
    public static final String CASE_CIVIL = "ms";// 民商事案件
    public static final String CASE_COMPEN = "pc";// 赔偿信息
    public static final String CASE_CRIMINAL = "xs";// 刑事案件

    public EntJudgeListAdapter(Context context, List<GroupVO.ItemsBean> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupVO.ItemsBean item = items.get(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_entindex_judgelist, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // An empty description is written as "" rather than skipped, which clears text left from
        // the row this view showed before.
        if (!TextUtils.isEmpty(item.getDesc())) {
            viewHolder.tvName.setText(item.getDesc());
        } else {
            viewHolder.tvName.setText("");
        }

        // Appending "" turns the count into text, for example 3 becomes "3".
        viewHolder.tvCount.setText(item.getCount() + "");
        // 图片处理
        if (CASE_EXECU.equals(item.getValue())) {
            viewHolder.ivndicator.setImageResource(R.drawable.case_execu);
        } else if (CASE_PROPERTY.equals(item.getValue())) {
            viewHolder.ivndicator.setImageResource(R.drawable.case_property);
        } else if (CASE_ADMIN.equals(item.getValue())) {
            viewHolder.ivndicator.setImageResource(R.drawable.case_admin);
        } else if (CASE_CIVIL.equals(item.getValue())) {
            viewHolder.ivndicator.setImageResource(R.drawable.case_civil);
        } else if (CASE_COMPEN.equals(item.getValue())) {
            viewHolder.ivndicator.setImageResource(R.drawable.case_compen);
        } else if (CASE_CRIMINAL.equals(item.getValue())) {
            viewHolder.ivndicator.setImageResource(R.drawable.case_criminal);
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_judgelist_indicator)
        ImageView ivndicator;
        @Bind(R.id.tv_judgelist_name)
        TextView tvName;
        @Bind(R.id.tv_judgelist_count)
        TextView tvCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
