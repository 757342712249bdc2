/*
 * Click handler for the update control. It logs an analytics event, then uses the exact text of
 * the update label to decide between a toast and an update request.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;

import com.android.icredit.appmodel.result.EntIndexVO;
import com.umeng.analytics.MobclickAgent;

class EntInfoActivity$23 implements View.OnClickListener {
    final com.android.icredit.ui.enterpirse.EntInfoActivity activity;
    final EntIndexVO vo;

    EntInfoActivity$23(EntInfoActivity activity, EntIndexVO vo) {
        this.activity = activity;
        this.vo = vo;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(activity.context, "CLICK_UPDATE_ENT");
        // Only the two exact label texts 更新：刚刚 and 更新：今天 count as current and end in a toast. Any
        // other wording, including extra spaces, falls through to the request path.
        if ((!"更新：刚刚".equals(activity.tvUpdate.getText().toString())) && !"更新：今天".equals(activity.tvUpdate.getText().toString())) {
            // updateNotified blocks a second request from the same screen. Otherwise the request
            // uses the company name, which needs a non-null company in vo, and the layout stays
            // disabled until a listener re-enables it.
            if (activity.updateNotified) {
                activity.showToastMessage("您已经更新过了");
            } else {
                activity.requestAttentionGroup(activity.entUniqueId, vo.getCompany().getName());
                activity.rlUpdate.setEnabled(false);
            }
        } else {
            activity.showToastMessage("已经是最新的了");
        }

    }
}
