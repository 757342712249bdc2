/*
 * Switches a layout between three states: content, no network and error. Each public method shows
 * one of the first three children and hides the other two. The children are looked up by index on
 * every call, so the layout must hold at least three children, in the order content, no-access,
 * error, before any of these methods runs.
 */
package com.android.icredit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 联网或没有数据时控制NetOrDataStatusLinearLayout的状态
 */
public class NetOrDataStatusLinearLayout extends LinearLayout {

    /**
     * 未联网时view
     */
    private View noAccessView;
    
    /**
     * 内容view
     */
    private View contentView;

    // 错误view
    private View errorView;

    public NetOrDataStatusLinearLayout(Context context) {
        super(context);
    }

    public NetOrDataStatusLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetOrDataStatusLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
       

    }

    
    private  void  findChildViews(){
        // Child 0 is content, 1 is no network and 2 is error. Reading them again on each call
        // keeps the fields in step with children added or replaced after construction.
        contentView = getChildAt(0);
        noAccessView = getChildAt(1);
        errorView = getChildAt(2);
    }
    /**
     * 显示错误信息
     */
    public void showError() {
        findChildViews();
        contentView.setVisibility(GONE);
        noAccessView.setVisibility(GONE);
        errorView.setVisibility(VISIBLE);
    }

    /**
     * 显示内容
     */
    public void showContent() {
        findChildViews();
        contentView.setVisibility(VISIBLE);
        noAccessView.setVisibility(GONE);
        errorView.setVisibility(GONE);
    }
  
    
    /**
             没联网时调用
     */
    public void setNoAccessNet(View.OnClickListener onClickListener) {
        findChildViews();
        contentView.setVisibility(GONE);
        noAccessView.setVisibility(VISIBLE);
        // The listener is set on the whole no-network view, so a tap anywhere on it fires it; a
        // null argument leaves the view without a listener.
        noAccessView.setOnClickListener(onClickListener);
        errorView.setVisibility(GONE);
    }

}
