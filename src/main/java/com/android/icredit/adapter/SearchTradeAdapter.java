/*
 * Builds the rows of a trademark search result list, one SearchTradeVO per row. getView inflates a
 * row once and keeps its views in a ViewHolder stored as the row's tag, so a recycled row skips
 * the lookups. It then fills each text field, using "-" for empty values, loads the trademark
 * image through the shared display options, and rewrites the name or an extra line to highlight
 * the search hit. Every view's text or visibility is set on every call, because a recycled row
 * still shows whatever the previous item left in it.
 */
package com.android.icredit.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.icredit.R;
import com.android.icredit.appmodel.search.SearchTradeVO;
import com.android.icredit.base.QBaseAdapter;
import com.android.icredit.imageloader.ImageLoaderFactory;
import com.android.icredit.imageloader.ImageLoaderWrapper;
import com.android.icredit.utils.DateFormat;

import java.util.List;

public class SearchTradeAdapter extends QBaseAdapter<SearchTradeVO> {

    /**
     * One option object is shared by all rows and configured once in the constructor, so the
     * default trademark icon serves as both placeholder and error image.
     */
    ImageLoaderWrapper.DisplayOption displayOption = new ImageLoaderWrapper.DisplayOption();

    public SearchTradeAdapter(Context context, List<SearchTradeVO> items) {
        super(context, items);
        displayOption.errorResId = R.drawable.icon_trademark_default;
        displayOption.placeholderResId = R.drawable.icon_trademark_default;
    }

    @Override
    public View getView(int position, View converView, ViewGroup parent) {
        // items and context come from QBaseAdapter; position is expected to index into items.
        SearchTradeVO trade = items.get(position);
        ViewHolder holder;

        // A null converView means no row can be recycled, so a new one is inflated and its holder
        // is attached as the tag; otherwise the tag set here earlier is read back.
        if (converView == null) {
            converView = LayoutInflater.from(context).inflate(R.layout.item_entdetail_trademark, parent, false);
            holder = new ViewHolder(converView);
            converView.setTag(holder);
        } else {
            holder = (ViewHolder) converView.getTag();
        }

        if (!TextUtils.isEmpty(trade.getName())) {
            holder.tvName.setText(trade.getName());
        } else {
            holder.tvName.setText("-");
        }

        if (!TextUtils.isEmpty(trade.getRegNo())) {
            holder.tvRegino.setText(trade.getRegNo());
        } else {
            holder.tvRegino.setText("-");
        }

        // Only the category text is checked for emptiness, but the id is shown in front of it,
        // e.g. id 9 and category "Apparatus" give "9-Apparatus".
        if (!TextUtils.isEmpty(trade.getCategory())) {
            holder.tvCategory.setText(trade.getCategoryId() + "-" + trade.getCategory());
        } else {
            holder.tvCategory.setText("-");
        }

        if (!TextUtils.isEmpty(trade.getAppDate())) {
            holder.tvDate.setText(trade.getAppDate());
        } else {
            holder.tvDate.setText("-");
        }

        // The emptiness check is on the flow status, while the text shown is its description; with
        // no status the view is hidden rather than given a "-".
        if (!TextUtils.isEmpty(trade.getFlowStatus())) {
            holder.tvItemstatus.setText(trade.getFlowStatusDesc());
            holder.tvItemstatus.setVisibility(View.VISIBLE);
        } else {
            holder.tvItemstatus.setVisibility(View.GONE);
        }

        // An image is requested only when the item both claims to have one and has a non-empty
        // URL; otherwise the loader is still called, with a null URL and the same default-icon
        // options.
        if (trade.isHasImage() && !TextUtils.isEmpty(trade.getImageUrl())) {
            ImageLoaderFactory.getLoader().displayImage(holder.ivDisplay, trade.getImageUrl(), displayOption, position);
        } else {
            ImageLoaderFactory.getLoader().displayImage(holder.ivDisplay, null, displayOption, position);
        }

        // A hit on the trademark name highlights the name itself; other hits are shown in a separate line
        if (trade.getHitReason() != null && (TextUtils.isEmpty(trade.getHitReason().getField()) || "商标名称".equals(trade.getHitReason().getField()))) {
            holder.tvHitreason.setVisibility(View.GONE);
            // This replaces the plain name set above, so this block must come after it: a value of
            // "Apple <em>Tree</em>" becomes "Apple <font color=\"#ff7e00\">Tree</font>", and
            // Html.fromHtml shows "Tree" in orange.
            String tradeName = trade.getHitReason().getValue().replace("<em>", "<font color=\"#ff7e00\">").replace("</em>", "</font>");
            holder.tvName.setText(Html.fromHtml(tradeName));
        } else if (trade.getHitReason() != null && !TextUtils.isEmpty(trade.getHitReason().getField())) {
            holder.tvHitreason.setVisibility(View.VISIBLE);
            // The field label and value are joined with a full-width colon, e.g. field "Applicant"
            // and value "<em>Acme</em>" give "Applicant：<em>Acme</em>" before the em tags become
            // orange font tags.
            String hitReason = trade.getHitReason().getField() + "：" + trade.getHitReason().getValue();
            hitReason = hitReason.replace("<em>", "<font color=\"#ff7e00\">").replace("</em>", "</font>");
            holder.tvHitreason.setText(Html.fromHtml(hitReason));
        } else {
            holder.tvHitreason.setVisibility(View.GONE);
        }

        // The new-item label appears only for a non-empty application date that DateFormat judges
        // to be within ninety days; every other case hides it, so a recycled row never keeps a
        // stale label.
        if (!TextUtils.isEmpty(trade.getAppDate())) {
            boolean isNewTrade = DateFormat.getInstance().isWithinNinetyDays(trade.getAppDate());
            if (isNewTrade) {
                holder.tvItemlabel.setVisibility(View.VISIBLE);
            } else {
                holder.tvItemlabel.setVisibility(View.GONE);
            }
        } else {
            holder.tvItemlabel.setVisibility(View.GONE);
        }

        return converView;
    }

    /**
     * Holds the row's child views; its fields are filled by the matching view binder when the
     * constructor calls ButterKnife.bind.
     */
    static class ViewHolder {

        @Bind(R.id.iv_trademark_display)
        ImageView ivDisplay;
        @Bind(R.id.tv_tradmark_name)
        TextView tvName;
        @Bind(R.id.tv_tradmark_regino)
        TextView tvRegino;
        @Bind(R.id.tv_tradmark_category)
        TextView tvCategory;
        @Bind(R.id.tv_tradmark_date)
        TextView tvDate;
        @Bind(R.id.tv_trackmark_itemstatus)
        TextView tvItemstatus;
        @Bind(R.id.tv_trackmark_itemlabel)
        TextView tvItemlabel;
        @Bind(R.id.tv_trackmark_hitreason)
        TextView tvHitreason;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
