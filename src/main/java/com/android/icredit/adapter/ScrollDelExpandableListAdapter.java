/*
 * Shows attention groups as an expandable list. Each group row shows its name and total count.
 * Each child row is a swipe-to-delete view for one followed company, plus an extra "more" row when
 * the group's paging reports more than one page. Data comes in through setAttentionGroups.
 * delTouchListener receives the child views' touches and taps on the "more" row, and touchedView
 * lets the owner record the open child so it can close it later. Every group and child view is
 * built afresh on each call; convertView is never reused.
 */
package com.android.icredit.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.icredit.R;
import com.android.icredit.appmodel.enterprise.AttentionVO;
import com.android.icredit.utils.CommonUtils;
import com.android.icredit.view.SlideToDelView;

import java.util.List;

/**
 * 关注分组的可展开列表适配器，子项可滑动删除
 */
public class ScrollDelExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * Null until setAttentionGroups is called; getGroupCount and getChildrenCount treat null as no
     * rows, but getChildView and getGroupView index it directly.
     */
    List<AttentionVO> attentionGroups;
    private Context context;
    /**
     * May be null; only the "more" click checks for that before calling it.
     */
    final SlideToDelView.OnDelViewBeTouchListener delTouchListener;
    /**
     * The child last reported as touched, kept so closeTouchedView can close it.
     */
    private SlideToDelView touchedView;

    public ScrollDelExpandableListAdapter(Context context, SlideToDelView.OnDelViewBeTouchListener ontouchLisener) {
        this.context = context;
        this.delTouchListener = ontouchLisener;
    }

    /**
     * Closes the stored child and forgets it; it does nothing when none is stored, so calling it
     * twice is harmless.
     */
    public void closeTouchedView() {
        if (touchedView == null)
            return;
        touchedView.close();
        touchedView = null;
    }

    /**
     * Removes the child in place from the group's focus list, so the list passed to
     * setAttentionGroups changes too; positions out of range make the list throw.
     */
    public void removeFocusItem(int groupPosition, int childPosition) {
        attentionGroups.get(groupPosition).getFocusList().remove(childPosition);
        notifyDataSetChanged();
    }

    /**
     * The view must be a SlideToDelView, or the cast throws ClassCastException.
     */
    public void setTouchedView(View chessView) {
        this.touchedView = (SlideToDelView) chessView;
    }

    /**
     * Stores the list reference as given and triggers no refresh itself.
     */
    public void setAttentionGroups(List<AttentionVO> attentionGroups) {
        this.attentionGroups = attentionGroups;
    }


    @Override
    public boolean areAllItemsEnabled() {

        return false;
    }

    public List<AttentionVO> getAttentionGroups() {
        return attentionGroups;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(final int groupPosition, final int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        if (childPosition < attentionGroups.get(groupPosition).getFocusList().size()) {
            LinearLayout linearLayout = new LinearLayout(context);
            int px = (int) context.getResources().getDimension(R.dimen.title_expand_item_height);
            linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            final SlideToDelView slideToDelView = new SlideToDelView(context);
            slideToDelView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, px));
            slideToDelView.setPadding(0, 0, 0, 0);
            slideToDelView.setGroupPosition(groupPosition);
            slideToDelView.setChildPosition(childPosition);

            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);

            String companyName = attentionGroups.get(groupPosition).getFocusList().get(childPosition).getCompany_name();
            if (TextUtils.isEmpty(companyName)) {
                companyName = "后台数据为空！需要修改";
            }

            // The company image address is built from the company key number.
            String url = String.format("http://co-image.example/CompanyImage/%1$s.jpg", attentionGroups.get(groupPosition).getFocusList().get(childPosition).getCompany_keyno());

            slideToDelView.setImageUrl(url);
            slideToDelView.setText(companyName);
            slideToDelView.setButtonText("删除");

            slideToDelView.setOnDelViewBeTouchListener(delTouchListener);

            linearLayout.addView(slideToDelView);
            // A 1px line under each row, starting 25dp from the left because of its margin.
            TextView textView = new TextView(context);
            textView.setBackgroundResource(R.color.attention_group_item_line);
            textView.setHeight(1);
            textView.setWidth(CommonUtils.getScreenWidth(context));
            int padding = CommonUtils.dpToPx(context, 25);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(padding, 0, 0, 0);
            textView.setLayoutParams(layoutParams);
            textView.setPadding(0, 0, 0, 0);
            linearLayout.addView(textView);

            return linearLayout;
        }

        LinearLayout linearLayout = new LinearLayout(context);
        // The "more" row has a fixed height, while the company row's wrapper matches its parent.
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.title_expand_item_height)));

        TextView textView = new TextView(context);
        textView.setText("更  多");
        textView.setTextColor(context.getResources().getColor(R.color.attention_group_item));
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, 0, CommonUtils.dpToPx(context, 25), 0);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.title_more_item_height));
        layoutParams.gravity = Gravity.CENTER;
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        textView.setBackgroundResource(R.drawable.selector_common_click);
        // A tap on "more" reuses onItemLongClick and passes the group and the index just past the
        // last company.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delTouchListener != null)
                    delTouchListener.onItemLongClick(groupPosition, childPosition);
            }
        });
        linearLayout.addView(textView, layoutParams);
        TextView textView1 = new TextView(context);
        textView1.setBackgroundResource(R.color.attention_group_item_line);
        textView1.setHeight(1);
        textView1.setWidth(CommonUtils.getScreenWidth(context));
        int padding1 = CommonUtils.dpToPx(context, 25);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins(padding1, 0, 0, 0);
        textView1.setLayoutParams(layoutParams1);
        linearLayout.addView(textView1);
        return linearLayout;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // No children when the list is unset, the group index is out of range, or the focus list
        // is null or empty. One extra "more" row is added when paging reports more than one total
        // page; getTotalpage has to parse as an integer or NumberFormatException is thrown.
        if (attentionGroups == null || attentionGroups.size() <= groupPosition
                || attentionGroups.get(groupPosition).getFocusList() == null
                || attentionGroups.get(groupPosition).getFocusList().size() == 0)
            return 0;
        else if (attentionGroups.get(groupPosition).getFocusPaging() != null
                && Integer.parseInt(attentionGroups.get(groupPosition).getFocusPaging().getTotalpage()) > 1)
            return attentionGroups.get(groupPosition).getFocusList().size() + 1;
        // A group with a single page or no paging info shows exactly its companies.
        return attentionGroups.get(groupPosition).getFocusList().size();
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

        if (attentionGroups == null)
            return 0;
        return attentionGroups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new title row is inflated on every call rather than reusing convertView.
        LinearLayout linearLayout = (LinearLayout) View.inflate(context, R.layout.attention_expand_title, null);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.title_expand_height)));
        ImageView iv = (ImageView) linearLayout.findViewById(R.id.expand_logo_iv);
        // The arrow image follows the expanded state supplied by the list.
        if (isExpanded) {
            iv.setImageResource(R.drawable.attention_grey);
        } else {
            iv.setImageResource(R.drawable.attention_grey_unexpect);
        }
        TextView textView = (TextView) linearLayout.findViewById(R.id.group_title_name_tv);
        String name = attentionGroups.get(groupPosition).getGroup_name();
        if (TextUtils.isEmpty(name)) {
            name = "后台数据为空！需要修改";
        }
        textView.setText(name);
        textView.setSingleLine();
        TextView textView1 = (TextView) linearLayout.findViewById(R.id.attention_group_child);

        // Stays 0 without paging info; otherwise count has to parse as an integer. A count of "42"
        // shows 42 even when fewer companies are loaded.
        int totalCount = 0;
        if (attentionGroups.get(groupPosition).getFocusPaging() != null)
            totalCount = Integer.parseInt(attentionGroups.get(groupPosition).getFocusPaging().getCount());

        textView1.setText(String.valueOf(totalCount));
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

    /**
     * Reports non-empty whatever the group count is.
     */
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
