/*
 * Fills person search result rows from EntSearchVO items, reusing each row view and its ViewHolder
 * through the view tag. Each text field falls back to "-" when its source string is empty, and the
 * updated date is reformatted to year-month-day. The address line is hidden when empty, and a
 * coloured type badge appears only for two known hit-reason fields. Each branch sets every state
 * of its view, because a recycled row would otherwise keep values from an earlier item.
 */
package com.android.icredit.adapter;

import android.content.Context;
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

public class PersonSearchAdapter extends QBaseAdapter<EntSearchVO> {

    public PersonSearchAdapter(Context mContext, List<EntSearchVO> mItems) {
        super(mContext, mItems);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // items and context come from QBaseAdapter.
        EntSearchVO mEntSearchVO = items.get(i);
        ViewHolder mHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_seaperson_resultlist, viewGroup, false);
            mHolder = new ViewHolder(view);
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        // Every row except the first gets a divider above it, so no line appears at the list's top
        // edge.
        if (i != 0) {
            mHolder.topDivider.setVisibility(View.VISIBLE);
        } else {
            mHolder.topDivider.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mEntSearchVO.getName())) {
            mHolder.tvPostsearchName.setText(mEntSearchVO.getName());
        } else {
            mHolder.tvPostsearchName.setText("-");
        }

        if (!TextUtils.isEmpty(mEntSearchVO.getOperName())) {
            mHolder.tvPostsearchOpername.setText(mEntSearchVO.getOperName());
        } else {
            mHolder.tvPostsearchOpername.setText("-");
        }

        if (!TextUtils.isEmpty(mEntSearchVO.getRegistCapi())) {
            mHolder.tvPostsearchRegicapi.setText(mEntSearchVO.getRegistCapi());
        } else {
            mHolder.tvPostsearchRegicapi.setText("-");
        }

        if (!TextUtils.isEmpty(mEntSearchVO.getShortStatus())) {
            mHolder.tvPostsearchStatus.setText(mEntSearchVO.getShortStatus());
        } else {
            mHolder.tvPostsearchStatus.setText("-");
        }

        if (!TextUtils.isEmpty(mEntSearchVO.getUpdatedDate())) {
            // The stored string goes through DateFormat.formatDate with the pattern yyyy-MM-dd;
            // which input forms it accepts is up to that helper.
            mHolder.tvPostsearchDate.setText(DateFormat.getInstance().formatDate(mEntSearchVO.getUpdatedDate(), "yyyy-MM-dd"));
        } else {
            mHolder.tvPostsearchDate.setText("-");
        }

        if (!TextUtils.isEmpty(mEntSearchVO.getAddress())) {
            // The address is displayed in the hitreason view, which collapses entirely when there
            // is no address.
            mHolder.tvHitreason.setVisibility(View.VISIBLE);
            mHolder.tvHitreason.setText(mEntSearchVO.getAddress());
        } else {
            mHolder.tvHitreason.setVisibility(View.GONE);
        }

        // A field of "公司法人" (company legal person) shows a red "法定代表人" (legal representative)
        // badge. "投资人" (investor) shows a yellow "股东" (shareholder) badge. Any other field, or a
        // missing hit reason, hides the badge.
        if (mEntSearchVO.getHitReason() != null && !TextUtils.isEmpty(mEntSearchVO.getHitReason().getField())) {
            mHolder.tvType.setVisibility(View.VISIBLE);
            String field = mEntSearchVO.getHitReason().getField();
            if ("公司法人".equals(field)) {
                mHolder.tvType.setBackgroundResource(R.drawable.shape_radiusbg_red);
                mHolder.tvType.setText("法定代表人");
            } else if ("投资人".equals(field)) {
                mHolder.tvType.setBackgroundResource(R.drawable.shape_radiusbg_yellow);
                mHolder.tvType.setText("股东");
            } else {
                mHolder.tvType.setVisibility(View.GONE);
            }
        } else {
            mHolder.tvType.setVisibility(View.GONE);
        }

        return view;
    }

    static class ViewHolder {
        @Bind(R.id.v_postsearch_topdivid) View topDivider;
        @Bind(R.id.tv_postsearch_name) TextView tvPostsearchName;
        @Bind(R.id.tv_postsearch_opername) TextView tvPostsearchOpername;
        @Bind(R.id.tv_postsearch_regicapi) TextView tvPostsearchRegicapi;
        @Bind(R.id.tv_postsearch_status) TextView tvPostsearchStatus;
        @Bind(R.id.tv_postsearch_date) TextView tvPostsearchDate;
        @Bind(R.id.tv_postsearch_hitreason) TextView tvHitreason;
        @Bind(R.id.tv_postsearch_type) TextView tvType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
