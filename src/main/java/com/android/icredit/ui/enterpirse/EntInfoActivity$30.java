/*
 * Rx action that opens the dishonesty record page while its layout is selected. It sends only the
 * company name and logo.
 */
package com.android.icredit.ui.enterpirse;

import android.widget.RelativeLayout;

import com.android.icredit.appmodel.result.EntIndexVO;

import java.util.HashMap;

import rx.functions.Action1;

class EntInfoActivity$30 implements Action1<Void> {
    final com.android.icredit.ui.enterpirse.EntInfoActivity activity;
    final RelativeLayout layout;
    final EntIndexVO vo;

    EntInfoActivity$30(EntInfoActivity activity, RelativeLayout layout, EntIndexVO vo) {
        this.activity = activity;
        this.layout = layout;
        this.vo = vo;
    }

    public void openDishonest(Void ignored) {
        if (layout.isSelected()) {
            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            // Both values come from the vo captured at construction, and no unique id is sent. A
            // null company in vo would throw here, before the page starts.
            paramMap.put("comName", this.vo.getCompany().getName());
            paramMap.put("comLogo", this.vo.getCompany().getImageUrl());
            activity.startPageWithParams("com.android.icredit.ui.enterpirse.EntDishonestActivity", paramMap);
        }
    }

    @Override
    public void call(Void ignored) {
        this.openDishonest(ignored);
    }
}
