/*
 * Backs an expandable list with a single "投资人" group whose children are the investor entries, each
 * with a checkbox-like selected state. The caller supplies the list through setInvestList or
 * setInvestListWithChecked, which also allocate checkedStates with one flag per entry, indexed in
 * step with investList; the second variant pre-checks entries whose key number appears in a JSON
 * array string. getChildView renders each entry from investList and checkedStates, and a tap flips
 * the flag and then calls the OnSelectChangeListener, so callers read getCheckedStates after that
 * callback. With a null list there are no groups and so no children are drawn.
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
import com.android.icredit.appmodel.enterprise.InvestInfoVO;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 投资人
 */

public class InvestExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    List<InvestInfoVO.ResultBean.InvestListBean> investList;
    /**
     * One flag per entry of investList at the same index; it is replaced with a fresh all-false
     * array whenever a new list is set, so earlier choices are dropped.
     */
    boolean[] checkedStates;
    /**
     * Optional; when it is null, taps still toggle flags but nothing is notified.
     */
    OnSelectChangeListener selectChangeListener;

    public InvestExpandableListAdapter(Context mContext){
        this.context = mContext;
    }

    public List<InvestInfoVO.ResultBean.InvestListBean> getInvestList() {
        return investList;
    }

    public void setSelectChangeListener(OnSelectChangeListener selectChangeListener) {
        this.selectChangeListener = selectChangeListener;
    }

    public void setInvestList(List<InvestInfoVO.ResultBean.InvestListBean> investList) {
        this.investList = investList;
        // A null list leaves the previous checkedStates in place; getGroupCount then returns 0, so
        // no child view reads it.
        if(this.investList != null)
            checkedStates = new boolean[this.investList.size()];
    }

    /**
     * Unlike setInvestList, investList must be non-null here, and inverstList should parse as a
     * JSON array of objects each carrying a company_keyno string.
     */
    public void setInvestListWithChecked(List<InvestInfoVO.ResultBean.InvestListBean> investList, String inverstList){
        this.investList = investList;
        checkedStates = new boolean[this.investList.size()];

        try {
            // A malformed string leaves all flags false; an element missing company_keyno throws
            // inside containsKeyNo, so flags already set stay and the rest remain false.
            JSONArray arr = new JSONArray(inverstList);
            for(int i = 0; i < investList.size(); i++){
                if(containsKeyNo(arr, investList.get(i).getKeyNo())){
                    checkedStates[i] = true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear scan of arr for an object whose company_keyno equals keyNo; for example, with
     * [{"company_keyno":"A"},{"company_keyno":"B"}] and keyNo "B" it returns true at index 1, and
     * with an empty array it returns false. keyNo must be non-null because it is the receiver of
     * equals.
     */
    private boolean containsKeyNo(JSONArray arr, String keyNo) throws JSONException {
        boolean flag = false;
        for (int i = 0; i < arr.length(); i++){
            String companyKeyNo = arr.getJSONObject(i).getString("company_keyno");
            if (keyNo.equals(companyKeyNo)){
                flag = true;
                break;
            }
        }
        return flag;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    public boolean[] getCheckedStates() {
        return checkedStates;
    }

    public OnSelectChangeListener getSelectChangeListener() {
        return selectChangeListener;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, final int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {

        // A fresh layout is inflated on every call and the recycled view argument is ignored, so
        // the click listener below is bound to this childPosition only.
        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.invest_expand_item, null);
        int height= (int)context.getResources().getDimension(R.dimen.report_expand_item_height);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        // With a single group, childPosition alone indexes both investList and
        // checkedStates.
        InvestInfoVO.ResultBean.InvestListBean investListBean = investList.get(childPosition);

        TextView title = (TextView) layout.findViewById(R.id.group_item_name_tv);
        title.setText(investListBean.getName());

        ImageView imageView = (ImageView) layout.findViewById(R.id.check_item_img);
        imageView.setSelected(checkedStates[childPosition]);

        layout.setTag(childPosition);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // state is the negation of the old flag, taken before the flag is flipped below,
                // so the view's selected look and the array agree. Selecting the LinearLayout also
                // marks its children selected, which is what switches check_item_img.
                boolean state = !checkedStates[childPosition] ? true : false;
                view.setSelected(state);
                checkedStates[childPosition] = !checkedStates[childPosition] ? true : false;
                // The listener fires after the flag is updated, so reading getCheckedStates inside
                // onSelectChanged sees the new value.
                if (selectChangeListener != null)
                    selectChangeListener.onSelectChanged();
            }
        });

        return layout;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if(investList == null)
            return 0;
        return investList.size();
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
        // Exactly one group whenever a list is set, even an empty one; an empty list gives a
        // header with no children.
        if(investList == null)
            return 0;
        return 1;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpand, View view, ViewGroup viewGroup) {

        LinearLayout layout = (LinearLayout) View.inflate(context, R.layout.invest_expand_title, null);
        int  height= (int)context.getResources().getDimension(R.dimen.title_expand_height);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        ImageView imageView = (ImageView) layout.findViewById(R.id.expand_logo_iv);
        // Collapsed groups show the expand icon and expanded groups show the close icon.
        if(!isExpand)
            imageView.setImageResource(R.drawable.entdetail_parentitem_expand);
        else
            imageView.setImageResource(R.drawable.entdetail_parentitem_close);

        TextView title = (TextView) layout.findViewById(R.id.group_title_name_tv);
        title.setTextSize(14);
        title.setText("投资人");

        return layout;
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
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {

    }

    /**
     * Callback with no arguments; the receiver reads getCheckedStates to learn which entries are
     * chosen.
     */
    public interface OnSelectChangeListener {
        void onSelectChanged();
    }
}
