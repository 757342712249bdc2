package com.android.icredit.ui.person;

import android.view.View;

import com.android.icredit.R;
import com.android.icredit.base.BaseH5Activity;

/**
 * 关于我们：显示应用内置的介绍页面，页面通过 androidForJS 打开用户协议
 */
public class AboutusActivity extends BaseH5Activity {

    @Override
    protected void initExtras() {
        url = "file:///android_asset/features/about-us.html";
    }

    @Override
    protected void initViews() {
        toolbar.setTitle("");
        tvbarTitle.setText(R.string.person_aboutus);
        ivRightmenu.setVisibility(View.INVISIBLE);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initEvents() {
        wvContainer.addJavascriptInterface(new HostJs(), "androidForJS");
    }

    @Override
    protected void onNetworkConnected() {
        wvContainer.loadUrl(url);
    }
}
