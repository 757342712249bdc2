/*
 * Toolbar navigation click handler for the invest page. It goes back through onBackPressed, so the
 * back arrow and the system back button behave the same.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;

class EntInvestActivity$1
        implements View.OnClickListener {
    final EntInvestActivity activity;

    EntInvestActivity$1(EntInvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }

}
