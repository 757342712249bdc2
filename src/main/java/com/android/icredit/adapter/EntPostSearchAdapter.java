/*
 * Fills each row of the enterprise search results from an EntSearchVO. After reusing or creating
 * the row's holder, getView writes name, legal representative, registered capital, status and
 * start date, and shows "-" for any empty value. The hit reason then decides the highlighting. A
 * match on the company name, or on a blank field, is highlighted inside the name and the reason
 * line is hidden. A match on any other field goes into the reason line together with the field's
 * name. Highlighting turns em tags into orange font tags and renders them with Html.fromHtml.
 */
package com.android.icredit.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.icredit.R;
import com.android.icredit.appmodel.search.EntSearchVO;
import com.android.icredit.base.QBaseAdapter;
import com.android.icredit.utils.DateFormat;

import java.util.List;

/**
 * 搜索列表信息
 */
public class EntPostSearchAdapter extends QBaseAdapter<EntSearchVO> {

    public EntPostSearchAdapter(Context context, List<EntSearchVO> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final EntSearchVO entSearchVO = items.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_entsearch_resultlist, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The divider above each row is shown from position 1 onward and hidden at position 0, so
        // the list does not start with a line.
        if (position != 0) {
            holder.topDivider.setVisibility(View.VISIBLE);
        } else {
            holder.topDivider.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(entSearchVO.getName())) {
            holder.tvPostsearchName.setText(entSearchVO.getName());
        }else {
            holder.tvPostsearchName.setText("-");
        }
        if (!TextUtils.isEmpty(entSearchVO.getOperName())) {
            holder.tvPostsearchOpername.setText(entSearchVO.getOperName());
        }else {
            holder.tvPostsearchOpername.setText("-");
        }
        if (!TextUtils.isEmpty(entSearchVO.getRegistCapi())) {
            holder.tvPostsearchRegicapi.setText(entSearchVO.getRegistCapi());
        }else {
            holder.tvPostsearchRegicapi.setText("-");
        }
        if (!TextUtils.isEmpty(entSearchVO.getShortStatus())) {
            holder.tvPostsearchStatus.setText(entSearchVO.getShortStatus());
        }else {
            holder.tvPostsearchStatus.setText("-");
        }
        if (!TextUtils.isEmpty(entSearchVO.getStartDate())) {
            // formatDate gets the raw start date and the pattern yyyy-MM-dd, so the row shows only
            // the day.
            holder.tvPostsearchDate.setText(DateFormat.getInstance().formatDate(entSearchVO.getStartDate(), "yyyy-MM-dd"));
        }else {
            holder.tvPostsearchDate.setText("-");
        }
        // For a name match, the highlighted value replaces the plain name set above. That is why
        // this step must come after the name is written. The reason line is hidden because it
        // would repeat the name.
        if (entSearchVO.getHitReason() != null && ("公司名称".equals(entSearchVO.getHitReason().getField()) || TextUtils.isEmpty(entSearchVO.getHitReason().getField()))) {
            holder.tvHitreason.setVisibility(View.GONE);
            String value = entSearchVO.getHitReason().getValue();
            //  高亮显示搜索的词
            value = value.replace("<em>", "<font color=\"#ff7e00\">").replace("</em>","</font>");
            holder.tvPostsearchName.setText(Html.fromHtml(value));
        } else  if (entSearchVO.getHitReason() != null) {
            holder.tvHitreason.setVisibility(View.VISIBLE);
            // Other fields go to the reason line as field, a full-width colon, then value, so a
            // match in the field 经营范围 shows that label before the highlighted text.
            String value = entSearchVO.getHitReason().getField() + "：" + entSearchVO.getHitReason().getValue();
            //  高亮显示搜索的词
            value = value.replace("<em>", "<font color=\"#ff7e00\">").replace("</em>","</font>");
            holder.tvHitreason.setText(Html.fromHtml(value));
        } else {
            // With no hit reason the reason line is hidden and the name keeps its plain text.
            holder.tvHitreason.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.v_postsearch_topdivid)
        View topDivider;
        @Bind(R.id.tv_postsearch_name)
        TextView tvPostsearchName;
        @Bind(R.id.tv_postsearch_opername)
        TextView tvPostsearchOpername;
        @Bind(R.id.tv_postsearch_regicapi)
        TextView tvPostsearchRegicapi;
        @Bind(R.id.tv_postsearch_status)
        TextView tvPostsearchStatus;
        @Bind(R.id.tv_postsearch_date)
        TextView tvPostsearchDate;
        @Bind(R.id.tv_postsearch_hitreason)
        TextView tvHitreason;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
