/*
 * Replaces the parent's url with the bundled help page and, after the parent sets up its views,
 * titles the toolbar with the help string.
 */
package com.android.icredit.ui.person;

import com.android.icredit.R;

/**
 * 帮助与反馈：显示应用内置的帮助页面，页面中可联系客服反馈问题
 */
public class HelpFeedActivity extends UserAgreeActivity {

    @Override
    protected void initExtras() {
        url = "file:///android_asset/features/help-feedback.html";
    }

    @Override
    protected void initViews() {
        super.initViews();
        tvbarTitle.setText(R.string.person_help);
    }
}
