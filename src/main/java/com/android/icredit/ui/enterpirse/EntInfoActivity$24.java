/*
 * Rx action tied to one section layout that opens the company detail page, passing the whole
 * company object under companyInfo.
 */
package com.android.icredit.ui.enterpirse;

import android.widget.RelativeLayout;

import com.android.icredit.appmodel.result.EntIndexVO;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

class EntInfoActivity$24 implements Action1 {
    final com.android.icredit.ui.enterpirse.EntInfoActivity activity;
    final RelativeLayout layout;
    final EntIndexVO vo;

    EntInfoActivity$24(EntInfoActivity activity, RelativeLayout layout, EntIndexVO vo) {
        this.activity = activity;
        this.layout = layout;
        this.vo = vo;
    }

    /**
     * The page opens only while the layout is selected, so clearing the selection turns this entry
     * off without unsubscribing.
     */
    public void openDetail(Void ignored) {
        if (layout.isSelected()) {
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("companyInfo", vo.getCompany());
            activity.startPageWithParams("com.android.icredit.ui.enterpirse.EntDetailActivity", paramMap);
        }
    }

    @Override
    public void call(Object ignored) {
        this.openDetail((Void) ignored);
    }
}
