/*
 * Rx action that opens the map page while its layout is selected. It sends the unique id together
 * with the company name and logo.
 */
package com.android.icredit.ui.enterpirse;

import android.widget.RelativeLayout;

import com.android.icredit.appmodel.result.EntIndexVO;

import java.util.HashMap;

import rx.functions.Action1;

class EntInfoActivity$27 implements Action1<Void> {
    final com.android.icredit.ui.enterpirse.EntInfoActivity activity;
    final RelativeLayout layout;
    final EntIndexVO vo;

    EntInfoActivity$27(EntInfoActivity activity, RelativeLayout layout, EntIndexVO vo) {
        this.activity = activity;
        this.layout = layout;
        this.vo = vo;
    }

    public void openMap(Void ignored) {
        if (layout.isSelected()) {
            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            // The unique id comes from the activity when the click happens, while the name and
            // logo come from the vo captured when the action was built. vo.getCompany() must not
            // be null.
            paramMap.put("unique", activity.entUniqueId);
            paramMap.put("comName", this.vo.getCompany().getName());
            paramMap.put("comLogo", this.vo.getCompany().getImageUrl());
            activity.startPageWithParams("com.android.icredit.ui.enterpirse.EntMapActivity", paramMap);
        }
    }

    @Override
    public void call(Void ignored) {
        this.openMap(ignored);
    }
}
