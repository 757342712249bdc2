/*
 * Shows industries as rows with a name and an add or selected icon, reading the selection from a
 * list shared with the caller. getView marks a row selected when isSelected finds an entry with
 * the same code. A tap on the icon adds or removes that industry in the shared list and posts an
 * AddIndustroyEvent, so listeners can redraw from the list.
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
import com.android.icredit.appmodel.search.IndustryVO;
import com.android.icredit.base.QBaseAdapter;
import com.android.icredit.event.AddIndustroyEvent;
import com.android.icredit.utils.CommonUtils;
import com.jakewharton.rxbinding.view.RxView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class AddIndustoryAdapter extends QBaseAdapter<IndustryVO> {

    /**
     * The caller owns this list, and clicks change it in place. When it is null, every row shows
     * the add icon, and taps change nothing but still post the event.
     */
    List<IndustryVO> selectedIndustries = null;

    public AddIndustoryAdapter(Context context, List<IndustryVO> items, List<IndustryVO> selectedIndus) {
        super(context, items);
        this.selectedIndustries = selectedIndus;
    }

    /**
     * Matches by code, not by identity, so a different object with the same code counts as
     * selected. Callers check the list for null first, since iterating a null list would throw.
     */
    final boolean isSelected(IndustryVO vo) {
        for (IndustryVO indu : selectedIndustries) {
            if (vo.getCode().equals(indu.getCode())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup parent) {
        IndustryVO industroy = items.get(position);
        final ViewHolder holder;
        if (convertview == null) {
            convertview = LayoutInflater.from(context).inflate(R.layout.item_claim_addindustory, parent, false);
            holder = new ViewHolder(convertview);
            convertview.setTag(holder);
        } else {
            holder = (ViewHolder) convertview.getTag();
        }
        if (!TextUtils.isEmpty(industroy.getName())) {
            holder.tvName.setText(industroy.getName());
        }
        if (selectedIndustries != null && isSelected(industroy)) {
            holder.ivSelect.setImageResource(R.drawable.icon_connsearch_selected);
        } else {
            holder.ivSelect.setImageResource(R.drawable.icon_connsearch_add);
        }
        // The row's current industry is stored on the icon and read back at click time, so a
        // recycled row acts on the item it now shows.
        holder.ivSelect.setTag(industroy);
        // throttleFirst passes the first tap and drops further taps within one second, so a double
        // tap does not add and then immediately remove.
        RxView.clicks(holder.ivSelect).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                IndustryVO tag = (IndustryVO) holder.ivSelect.getTag();
                if (selectedIndustries != null && isSelected(tag)) {
                    selectedIndustries.remove(tag);
                } else if (selectedIndustries != null) {
                    selectedIndustries.add(tag);
                }
                AddIndustroyEvent event = new AddIndustroyEvent();
                EventBus.getDefault().post(event);
            }
        });

        // The last row's divider spans the full width; every other divider is indented by 15 dp.
        FrameLayout.LayoutParams layoutPrms = (FrameLayout.LayoutParams) holder.vDivider.getLayoutParams();
        if (position == items.size() - 1) {
            ((FrameLayout.LayoutParams) layoutPrms).leftMargin = 0;
        } else {
            ((FrameLayout.LayoutParams) layoutPrms).leftMargin = CommonUtils.dpToPx(context, 15);
        }
        holder.vDivider.setLayoutParams(layoutPrms);
        return convertview;
    }

    static class ViewHolder {
        @Bind(R.id.tv_claimindu_name)
        TextView tvName;
        @Bind(R.id.iv_claimindu_select)
        ImageView ivSelect;
        @Bind(R.id.v_claimindu_divider)
        View vDivider;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
