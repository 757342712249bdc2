/*
 * Backs an expandable order summary: one group whose header states how many reports were bought.
 * It has one child per JSON entry, showing that entry's company name and the shared unit price.
 * When showRecommend is on, an extra last child is appended that hands clicks to
 * recommendClickListener instead of showing a price. getChildrenCount and getChildView agree on
 * this row: the count adds one, and the last position is built as the link. data must be set
 * before the header is drawn, because the header reads data.length().
 */
package com.android.icredit.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.icredit.R;
import com.android.icredit.utils.CommonUtils;

import org.json.JSONArray;
import org.json.JSONException;

public class PayExpandableListAdapter extends BaseExpandableListAdapter{

    /**
     * Entries are read by index for "company_name"; while null, no group is shown.
     */
    JSONArray data;
    /**
     * One price string, shown on every company row rather than per entry.
     */
    String price;
    boolean showRecommend=false;
    View.OnClickListener recommendClickListener;
    private Context context;

    public PayExpandableListAdapter(Context context){
        this.context=context;
    }

    public String getPrice() {
        return price;
    }

    public void setRecommendClickListener(View.OnClickListener recommendClickListener) {
        this.recommendClickListener = recommendClickListener;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setData(JSONArray data) {
        this.data = data;
    }

    public void setShowRecommend(boolean showRecommend) {
        this.showRecommend = showRecommend;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    public JSONArray getData() {
        return data;
    }

    public boolean getShowRecommend() {
        return showRecommend;
    }

    public View.OnClickListener getRecommendClickListener() {
        return recommendClickListener;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // With showRecommend, the count is data.length()+1, so the last child sits at an index
        // with no JSON entry. For example, 2 entries give company rows 0 and 1, and row 2 becomes
        // the link. Without the flag, the last row is an ordinary company row.
        if(isLastChild&&showRecommend){
            LinearLayout linearLayout= (LinearLayout) View.inflate(context, R.layout.pay_expand_item,null);
            linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int)context.getResources().getDimension(R.dimen.pay_activity_item_height)));
            TextView textView = (TextView) linearLayout.findViewById(R.id.group_item_name_tv);
            textView.setText("关联企业推荐购买");
            textView.setTextColor(context.getResources().getColor(R.color.entindex_text_comtype));
            TextView price=(TextView) linearLayout.findViewById(R.id.group_item_price_tv);
            price.setVisibility(View.GONE);
            ImageView imageView=(ImageView) linearLayout.findViewById(R.id.group_item_arrow_iv);
            imageView.setVisibility(View.VISIBLE);
            // The link row's click goes to whatever recommendClickListener holds at build time;
            // rows built while it is null get no click handler.
            linearLayout.setOnClickListener(recommendClickListener);
            return linearLayout;
        }
        else {
            LinearLayout linearLayout= (LinearLayout) View.inflate(context, R.layout.pay_expand_item,null);
            linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int)context.getResources().getDimension(R.dimen.pay_activity_item_height)));
            TextView textView = (TextView) linearLayout.findViewById(R.id.group_item_name_tv);
            // On a missing key or a bad index, the exception is printed and the name keeps the
            // layout's own text.
            try {
                textView.setText(data.getJSONObject(childPosition).getString("company_name"));
            } catch (JSONException e){
                e.printStackTrace();
            }
            TextView price=(TextView) linearLayout.findViewById(R.id.group_item_price_tv);
            // A leading space and the yen sign precede the price; for example, "9.9" displays as "
            // ¥9.9".
            price.setText(" ¥"+this.price);
            return linearLayout;
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if(data==null)
            return 0;
        else{
            // The extra row exists only in the count when showRecommend is set, matching the
            // isLastChild branch above.
            if(showRecommend)
                return data.length()+1;
            else
                return data.length();
        }
    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return super.getCombinedChildId(groupId, childId);
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return super.getCombinedGroupId(groupId);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public int getGroupCount() {
        if(data==null)
            return 0;
        else
            return 1;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        LinearLayout linearLayout = (LinearLayout) View.inflate(context,R.layout.pay_company_expand_title,null);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                CommonUtils.dpToPx(context,40)));
        ImageView logo= (ImageView) linearLayout.findViewById(R.id.expand_logo_iv);
        if(!isExpanded){
            logo.setImageResource(R.drawable.entdetail_parentitem_expand);
        }
        else{
            logo.setImageResource(R.drawable.entdetail_parentitem_close);
        }
        TextView tv=(TextView) linearLayout.findViewById(R.id.group_title_name_tv);
        tv.setTextSize(14);
        // The total uses data.length(), so the recommend row is not counted. For example, 3
        // entries read as "Order: 3 reports purchased in total".
        tv.setText("订单：共计购买"+data.length()+"份报告");
        return linearLayout;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {

    }

    @Override
    public void onGroupExpanded(int groupPosition) {

    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }
}
