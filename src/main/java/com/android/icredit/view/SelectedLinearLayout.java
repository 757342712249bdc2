/*
 * Implements a single-selection list. Items go into an inner container LinearLayout, each followed
 * by a one-pixel divider, and a tap marks that item selected and all others unselected before
 * notifying the SelectedLinearListener with its index. On first use the container is found by
 * R.id.select_container among this layout's children, unless setLinearLayoutContainer() supplied
 * one, so that child must already be inflated. Positions count items only, not dividers.
 */
package com.android.icredit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.icredit.R;

import java.util.ArrayList;
import java.util.List;

public class SelectedLinearLayout extends LinearLayout {
    private LinearLayout container;
    /**
     * Items in insertion order. These indexes are the positions reported to the listener and
     * returned by getSelectedPosition().
     */
    private List<View> items = new ArrayList<>();
    private SelectedLinearListener listener;
    private TextView titleView;
    public SelectedLinearLayout(Context context) {
        super(context);
        init();
    }

    public SelectedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelectedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    public interface SelectedLinearListener{
        void onItemSelected(int position);
    }
    private void init(){
    }
    /**
     * Clears both the views and the item list, so positions start again at 0.
     */
    public void removeAllItems(){
        if(container!=null){
            container.removeAllViews();
        }
        items.clear();
    }
    /**
     * The divider's left inset comes from the dimension resource passed in, so the caller chooses
     * it for each item. The item itself gets equal left and right margins.
     */
    public void addItem(final View view, int marginRightResId){
        if(container==null){
            container = (LinearLayout) findViewById(R.id.select_container);
        }
        int marginRight = (int) getResources().getDimension(R.dimen.select_layout_item_margin_right);
        LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(marginRight,0,marginRight,0);
        container.addView(view,params);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem(view);
            }
        });
        // Container children alternate item and divider. After adding A, B and C they are A,
        // divider, B, divider, C, divider, while items holds A, B and C at positions 0 to 2.
        items.add(view);
        //添加分割线
        LinearLayout.LayoutParams params1 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                1);
        params1.setMargins((int) getResources().getDimension(marginRightResId),
                0, 0,0);
        TextView divider = new TextView(getContext());
        divider.setBackgroundColor(getResources().getColor(R.color.attention_group_item_line));
        container.addView(divider,params1);
    }
    public void addItem(final View view, boolean isLastItem){
        if(container==null){
            container = (LinearLayout) findViewById(R.id.select_container);
        }
        LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int marginRight = (int) getResources().getDimension(R.dimen.select_layout_item_margin_right);
        params.setMargins(marginRight,0,marginRight,0);
        container.addView(view,params);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem(view);
            }
        });
        items.add(view);
        //添加分割线
        LinearLayout.LayoutParams params1 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                1);
        // The last item's divider spans the full width, and every other divider is inset by the
        // item margin.
        if(!isLastItem) {
            params1.setMargins(marginRight, 0, 0, 0);
        }
        TextView divider = new TextView(getContext());
        divider.setBackgroundColor(getResources().getColor(R.color.attention_group_item_line));
        container.addView(divider,params1);
    }
    public LinearLayout getLinearLayoutContainer(){
        return this.container;
    }

    /**
     * Returns the position of the first selected item, or -1 when none is selected or the list is
     * empty.
     */
    public int getSelectedPosition(){
        for(int i=0;i<items.size();++i){
            if(items.get(i).isSelected()){
                return i;
            }
        }
        return -1;
    }
    public void setLinearLayoutContainer(LinearLayout container){
        this.container = container;
    }

    public void setSelectedLinearListener(SelectedLinearListener listener){
        this.listener = listener;
    }

    /**
     * Called from each item's click listener. A view that is not in the list deselects every item
     * and notifies no one.
     */
    final void selectItem(View view){
        for(int i=0;i<items.size();++i){
            if(view==items.get(i)){
                items.get(i).setSelected(true);
                if(listener!=null) {
                    listener.onItemSelected(i);
                }
            }else{
                items.get(i).setSelected(false);
            }
        }
    }
    public void setTitleText(String title){
        if(titleView==null){
            titleView = (TextView)findViewById(R.id.select_title_tv);
        }
        titleView.setText(title);
    }
}
