/*
 * Rx action that opens the judgement list page while its layout is selected. It sends the company
 * name, the unique id and the logo, then logs an analytics event.
 */
package com.android.icredit.ui.enterpirse;

import android.widget.RelativeLayout;

import com.android.icredit.appmodel.result.EntIndexVO;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import rx.functions.Action1;

class EntInfoActivity$31 implements Action1<Void> {
    final com.android.icredit.ui.enterpirse.EntInfoActivity activity;
    final RelativeLayout layout;
    final EntIndexVO vo;

    EntInfoActivity$31(EntInfoActivity activity, RelativeLayout layout, EntIndexVO vo) {
        this.activity = activity;
        this.layout = layout;
        this.vo = vo;
    }

    public void openJudgeList(Void ignored) {
        if (layout.isSelected()) {
            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("comName", this.vo.getCompany().getName());
            paramMap.put("unique", activity.entUniqueId);
            paramMap.put("comLogo", this.vo.getCompany().getImageUrl());
            activity.startPageWithParams("com.android.icredit.ui.enterpirse.EntJudgeListActivity", paramMap);
            // The event is sent only after startPageWithParams returns and only on the selected
            // path, so taps on an unselected layout are not counted. The key VIEW_FAMILY_MAP is
            // used as written.
            MobclickAgent.onEvent(activity.context, "VIEW_FAMILY_MAP");
        }
    }

    @Override
    public void call(Void ignored) {
        this.openJudgeList(ignored);
    }
}
