/*
 * Backs an expandable list with at most one group, whose children are the partners of an
 * investment result; each row shows a stock name and a check image. Selection lives in a boolean
 * array that runs parallel to the partner list and is rebuilt whenever the list is replaced. It
 * starts either all false or pre-set by matching company ids against a JSON array of earlier
 * choices. Tapping a row flips its flag and then notifies the registered listener, which can read
 * the flags through getSelected. Partners must be set before child views are requested, because
 * getChildView indexes both the list and the array.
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

public class PartnerExpandableListAdapter extends BaseExpandableListAdapter{

    /**
     * Partner rows; while null, getGroupCount reports no group, so no child is ever read.
     */
    List<InvestInfoVO.ResultBean.PartnerListBean> partners;
    /**
     * One flag per partner, by index; after either setter its length equals partners.size().
     */
    boolean[] selected;
    OnSelectChangeListener listener;
    private Context context;

    public PartnerExpandableListAdapter(Context context){
        this.context=context;
    }

    public List<InvestInfoVO.ResultBean.PartnerListBean> getPartners() {
        return partners;
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Replacing the list discards all earlier selections. With null, the old array stays, but no
     * group is shown, so it is never read.
     */
    public void setPartners(List<InvestInfoVO.ResultBean.PartnerListBean> partners) {
        this.partners = partners;
        if(partners!=null)
            selected=new boolean[partners.size()];
    }

    /**
     * A flag is set when the partner's company id equals the "company_keyno" of some entry in
     * selectjson. For example, with three partners and JSON matching only the second, the result
     * is {false,true,false}. If parsing fails, or an entry lacks the key, the exception is
     * printed: flags set before it remain and the rest stay false.
     */
    public void setPartnersWithSelected(List<InvestInfoVO.ResultBean.PartnerListBean> partners,String selectjson) {
        this.partners = partners;
        selected=new boolean[partners.size()];
        try {
            JSONArray array=new JSONArray(selectjson);
            for (int i=0;i<partners.size();i++){
                if(hasCompanyKeyno(array,partners.get(i).getCompanyId())){
                    selected[i]=true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear scan that stops at the first match, so each partner costs one pass over the array.
     */
    private boolean hasCompanyKeyno(JSONArray array,String keyno) throws JSONException {
        boolean result=false;
        for (int i=0;i<array.length();i++){
            if(keyno.equals(array.getJSONObject(i).getString("company_keyno"))){
                result=true;
                break;
            }
        }
        return result;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    public boolean[] getSelected() {
        return selected;
    }

    public OnSelectChangeListener getOnSelectChangeListener() {
        return listener;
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
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        LinearLayout linearLayout= (LinearLayout) View.inflate(context, R.layout.invest_expand_item,null);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int)context.getResources().getDimension(R.dimen.report_expand_item_height)));
        final InvestInfoVO.ResultBean.PartnerListBean partnerListBean=partners.get(childPosition);
        TextView textView = (TextView) linearLayout.findViewById(R.id.group_item_name_tv);
        textView.setText(partnerListBean.getStockName());
        ImageView imageView= (ImageView) linearLayout.findViewById(R.id.check_item_img);
        // The image mirrors the stored flag, so a row rebuilt after scrolling or collapsing shows
        // the current choice.
        imageView.setSelected(selected[childPosition]);
        linearLayout.setTag(childPosition);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The array is flipped before the listener runs, so onSelectChanged already sees
                // the new state through getSelected.
                view.setSelected(!selected[childPosition]);
                selected[childPosition]=!selected[childPosition];
                if(listener!=null)
                    listener.onSelectChanged();
            }
        });

        return linearLayout;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if(partners==null){
            return 0;
        }
        return partners.size();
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
        // Exactly one group whenever partners is set. An empty list still shows the header, with
        // no children under it.
        if(partners==null)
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
        LinearLayout linearLayout = (LinearLayout) View.inflate(context,R.layout.invest_expand_title,null);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int)context.getResources().getDimension(R.dimen.title_expand_height)));
        ImageView logo= (ImageView) linearLayout.findViewById(R.id.expand_logo_iv);
        // A collapsed group shows the expand icon and an expanded one shows the close icon.
        if(!isExpanded){
            logo.setImageResource(R.drawable.entdetail_parentitem_expand);
        }
        else{
            logo.setImageResource(R.drawable.entdetail_parentitem_close);
        }
        TextView tv=(TextView) linearLayout.findViewById(R.id.group_title_name_tv);
        tv.setTextSize(14);
        tv.setText("对外投资");
        return linearLayout;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, from getGroupId and getChildId.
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

    public interface OnSelectChangeListener {
         void onSelectChanged();
    }
}
