/*
 * Renders one order per list row. getView reuses or inflates the row, fills its text labels, and
 * then rebuilds the list of purchased companies on every call. The first three companies are shown
 * inline, and the rest go into a collapsible section that the head and foot views toggle. Button
 * visibility follows the order's api status. Every click is forwarded, with the row position and
 * sometimes the goods index, to the one listener stored by setListener, which may be null.
 */
package com.android.icredit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.icredit.R;
import com.android.icredit.appmodel.person.OrderListVO;
import com.android.icredit.base.QBaseAdapter;
import com.android.icredit.utils.TimeStringUtil;

import java.util.List;

public class OrderListAdapter extends QBaseAdapter<OrderListVO.ResultBean.OrderResult>{
    public OrderListAdapter(Context context, List<OrderListVO.ResultBean.OrderResult> items) {
        super(context, items);
    }
    /**
     * A non-static inner holder, created once per inflated row and cached on the row with setTag
     * so that recycled rows skip the view lookups.
     */
    public class ViewHolder {
        @Bind(R.id.order_num)
        TextView orderNum;
        @Bind(R.id.order_status)
        TextView orderStatus;
        @Bind(R.id.order_type)
        TextView orderType;
        @Bind(R.id.order_time)
        TextView orderTime;
        @Bind(R.id.order_email)
        TextView orderEmail;
        @Bind(R.id.order_company_container)
        LinearLayout orderCompanyContainer;
        @Bind(R.id.order_pay_info)
        TextView orderPayInfo;
        @Bind(R.id.order_comment_btn)
        TextView orderCommentBtn;
        @Bind(R.id.order_resend)
        TextView orderResend;
        @Bind(R.id.order_btn_container)
        LinearLayout orderBtnContainer;
        @Bind(R.id.order_line_btn)
        View orderLineBtn;
        @Bind(R.id.include_more_company_foot)
        FrameLayout includeMoreCompanyFoot;
        @Bind(R.id.include_more_company_head)
        FrameLayout includeMoreCompanyHead;
        @Bind(R.id.see_more_container)
        LinearLayout seeMoreContainer;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        OrderListVO.ResultBean.OrderResult orderResult = items.get(position);
        final ViewHolder holder;
        // A null convertView means there is no recycled row. Inflating with attachToRoot false
        // applies the parent's layout params but leaves attaching the row to the list.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_order_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 订单号
        holder.orderNum.setText(TextUtils.isEmpty(orderResult.getOrder_code()) ? "订单号："
                : "订单号：" + orderResult.getOrder_code());
        // 订单状态
        holder.orderStatus.setText(TextUtils.isEmpty(orderResult.getOrderStatusDes()) ? ""
                : orderResult.getOrderStatusDes());

