package com.android.icredit.ui.person;

import android.view.View;

import com.android.icredit.R;
import com.android.icredit.base.BaseH5Activity;

/**
 * 帮助与反馈：显示应用内置的帮助页面，页面中可联系客服反馈问题
 */
public class HelpFeedActivity extends BaseH5Activity {

    @Override
    protected void initExtras() {
        url = "file:///android_asset/features/help-feedback.html";
    }

    @Override
    protected void initViews() {
        toolbar.setTitle("");
        tvbarTitle.setText(R.string.person_help);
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
    }

    @Override
    protected void onNetworkConnected() {
        wvContainer.loadUrl(url);
    }
}
