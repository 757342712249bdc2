/*
 * Rx action that opens the news page while its layout is selected. It sends the company name, the
 * logo and a unique id.
 */
package com.android.icredit.ui.enterpirse;

import android.widget.RelativeLayout;

import com.android.icredit.appmodel.result.EntIndexVO;

import java.util.HashMap;

import rx.functions.Action1;

class EntInfoActivity$37 implements Action1<Void> {
    final com.android.icredit.ui.enterpirse.EntInfoActivity activity;
    final RelativeLayout layout;
    final EntIndexVO vo;

    EntInfoActivity$37(EntInfoActivity activity, RelativeLayout layout, EntIndexVO vo) {
        this.activity = activity;
        this.layout = layout;
        this.vo = vo;
    }

    public void openNews(Void ignored) {
        if (layout.isSelected()) {
            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("comName", this.vo.getCompany().getName());
            paramMap.put("comLogo", this.vo.getCompany().getImageUrl());
            // Unlike the other entries, the unique id here comes from the captured company object,
            // not from activity.entUniqueId. If the two differ, this page gets the value stored in
            // vo.
            paramMap.put("unique", this.vo.getCompany().getUnique());
            activity.startPageWithParams("com.android.icredit.ui.enterpirse.EntNewsActivity", paramMap);
        }
    }

    @Override
    public void call(Void ignored) {
        this.openNews(ignored);
    }
}