        // 订单类型：
        holder.orderType.setText(TextUtils.isEmpty(orderResult.getOrderKind()) ? "订单类型："
                : "订单类型：" + orderResult.getOrderKind());
        // 购买时间
        holder.orderTime.setText(TextUtils.isEmpty(orderResult.getCdate()) ? "购买时间："
                : "购买时间：" + TimeStringUtil.formatDateTime(orderResult.getCdate()));
        // 订单邮箱
        holder.orderEmail.setText(TextUtils.isEmpty(orderResult.getOrder_email()) ? "发送邮箱："
                : "发送邮箱：" + orderResult.getOrder_email());
        // A null goods list takes the else branch, which empties both containers and hides all
        // three toggle views.
        if (orderResult.getGoodsList() != null){
            // The threshold of three matches the i < 3 split below. For example, with 5 goods,
            // indices 0 to 2 go inline, indices 3 and 4 go into seeMoreContainer, and only the
            // head is shown at first.
            if (orderResult.getGoodsList().size() <= 3){
                // A recycled row may still carry the expanded or collapsed state of another order,
                // so all three visibilities are reset on every bind.
                holder.includeMoreCompanyHead.setVisibility(View.GONE);
                holder.seeMoreContainer.setVisibility(View.GONE);
                holder.includeMoreCompanyFoot.setVisibility(View.GONE);
            }else{
                holder.includeMoreCompanyHead.setVisibility(View.VISIBLE);
                holder.seeMoreContainer.setVisibility(View.GONE);
                holder.includeMoreCompanyFoot.setVisibility(View.GONE);
                // The head expands the hidden companies and swaps itself for the foot; the foot
                // reverses this. Both listeners capture this call's final holder.
                holder.includeMoreCompanyHead.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.seeMoreContainer.setVisibility(View.VISIBLE);
                        holder.includeMoreCompanyHead.setVisibility(View.GONE);
                        holder.includeMoreCompanyFoot.setVisibility(View.VISIBLE);
                    }
                });
                holder.includeMoreCompanyFoot.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.seeMoreContainer.setVisibility(View.GONE);
                        holder.includeMoreCompanyHead.setVisibility(View.VISIBLE);
                        holder.includeMoreCompanyFoot.setVisibility(View.GONE);
                    }
                });
            }
            // Both containers are cleared before refilling, otherwise a recycled row would keep
            // the companies of the order it showed before.
            holder.orderCompanyContainer.removeAllViews();
            holder.seeMoreContainer.removeAllViews();
            for (int i = 0; i < orderResult.getGoodsList().size(); i++) {
                final int goodsPos = i;
                // Each goods row is inflated anew on every bind and is never recycled.
                View dynamicView = LayoutInflater.from(context).inflate(R.layout.item_check_report, parent, false);
                TextView itemCheckCompany = (TextView) dynamicView
                        .findViewById(R.id.item_check_company);
                // Goods with an empty name are skipped entirely, but i still counts them. For
                // example, goods ["", A, B, C] put A and B inline at i = 1 and 2, and C into the
                // see-more section at i = 3.
                if (!TextUtils.isEmpty(orderResult.getGoodsList().get(i).getGoods_name())) {
                    itemCheckCompany.setText(orderResult.getGoodsList().get(i).getGoods_name());
                    itemCheckCompany.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null){
                                // goodsPos is the index in getGoodsList, and that index includes
                                // any skipped goods.
                                listener.onCompanyClicked(position, goodsPos);
                            }
                        }
                    });
                    View itemCheckBtn = dynamicView.findViewById(R.id.item_check_btn);
                    // The per-company check button uses the same api status "2" test as the
                    // order's bottom buttons.
                    if ("2".equals(orderResult.getApi_status())){
                        itemCheckBtn.setVisibility(View.VISIBLE);
                        itemCheckBtn.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null){
                                    listener.onCheckButtonClicked(position, goodsPos);
                                }
                            }
                        });
                    }else{
                        itemCheckBtn.setVisibility(View.GONE);
                    }
                    if (i < 3) {
                        holder.orderCompanyContainer.addView(dynamicView);
                    } else {
                        holder.seeMoreContainer.addView(dynamicView);
                    }
                }
            }

        } else {
            holder.orderCompanyContainer.removeAllViews();
            holder.seeMoreContainer.removeAllViews();
            holder.includeMoreCompanyHead.setVisibility(View.GONE);
            holder.seeMoreContainer.setVisibility(View.GONE);
            holder.includeMoreCompanyFoot.setVisibility(View.GONE);
        }
        // The count uses the raw list size, including goods with empty names; a null list counts
        // as 0. For example, 4 goods, a total of 120 and a pay type other than "3" give "共4家企业
        // 共支付：120元".
        String payInfo = "共" + (orderResult.getGoodsList() == null ? 0 : orderResult.getGoodsList().size()) + "家企业 ";
        payInfo += "共支付：" + orderResult.getOrder_total();
        // Only pay type "3" gets the 积分 suffix; every other value, including null, gets 元.
        if ("3".equals(orderResult.getPay_type())) {
            payInfo += "积分";
        } else {
            payInfo += "元";
        }
        holder.orderPayInfo.setText(payInfo);

        // The button container and its line are always shown or hidden together.
        if ("2".equals(orderResult.getApi_status())) {
            holder.orderBtnContainer.setVisibility(View.VISIBLE);
            holder.orderLineBtn.setVisibility(View.VISIBLE);
        } else {
            holder.orderBtnContainer.setVisibility(View.GONE);
            holder.orderLineBtn.setVisibility(View.GONE);
        }
        // The comment and resend listeners are set even when their container is hidden. Each
        // captures this call's position, so a recycled row reports its current order.
        holder.orderCommentBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onCommentClicked(position);
                }
            }
        });
        holder.orderResend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onResendClicked(position);
                }
            }
        });
        return convertView;
    }

    /**
     * position is the order's index in the adapter's items, and goodsPos is the index within that
     * order's goods list.
     */
    public interface OnOrderListListener{
        void onCommentClicked(int position);
        void onCheckButtonClicked(int position, int goodsPos);
        void onResendClicked(int position);
        void onCompanyClicked(int position, int goodsPos);
    }
    
    /**
     * Null until setListener is called, which is why every click handler checks for null before
     * forwarding.
     */
    OnOrderListListener listener;

    public void setListener(OnOrderListListener listener) {
        this.listener = listener;
    }
}
