/*
 * Menu action that dismisses the popup menu and opens EntCorrectActivity. It passes the enterprise
 * id and, when the company is loaded, the company's certification flag and name.
 */
package com.android.icredit.ui.enterpirse;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

class EntInfoActivity$9
        implements Action1<Void> {
    final EntInfoActivity activity;

    EntInfoActivity$9(EntInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Void unused) {
        if ((this.activity.popupMenu != null) && (this.activity.popupMenu.isShowing())) {
            this.activity.popupMenu.dismiss();
        }
        Map params = new HashMap();
        params.put("unique", this.activity.entUniqueId);
        // Without a company the map holds only the unique entry, so the page opens with just the
        // id.
        if (this.activity.company != null) {
            params.put("iscert", this.activity.company.getIsCert());
            params.put("comName", this.activity.company.getName());
        }
        this.activity.startPageWithParams("com.android.icredit.ui.enterpirse.EntCorrectActivity", params);
    }

}
