/*
 * Rx action that opens the product page while its layout is selected. It sends the unique id, the
 * company name and the logo.
 */
package com.android.icredit.ui.enterpirse;

import android.widget.RelativeLayout;

import com.android.icredit.appmodel.result.EntIndexVO;

import java.util.HashMap;

import rx.functions.Action1;

class EntInfoActivity$41 implements Action1<Void> {
    final com.android.icredit.ui.enterpirse.EntInfoActivity activity;
    final RelativeLayout layout;
    final EntIndexVO vo;

    EntInfoActivity$41(EntInfoActivity activity, RelativeLayout layout, EntIndexVO vo) {
        this.activity = activity;
        this.layout = layout;
        this.vo = vo;
    }

    public void openProduct(Void ignored) {
        if (layout.isSelected()) {
            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            // As with the finance entry, the unique id is read at click time and the name and logo
            // at construction. A null company in vo would throw before the page starts.
            paramMap.put("unique", activity.entUniqueId);
            paramMap.put("comName", this.vo.getCompany().getName());
            paramMap.put("comLogo", this.vo.getCompany().getImageUrl());
            activity.startPageWithParams("com.android.icredit.ui.enterpirse.EntProductActivity", paramMap);
        }
    }

    @Override
    public void call(Void ignored) {
        this.openProduct(ignored);
    }
}
