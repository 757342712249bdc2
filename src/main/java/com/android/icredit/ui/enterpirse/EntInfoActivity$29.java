/*
 * Rx action that opens the operator page while its layout is selected. It sends the company name,
 * the unique id and the logo.
 */
package com.android.icredit.ui.enterpirse;

import android.widget.RelativeLayout;

import com.android.icredit.appmodel.result.EntIndexVO;

import java.util.HashMap;

import rx.functions.Action1;

class EntInfoActivity$29 implements Action1<Void> {
    final com.android.icredit.ui.enterpirse.EntInfoActivity activity;
    final RelativeLayout layout;
    final EntIndexVO vo;

    EntInfoActivity$29(EntInfoActivity activity, RelativeLayout layout, EntIndexVO vo) {
        this.activity = activity;
        this.layout = layout;
        this.vo = vo;
    }

    public void openOperator(Void ignored) {
        if (layout.isSelected()) {
            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            // Name and logo come from the vo captured at construction. The unique id is read from
            // the activity when the click happens, so the two sources can differ if either
            // changes.
            paramMap.put("comName", this.vo.getCompany().getName());
            paramMap.put("unique", activity.entUniqueId);
            paramMap.put("comLogo", this.vo.getCompany().getImageUrl());
            activity.startPageWithParams("com.android.icredit.ui.enterpirse.EntOperatorActivity", paramMap);
        }
    }

    @Override
    public void call(Void ignored) {
        this.openOperator(ignored);
    }
}
