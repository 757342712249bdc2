/*
 * Renders the shareholder rows of an enterprise detail screen, and lets the user add or remove
 * each shareholder in the connection-search list shared through the static
 * EntConnectActivity.connectList. getView reuses row views through a holder tagged on the view. It
 * picks the indicator icon by asking findConnectParam whether the row's shareholder is already in
 * that list. A tap on the icon adds or removes an H5ParamsVO, redraws every row and posts a
 * ConnSearchEvent on the default EventBus. Capital and date texts get commas and spaces turned
 * into line breaks, and empty fields show "-". A tap on the name area opens the company detail
 * screen, or a search screen, through topClickListener.
 */
package com.android.icredit.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.icredit.R;
import com.android.icredit.appmodel.enterprise.PartnerVO;
import com.android.icredit.appmodel.find.H5ParamsVO;
import com.android.icredit.base.QBaseAdapter;
import com.android.icredit.event.ConnSearchEvent;
import com.android.icredit.ui.enterpirse.EntInfoActivity;
import com.android.icredit.ui.entsearch.EntSearchActivity;
import com.android.icredit.ui.find.EntConnectActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 企业详情，股东信息Adapter
 */
public class EntInvestAdapter extends QBaseAdapter<PartnerVO> {
    public EntInvestAdapter(Context context, List<PartnerVO> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PartnerVO item = items.get(position);
        InvestorViewHolder viewHolder;
        // Inflation and binding happen only for a fresh row; a recycled row reuses the holder
        // stored as its tag, so the view lookups run once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_entdetail_investor, parent, false);
            viewHolder = new InvestorViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (InvestorViewHolder) convertView.getTag();
        }
        if (item != null) {
            // 设置图标
            if (findConnectParam(item) != null) {
                viewHolder.ivIndicator.setImageResource(R.drawable.icon_connsearch_selected);
            } else {
                viewHolder.ivIndicator.setImageResource(R.drawable.icon_connsearch_add);
            }
            // The shareholder is kept on the icon itself, and the click handler reads it back from
            // the tag, so a tap acts on whatever item the view currently shows.
            viewHolder.ivIndicator.setTag(item);
            viewHolder.ivIndicator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PartnerVO investor = (PartnerVO) v.getTag();
                    H5ParamsVO param = findConnectParam(investor);
                    if (param != null) {
                        // Removes the entry that findConnectParam matched, so a second tap undoes
                        // the first.
                        EntConnectActivity.connectList.remove(param);
                    } else {
                        H5ParamsVO paramsVO;
                        // Entries for shareholders with a company id are category 1 and keyed by
                        // that id; the rest are category 2 and keyed only by name, which is how
                        // findConnectParam matches them later.
                        if (!TextUtils.isEmpty(investor.getCompanyId())) {
                            // 如果有companyId
                            paramsVO = new H5ParamsVO(investor.getCompanyId(), investor.getStockName(), 1, "");
                        } else {
                            paramsVO = new H5ParamsVO("", investor.getStockName(), 2, "");
                        }
                        EntConnectActivity.connectList.add(paramsVO);
                    }
                    // A redraw is needed because every visible row's icon depends on the list that
                    // just changed.
                    notifyDataSetChanged();
                    EventBus.getDefault().post(new ConnSearchEvent());
                }
            });

            // 逗号和空格替换为换行
            String shouldCapi = null;
            if (!TextUtils.isEmpty(item.getShouldCapi())) {
                // The double comma is replaced first so that ",," gives one line break, not two;
                // for example "100,,200 300" becomes "100\n200 300", then "100\n200\n300".
                shouldCapi = item.getShouldCapi().replaceAll("\\,\\,", "\n").replaceAll(" ", "\n").replaceAll("\\,", "\n");
            }

            String realCapi = null;
            if (!TextUtils.isEmpty(item.getRealCapi())) {
                realCapi = item.getRealCapi().replaceAll("\\,\\,", "\n").replaceAll(" ", "\n").replaceAll("\\,", "\n");
            }

            // The capital table is hidden only when both values are empty; if just one is present,
            // the table shows and the missing one reads "-".
            if (TextUtils.isEmpty(shouldCapi) && TextUtils.isEmpty(realCapi)) {
                // 两个都为空
                viewHolder.tlEntdetailSubparent.setVisibility(View.GONE);
            } else {
                viewHolder.tlEntdetailSubparent.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(shouldCapi)) {
                viewHolder.tvShoudcapi.setText(shouldCapi);
            } else {
                viewHolder.tvShoudcapi.setText("-");
            }

            if (!TextUtils.isEmpty(realCapi)) {
                viewHolder.tvRealcapi.setText(realCapi);
            } else {
                viewHolder.tvRealcapi.setText("-");
            }

            if (!TextUtils.isEmpty(item.getStockName())) {
                viewHolder.tvStockname.setText(item.getStockName());
                // Names styled as clickable are those with a company id or containing "公司", the
                // two cases topClickListener acts on.
                if (!TextUtils.isEmpty(item.getCompanyId()) || item.getStockName().contains("公司")) {
                    viewHolder.tvStockname.setTextColor(context.getResources().getColor(R.color.common_maintheme_color));
                    viewHolder.flEntdetailTop.setBackgroundResource(R.drawable.selector_common_click);
                } else {
                    viewHolder.tvStockname.setTextColor(context.getResources().getColor(R.color.common_label_main));
                    viewHolder.flEntdetailTop.setBackgroundColor(context.getResources().getColor(R.color.common_transparent));
                }
                viewHolder.flEntdetailTop.setTag(item);
                viewHolder.flEntdetailTop.setOnClickListener(topClickListener);
            } else {
                viewHolder.tvStockname.setText("-");
                viewHolder.tvStockname.setTextColor(context.getResources().getColor(R.color.common_label_main));
                viewHolder.flEntdetailTop.setBackgroundColor(context.getResources().getColor(R.color.common_transparent));
                // Clearing the tag and the listener stops a recycled row with no name from opening
                // the shareholder it showed before.
                viewHolder.flEntdetailTop.setTag(null);
                viewHolder.flEntdetailTop.setOnClickListener(null);
            }
            if (!TextUtils.isEmpty(item.getStockType())) {
                viewHolder.tvNametype.setText(item.getStockType());
            } else {
                viewHolder.tvNametype.setText("-");
            }

            String shouldDate = item.getShoudDate();
            // A null date stays null here, and the check below shows "-" for it.
            if (!TextUtils.isEmpty(item.getShoudDate())) {
                shouldDate = shouldDate.replaceAll("\\,\\,", "\n").replaceAll(" ", "\n").replaceAll("\\,", "\n");
            }
            if (!TextUtils.isEmpty(shouldDate)) {
                viewHolder.tvShouddate.setText(shouldDate);
            } else {
                viewHolder.tvShouddate.setText("-");
            }

            String capiDate = item.getCapiDate();
            if (!TextUtils.isEmpty(capiDate)) {
                capiDate = capiDate.replaceAll("\\,\\,", "\n").replaceAll(" ", "\n").replaceAll("\\,", "\n");
            }
            if (!TextUtils.isEmpty(capiDate)) {
                viewHolder.tvCapidate.setText(capiDate);
            } else {
                viewHolder.tvCapidate.setText("-");
            }

            if (TextUtils.isEmpty(item.getInvestType())) {
                viewHolder.tvnvesttype.setText("-");
            } else {
                viewHolder.tvnvesttype.setText(item.getInvestType());
            }
        }
        return convertView;
    }

    /**
     * Scans the shared list in order and returns the first match, or null. Category 1 entries
     * match when the shareholder's company id equals getKeyNo; entries of any other category match
     * when the stock name equals getName. An empty id or name never matches.
     */
    final H5ParamsVO findConnectParam(PartnerVO item) {
        for (H5ParamsVO param : EntConnectActivity.connectList) {
            if (param.getCategory() == 1) {
                if (!TextUtils.isEmpty(item.getCompanyId()) && item.getCompanyId().equals(param.getKeyNo())) {
                    // 公司
                    return param;
                }
            } else {
                if (!TextUtils.isEmpty(item.getStockName()) && item.getStockName().equals(param.getName())) {
                    // 个人
                    return param;
                }
            }

        }
        return null;
    }

    /**
     * One listener serves every row; it reads the shareholder from the clicked view's tag. context
     * is cast to AppCompatActivity, so the adapter must be built with an activity. A shareholder
     * with no company id whose name lacks "公司" opens nothing.
     */
    private OnClickListener topClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            PartnerVO item = (PartnerVO) v.getTag();
            if (item != null) {
                String stockName = item.getStockName();
                if (!TextUtils.isEmpty(item.getCompanyId())) {
                    // 跳企业详情
                    Intent intent = new Intent(context, EntInfoActivity.class);
                    intent.putExtra("unique", item.getCompanyId());
                    intent.putExtra("province", "");
                    ((AppCompatActivity) context).startActivity(intent);
                } else {
                    // stockName cannot be null here, because this listener is attached only when
                    // the name is not empty.
                    if (stockName.contains("公司")) {
                        // 名称带公司跳搜索
                        Intent intent = new Intent(context, EntSearchActivity.class);
                        intent.putExtra("seaKey", stockName);
                        ((AppCompatActivity) context).startActivity(intent);
                    }
                }
            }
        }
    };

    /**
     * Its fields are filled by the generated ViewBinder when the constructor calls
     * ButterKnife.bind.
     */
    static class InvestorViewHolder {
        @Bind(R.id.tv_investor_stockname)
        TextView tvStockname;
        @Bind(R.id.tv_investor_nametype)
        TextView tvNametype;
        @Bind(R.id.iv_click_indicator)
        ImageView ivIndicator;
        @Bind(R.id.tv_investor_shouddate)
        TextView tvShouddate;
        @Bind(R.id.tv_investor_shoudcapi)
        TextView tvShoudcapi;
        @Bind(R.id.tv_investor_capidate)
        TextView tvCapidate;
        @Bind(R.id.tv_investor_realcapi)
        TextView tvRealcapi;
        @Bind(R.id.tv_investor_investtype)
        TextView tvnvesttype;
        @Bind(R.id.tl_entdetail_subparent)
        TableLayout tlEntdetailSubparent;
        @Bind(R.id.fl_entdetail_top)
        FrameLayout flEntdetailTop;

        InvestorViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
