/*
 * Rx action that opens the web listing page while its layout is selected. It sends the unique id,
 * the company name and the logo.
 */
package com.android.icredit.ui.enterpirse;

import android.widget.RelativeLayout;

import com.android.icredit.appmodel.result.EntIndexVO;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

class EntInfoActivity$35 implements Action1<Void> {
    final com.android.icredit.ui.enterpirse.EntInfoActivity activity;
    final RelativeLayout layout;
    final EntIndexVO vo;

    EntInfoActivity$35(EntInfoActivity activity, RelativeLayout layout, EntIndexVO vo) {
        this.activity = activity;
        this.layout = layout;
        this.vo = vo;
    }

    public void openWebList(Void ignored) {
        if (layout.isSelected()) {
            Map<String, Object> paramMap = new HashMap<String, Object>();
            // The unique id is read from the activity at click time. The name and logo come from
            // the vo fixed at construction, so both sources must be set before the first tap.
            paramMap.put("unique", activity.entUniqueId);
            paramMap.put("comName", this.vo.getCompany().getName());
            paramMap.put("comLogo", this.vo.getCompany().getImageUrl());
            activity.startPageWithParams("com.android.icredit.ui.enterpirse.EntWebListActivity", paramMap);
        }
    }

    @Override
    public void call(Void ignored) {
        this.openWebList(ignored);
    }
}
