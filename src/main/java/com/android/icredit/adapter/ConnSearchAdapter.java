/*
 * Renders enterprise search results as list rows and lets the user toggle each result in or out of
 * the shared static list EntConnectActivity.connectList. Selections are stored as H5ParamsVO
 * entries with category 1, keyed by keyNo, and addSelection, removeSelection and isSelected must
 * all agree on that category and key. getView reuses rows through a ViewHolder kept in the view
 * tag, fills the text fields and highlights name matches. It then sets the toggle icon from
 * isSelected, and every toggle posts a ConnSearchEvent so listeners can react to the changed
 * selection.
 */
package com.android.icredit.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.icredit.R;
import com.android.icredit.appmodel.find.H5ParamsVO;
import com.android.icredit.appmodel.search.EntSearchVO;
import com.android.icredit.base.QBaseAdapter;
import com.android.icredit.event.ConnSearchEvent;
import com.android.icredit.ui.find.EntConnectActivity;
import com.android.icredit.utils.DateFormat;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ConnSearchAdapter extends QBaseAdapter<EntSearchVO>{


    public ConnSearchAdapter(Context mContext,List<EntSearchVO> items){
        super(mContext,items);
    }


    /**
     * Appends a category 1 entry built from the result's keyNo and name without checking for an
     * existing one, so callers check isSelected first, as the click handler does.
     */
    final void addSelection(EntSearchVO entity){
        H5ParamsVO vo=new H5ParamsVO(entity.getKeyNo(),entity.getName(),1,"");
        EntConnectActivity.connectList.add(vo);
    }

    /**
     * Removes only the first category 1 entry whose keyNo equals the entity's and then stops, so
     * at most one entry goes; entries of other categories are never touched.
     */
    private void removeSelection(EntSearchVO entity){
        for(H5ParamsVO vo:EntConnectActivity.connectList){
            if(1==vo.getCategory()){
                if(entity.getKeyNo().equals(vo.getKeyNo())){
                    EntConnectActivity.connectList.remove(vo);
                    break;
                }
            }
        }
    }

    /**
     * Linear scan that returns true once a category 1 entry has the same keyNo; entries of other
     * categories are ignored. The entity's keyNo is dereferenced, so it must not be null.
     */
    final boolean isSelected(EntSearchVO entity){
        boolean result=false;
        for(H5ParamsVO vo:EntConnectActivity.connectList){
            if(1==vo.getCategory()){
                if(entity.getKeyNo().equals(vo.getKeyNo())){
                    result=true;
                    break;
                }
            }
        }
        return result;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        EntSearchVO entity=items.get(i);
        ViewHolder viewHolder;
        // A new row is inflated and its ViewHolder stored in the tag only once; reused rows read
        // the holder back from the tag.
        if(view==null){
            view= LayoutInflater.from(context).inflate(R.layout.item_appfind_connserch,viewGroup,false);
            viewHolder=new ViewHolder(view);
            view.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)view.getTag();
        }

        // Each text field is set to "" when its value is empty, because a reused row would
        // otherwise keep the previous item's text.
        if(!TextUtils.isEmpty(entity.getName())){
            viewHolder.tvName.setText(entity.getName());
        }else{
            viewHolder.tvName.setText("");
        }

        if(!TextUtils.isEmpty(entity.getOperName())){
            viewHolder.tvOpername.setText(entity.getOperName());
        }else{
            viewHolder.tvOpername.setText("");
        }

        if(!TextUtils.isEmpty(entity.getRegistCapi())){
            viewHolder.tvRegicapi.setText(entity.getRegistCapi());
        }else{
            viewHolder.tvRegicapi.setText("");
        }

        // The updated date is shown reformatted to the yyyy-MM-dd pattern.
        if(!TextUtils.isEmpty(entity.getUpdatedDate())){
            viewHolder.tvDate.setText(DateFormat.getInstance().formatDate(entity.getUpdatedDate(), "yyyy-MM-dd"));
        }else{
            viewHolder.tvDate.setText("");
        }

        // When the search hit was on the company-name field, the plain name set above is replaced.
        // The hit value's em tags are rewritten to orange font tags so Html.fromHtml renders the
        // matched part, e.g. "<em>Acme</em> Ltd" shows "Acme" in orange.
        if(entity.getHitReason()!=null&&"公司名称".equals(entity.getHitReason().getField())){
            String value=entity.getHitReason().getValue().replace("<em>", "<font color=\"#ff7e00\">").replace("</em>","</font>");
            viewHolder.tvName.setText(Html.fromHtml(value));
        }

        if(isSelected(entity)){
            viewHolder.ivSelect.setImageResource(R.drawable.icon_connsearch_selected);
        }else{
            viewHolder.ivSelect.setImageResource(R.drawable.icon_connsearch_add);
        }

        // The listener reads the entity from the icon's tag, which is reset on every bind, so it
        // acts on the row's current item.
        viewHolder.ivSelect.setTag(entity);
        viewHolder.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EntSearchVO entity=(EntSearchVO)view.getTag();
                if(isSelected(entity)){
                    removeSelection(entity);
                }else{
                    addSelection(entity);
                }
                // The event is posted after either branch; the icon itself is not redrawn here and
                // only changes the next time getView runs for this row.
                EventBus.getDefault().post(new ConnSearchEvent());
            }
        });

        return view;
    }

    /**
     * Holds the row's views, bound once by ButterKnife from the IDs on each field.
     */
    static class ViewHolder{

        @Bind(R.id.tv_consearch_name)
        TextView tvName;
        @Bind(R.id.iv_conserach_select)
        ImageView ivSelect;
        @Bind(R.id.tv_consearch_opername)
        TextView tvOpername;
        @Bind(R.id.tv_consearch_regicapi)
        TextView tvRegicapi;
        @Bind(R.id.tv_consearch_date)
        TextView tvDate;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }

}
