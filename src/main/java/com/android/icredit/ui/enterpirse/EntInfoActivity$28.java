/*
 * Rx action that opens the announcement page while its layout is selected. It sends only the
 * company name and logo.
 */
package com.android.icredit.ui.enterpirse;

import android.widget.RelativeLayout;

import com.android.icredit.appmodel.result.EntIndexVO;

import java.util.HashMap;

import rx.functions.Action1;

class EntInfoActivity$28 implements Action1<Void> {
    final com.android.icredit.ui.enterpirse.EntInfoActivity activity;
    final RelativeLayout layout;
    final EntIndexVO vo;

    EntInfoActivity$28(EntInfoActivity activity, RelativeLayout layout, EntIndexVO vo) {
        this.activity = activity;
        this.layout = layout;
        this.vo = vo;
    }

    public void openAnnounce(Void ignored) {
        if (layout.isSelected()) {
            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            // No unique id is put in the map, so the target page gets just these two display
            // values from the captured vo. The vo must carry a non-null company.
            paramMap.put("comName", this.vo.getCompany().getName());
            paramMap.put("comLogo", this.vo.getCompany().getImageUrl());
            activity.startPageWithParams("com.android.icredit.ui.enterpirse.EntAnnounceActivity", paramMap);
        }
    }

    @Override
    public void call(Void ignored) {
        this.openAnnounce(ignored);
    }
}
