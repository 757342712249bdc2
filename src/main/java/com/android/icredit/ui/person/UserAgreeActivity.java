/*
 * Shows the bundled user agreement page in the base web container. initExtras sets the local asset
 * URL, initViews sets up the toolbar title and back navigation, and the page loads when the
 * network is reported as connected.
 */
package com.android.icredit.ui.person;

import android.view.View;

import com.android.icredit.R;
import com.android.icredit.base.BaseH5Activity;

public class UserAgreeActivity extends BaseH5Activity {

    @Override
    protected void initExtras() {
        url = "file:///android_asset/features/user-protocol.html";
    }

    @Override
    protected void initViews() {
        toolbar.setTitle("");
        tvbarTitle.setText(R.string.person_useragree);
        // INVISIBLE hides the right menu but keeps its space in the toolbar.
        ivRightmenu.setVisibility(View.INVISIBLE);
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new UserAgreeActivity$1(this));
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void onNetworkConnected() {
        wvContainer.loadUrl(url);
    }

}
