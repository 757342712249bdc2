/*
 * Rx action that opens the annual report page while its layout is selected. It sends only the
 * company's unique id and needs no index data.
 */
package com.android.icredit.ui.enterpirse;

import android.widget.RelativeLayout;

import java.util.HashMap;

import rx.functions.Action1;

class EntInfoActivity$26 implements Action1<Void> {
    final com.android.icredit.ui.enterpirse.EntInfoActivity activity;
    final RelativeLayout layout;

    EntInfoActivity$26(EntInfoActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    public void openAReport(Void ignored) {
        if (layout.isSelected()) {
            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            // entUniqueId is read from the activity at click time, not at construction, so the
            // value held by the activity at that moment is what gets sent.
            paramMap.put("unique", activity.entUniqueId);
            activity.startPageWithParams("com.android.icredit.ui.enterpirse.EntAReportActivity", paramMap);
        }
    }

    @Override
    public void call(Void ignored) {
        this.openAReport(ignored);
    }
}
