/*
 * Rx action tied to one section layout that opens the investment page, passing the whole company
 * object under companyInfo.
 */
package com.android.icredit.ui.enterpirse;

import android.widget.RelativeLayout;

import com.android.icredit.appmodel.result.EntIndexVO;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

class EntInfoActivity$25 implements Action1 {
    final com.android.icredit.ui.enterpirse.EntInfoActivity activity;
    final RelativeLayout layout;
    final EntIndexVO vo;

    EntInfoActivity$25(EntInfoActivity activity, RelativeLayout layout, EntIndexVO vo) {
        this.activity = activity;
        this.layout = layout;
        this.vo = vo;
    }

    /**
     * Nothing happens unless the layout is selected, so the selection state works as this entry's
     * on switch.
     */
    public void openInvest(Void ignored) {
        if (layout.isSelected()) {
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("companyInfo", this.vo.getCompany());
            activity.startPageWithParams("com.android.icredit.ui.enterpirse.EntInvestActivity", paramMap);
        }
    }

    @Override
    public void call(Object ignored) {
        this.openInvest((Void) ignored);
    }
}
