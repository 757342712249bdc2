/*
 * RecyclerView adapter that lists purchasable reports from a list of GoodsItem. onCreateViewHolder
 * inflates a row whose holder caches its five views, and onBindViewHolder fills in the title,
 * description, price and action button. Items of type "N_RPT" are paid: they show the price after
 * "¥ ", the sample link and a purchase button. Every other type is free and shows "免费", no sample
 * and a send button. Clicks reach the listener given to setItemClickListener as the row position,
 * and nothing happens while no listener is set.
 */
package com.android.icredit.adapter;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.icredit.R;
import com.android.icredit.appmodel.person.GoodsListVO;

import java.util.List;

public class EntReportAdapter extends RecyclerView.Adapter<EntReportAdapter.ViewHolder> {

    /**
     * Supplies the layout inflater for rows and the resources for the button colours.
     */
    private Activity activity;
    /**
     * Read on every bind and count. A null list counts as empty.
     */
    List<GoodsListVO.GoodsList.GoodsItem> goodsList;
    OnItemClickListener itemClickListener;


    public EntReportAdapter(Activity activity, List<GoodsListVO.GoodsList.GoodsItem> goodsList) {
        this.activity = activity;
        this.goodsList = goodsList;
    }

    @Override
    public EntReportAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createReportHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindReportHolder(holder, position);
    }

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so the RecyclerView draws nothing instead of calling into a
        // missing list.
        return goodsList == null ? 0 : goodsList.size();
    }

    public ViewHolder createReportHolder(ViewGroup parent, int position) {
        // With no parent, the layout_ attributes on the XML root are not applied. The cast assumes
        // the root is a LinearLayout.
        final LinearLayout itemView = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.item_ent_report, null);
        return new ViewHolder(itemView);
    }


    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    //解析某个item的数据
    public void bindReportHolder(ViewHolder holder, final int position) {

        // position is final because the click listeners below capture it. Listeners are set again
        // on each bind, so a reused holder reports its current position.
        GoodsListVO.GoodsList.GoodsItem item = goodsList.get(position);
        //设置报告名
        holder.setTitle(item.getGoods_name());
        //设置报告描述
        holder.setDescription(item.getGoods_des());

        //判断是付费报告还是免费报告
        if ("N_RPT".equals(item.getGoods_type())) {
            //显示价格
            holder.setPrice("¥ " + item.getPrice());
            //显示样本并设置监听事件
            holder.showTemple();
            // The sample listener is set only for paid items. Free items hide the sample view, and
            // an invisible view receives no clicks.
            holder.templeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onTempleClick(position);
                    }
                }
            });
            //设置按钮为购买
            GradientDrawable drawable = (GradientDrawable) holder.btnView.getBackground();
            drawable.setColor(activity.getResources().getColor(R.color.report_purchase));
            holder.btnView.setText("购买");
        } else {
            //显示价格
            holder.setPrice("免费");
            //隐藏样本
            holder.hideTemple();
            //设置按钮为发送
            GradientDrawable drawable = (GradientDrawable) holder.btnView.getBackground();
            drawable.setColor(activity.getResources().getColor(R.color.report_send));
            holder.btnView.setText("发送");
        }

        //购买和发送按钮监听事件
        holder.btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onActionClick(position);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView desView;
        TextView priceView;
        TextView templeView;
        TextView btnView;

        /**
         * Looks up the views once per holder, so binds only set text and visibility.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.report_title_tv);
            priceView = (TextView) itemView.findViewById(R.id.report_price_tv);
            desView = (TextView) itemView.findViewById(R.id.report_des_tv);
            templeView = (TextView) itemView.findViewById(R.id.report_temple_tv);
            btnView = (TextView) itemView.findViewById(R.id.report_btn);
        }

        /**
         * Empty text clears the view, so a reused row shows nothing of the row before.
         */
        protected void setTitle(String title) {
            if (!TextUtils.isEmpty(title) ) {
                titleView.setText(title);
            } else {
                titleView.setText("");
            }
        }

        protected void setDescription(String description) {
            if (!TextUtils.isEmpty(description)) {
                desView.setText(description);
            } else {
                desView.setText("");
            }
        }

        /**
         * Empty input leaves the view unchanged. Both calls in bindReportHolder pass non-empty
         * text, such as "¥ " followed by the price.
         */
        protected void setPrice(String price) {
            if (!TextUtils.isEmpty(price)) {
                priceView.setText(price);
            }
        }

        protected void showTemple() {
            templeView.setVisibility(View.VISIBLE);
        }

        /**
         * INVISIBLE keeps the sample's space in the row, so paid and free rows lay out the same.
         */
        protected void hideTemple() {
            templeView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Both callbacks receive the position captured at bind time. onActionClick fires for the
     * purchase or send button, and onTempleClick fires only from the sample link on paid rows.
     */
    public interface OnItemClickListener {
        void onActionClick(int position);

        void onTempleClick(int position);
    }
}
