/*
 * Lists product names one per row, reusing recycled row views through a tagged ViewHolder and
 * indenting every divider except the last.
 */
package com.android.icredit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.icredit.R;
import com.android.icredit.base.QBaseAdapter;
import com.android.icredit.utils.CommonUtils;

import java.util.List;

public class AddProductAdapter extends QBaseAdapter<String> {

    public AddProductAdapter(Context context, List<String> items) {
        super(context, items);
    }

    @Override
    public View getView(int postion, View convertview, ViewGroup viewGroup) {
        String product = items.get(postion);
        ViewHolder holder;
        if (convertview == null) {
            convertview = LayoutInflater.from(context).inflate(R.layout.item_claim_addproduct, viewGroup, false);
            holder = new ViewHolder(convertview);
            convertview.setTag(holder);
        } else {
            holder = (ViewHolder) convertview.getTag();
        }
        // A null or empty name sets empty text explicitly, so a recycled row never keeps the
        // previous product's name.
        if (!TextUtils.isEmpty(product)) {
            holder.tvProduct.setText(product);
        } else {
            holder.tvProduct.setText("");
        }

        FrameLayout.LayoutParams layoutPrms = (FrameLayout.LayoutParams) holder.vDivider.getLayoutParams();
        // For a list of 3, position 2 gets margin 0, and positions 0 and 1 get 15 dp converted to
        // pixels.
        if (postion == items.size() - 1) {
            layoutPrms.leftMargin = 0;
        } else {
            layoutPrms.leftMargin = CommonUtils.dpToPx(context, 15);
        }
        holder.vDivider.setLayoutParams(layoutPrms);
        return convertview;
    }

    static class ViewHolder {
        @Bind(R.id.tv_claim_product)
        TextView tvProduct;
        @Bind(R.id.v_claimindu_divider)
        View vDivider;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
