/*
 * Feeds an expandable list from a list of CerSummaryVO. Each summary is a group showing its
 * category and an expand or collapse icon, and each entry of its item list is a child row with
 * name, organization, subtitle, national count and an icon loaded by Picasso. Counts, lookups and
 * views all index the same summaries list and each summary's getItem() list, so that list must not
 * change between notifying the widget and it drawing.
 */
package com.android.icredit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.icredit.R;
import com.android.icredit.appmodel.enterprise.CerSummaryVO;
import com.android.icredit.imageloader.ImageLoaderWrapper;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 企业资质菜单适配器
 */
public class EntCerMenuAdapter extends BaseExpandableListAdapter {

    /**
     * context is used to inflate rows and to obtain the Picasso instance.
     */
    private Context context;
    /**
     * Group positions index this list, and child positions index each element's getItem() list.
     */
    private List<CerSummaryVO> summaries;
    private ImageLoaderWrapper.DisplayOption displayOption;

    /**
     * The list is kept by reference, not copied.
     */
    public EntCerMenuAdapter(Context context, List<CerSummaryVO> summaryVOList) {
        this.context = context;
        this.summaries = summaryVOList;
        displayOption = new ImageLoaderWrapper.DisplayOption();
        displayOption.loadingRes = R.drawable.icon_appindex_certificate;
        displayOption.errorRes = R.drawable.icon_appindex_certificate;
    }

    /**
     * Returns the same ItemBean that getChildView renders.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return summaries.get(groupPosition).getItem().get(childPosition);
    }

    /**
     * The child's position within its group is used as its id, and groups likewise use their
     * position.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // groupPosition and childPosition must be within the counts reported by getGroupCount and
        // getChildrenCount.
        CerSummaryVO.ItemBean item = summaries.get(groupPosition).getItem().get(childPosition);
        ChildViewHolder holder;

        // A recycled child row reuses the ChildViewHolder stored in its tag, and a new row gets
        // one.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cersummary_child, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // Empty values clear the text rather than showing a dash, so a reused row shows no earlier
        // item's text.
        if (!TextUtils.isEmpty(item.getName())) {
            holder.tvName.setText(item.getName());
        } else {
            holder.tvName.setText("");
        }

        if (!TextUtils.isEmpty(item.getOrganization())) {
            holder.tvOrganiz.setText(item.getOrganization());
        } else {
            holder.tvOrganiz.setText("");
        }

        if (!TextUtils.isEmpty(item.getSubTitle())) {
            holder.tvDesc.setText(item.getSubTitle());
        } else {
            holder.tvDesc.setText("");
        }

        // Appending "" turns the count into text, so setText receives a CharSequence and not an
        // int that TextView would treat as a string resource id.
        holder.tvPartcount.setText(item.getNationalCount() + "");

        // A non-empty URL is loaded into the icon, with the certificate drawable shown if the load
        // fails.
        if (!TextUtils.isEmpty(item.getIconUrl())) {
            Picasso.with(context).
                    load(item.getIconUrl()).
                    error(R.drawable.icon_appindex_certificate).
                    into(holder.ivType);
        } else {
            // Cancelling first stops a pending load started for this recycled ImageView's previous
            // item from later replacing the default icon set next.
            Picasso.with(context).cancelRequest(holder.ivType);
            holder.ivType.setImageResource(R.drawable.icon_appindex_certificate);
        }
        return convertView;
    }

    /**
     * Each group has as many children as its summary's item list.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return summaries.get(groupPosition).getItem().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return summaries.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return summaries.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // groupPosition must be below getGroupCount.
        CerSummaryVO summary = summaries.get(groupPosition);
        ParentViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_entsummary_parent, parent, false);
            holder = new ParentViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ParentViewHolder) convertView.getTag();
        }

        if (!TextUtils.isEmpty(summary.getCategory())) {
            holder.tvCategory.setText(summary.getCategory());
        } else {
            holder.tvCategory.setText("");
        }

        // While the group is expanded the close drawable is shown, and while it is collapsed the
        // expand drawable is shown.
        if (isExpanded) {
            holder.ivIndicator.setImageResource(R.drawable.entdetail_parentitem_close);
        } else {
            holder.ivIndicator.setImageResource(R.drawable.entdetail_parentitem_expand);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Views of one child row; the trailing comments give the ItemBean property each one shows.
     */
    static class ChildViewHolder {
        @Bind(R.id.iv_cersummary_type)
        ImageView ivType;           //item.iconUrl
        @Bind(R.id.tv_cersummary_name)
        TextView tvName;            //item.name
        @Bind(R.id.tv_cersummary_organiz)
        TextView tvOrganiz;         //item.organization
        @Bind(R.id.tv_cersummary_desc)
        TextView tvDesc;            //item.subTitle
        @Bind(R.id.tv_cersummary_partcount)
        TextView tvPartcount;       //item.nationalCount

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of one group row: the category text and the expand state icon.
     */
    static class ParentViewHolder {
        @Bind(R.id.iv_listparent_indicator)
        ImageView ivIndicator;
        @Bind(R.id.tv_listparent_category)
        TextView tvCategory;

        ParentViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
