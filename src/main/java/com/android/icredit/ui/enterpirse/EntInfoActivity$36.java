/*
 * Rx action that opens the development history page while its layout is selected. It passes the
 * whole company object, then logs an analytics event.
 */
package com.android.icredit.ui.enterpirse;

import android.widget.RelativeLayout;

import com.android.icredit.appmodel.result.EntIndexVO;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import rx.functions.Action1;

class EntInfoActivity$36 implements Action1<Void> {
    final com.android.icredit.ui.enterpirse.EntInfoActivity activity;
    final RelativeLayout layout;
    final EntIndexVO vo;

    EntInfoActivity$36(EntInfoActivity activity, RelativeLayout layout, EntIndexVO vo) {
        this.activity = activity;
        this.layout = layout;
        this.vo = vo;
    }

    public void openDevelop(Void ignored) {
        if (layout.isSelected()) {
            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            // The whole company object goes under companyInfo, the same key the detail and
            // investment entries use, rather than separate name and logo keys.
            paramMap.put("companyInfo", this.vo.getCompany());
            activity.startPageWithParams("com.android.icredit.ui.enterpirse.EntDevelopActivity", paramMap);
            // The VIEW_ROADMAP event is logged only after the page start call and only on the
            // selected path.
            MobclickAgent.onEvent(activity.context, "VIEW_ROADMAP");
        }
    }

    @Override
    public void call(Void ignored) {
        this.openDevelop(ignored);
    }
}
