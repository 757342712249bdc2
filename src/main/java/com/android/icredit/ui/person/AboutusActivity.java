/*
 * Shows the bundled about-us page in the inherited web view screen and titles the toolbar. It also
 * exposes a HostJs object to the page under the name androidForJS.
 */
package com.android.icredit.ui.person;

import com.android.icredit.R;

/**
 * 关于我们：显示应用内置的介绍页面，页面通过 androidForJS 打开用户协议
 */
public class AboutusActivity extends UserAgreeActivity {

    @Override
    protected void initExtras() {
        url = "file:///android_asset/features/about-us.html";
    }

    @Override
    protected void initViews() {
        super.initViews();
        tvbarTitle.setText(R.string.person_aboutus);
    }

    @Override
    protected void initEvents() {
        wvContainer.addJavascriptInterface(new HostJs(), "androidForJS");
    }
}
