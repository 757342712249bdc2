/*
 * Rx action that opens the author page while its layout is selected. It sends only the company
 * name.
 */
package com.android.icredit.ui.enterpirse;

import android.widget.RelativeLayout;

import com.android.icredit.appmodel.result.EntIndexVO;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

class EntInfoActivity$34 implements Action1<Void> {
    final com.android.icredit.ui.enterpirse.EntInfoActivity activity;
    final RelativeLayout layout;
    final EntIndexVO vo;

    EntInfoActivity$34(EntInfoActivity activity, RelativeLayout layout, EntIndexVO vo) {
        this.activity = activity;
        this.layout = layout;
        this.vo = vo;
    }

    public void openAuthor(Void ignored) {
        if (layout.isSelected()) {
            Map<String, Object> paramMap = new HashMap<String, Object>();
            // This is the only value passed. Neither the logo nor the unique id goes to the target
            // page, and a null company in vo would throw before the page starts.
            paramMap.put("comName", this.vo.getCompany().getName());
            activity.startPageWithParams("com.android.icredit.ui.enterpirse.EntAuthorActivity", paramMap);
        }
    }

    @Override
    public void call(Void ignored) {
        this.openAuthor(ignored);
    }
}
