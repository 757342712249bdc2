/*
 * Rx action that opens the certificate menu page while its layout is selected. It sends the
 * company name, the logo and the unique id.
 */
package com.android.icredit.ui.enterpirse;

import android.widget.RelativeLayout;

import com.android.icredit.appmodel.result.EntIndexVO;

import java.util.HashMap;

import rx.functions.Action1;

class EntInfoActivity$39 implements Action1<Void> {
    final com.android.icredit.ui.enterpirse.EntInfoActivity activity;
    final RelativeLayout layout;
    final EntIndexVO vo;

    EntInfoActivity$39(EntInfoActivity activity, RelativeLayout layout, EntIndexVO vo) {
        this.activity = activity;
        this.layout = layout;
        this.vo = vo;
    }

    public void openCerMenu(Void ignored) {
        if (layout.isSelected()) {
            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            // Name and logo come from the captured vo, which must hold a non-null company. The
            // unique id is taken from the activity at click time.
            paramMap.put("comName", this.vo.getCompany().getName());
            paramMap.put("comLogo", this.vo.getCompany().getImageUrl());
            paramMap.put("unique", activity.entUniqueId);
            activity.startPageWithParams("com.android.icredit.ui.enterpirse.EntCerMenuActivity", paramMap);
        }
    }

    @Override
    public void call(Void ignored) {
        this.openCerMenu(ignored);
    }
}
