/*
 * Shows a web page for the operator whose id comes in the "operId" extra. initExtras sets the
 * fixed page address and puts that id into params under "id". initViews hides the share button and
 * sets a fixed title, and the page loads once the network is connected.
 */
package com.android.icredit.ui.enterpirse;

import android.view.View;

import com.android.icredit.R;
import com.android.icredit.base.BaseH5Activity;
import com.pririnex.icredit.appsdk.utils.Logger;

public class EntOperDetailActivity extends BaseH5Activity{

    public static final String TAG  = "EntOperDetailActivity";
    private String operId;
    @Override
    protected void initExtras() {
        operId = getIntent().getStringExtra("operId");
        url = "http://share.site.example/app-new/features/executed-person.html?deviceType=android";
        params.put("id",operId);
        Logger.warn(TAG,url);
    }

    @Override
    protected void initViews() {
        toolbar.setTitle("");
        tvbarTitle.setText(R.string.appindex_searchtype_operator);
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
        // Only the plain HostJs bridge is registered; this screen adds no page callbacks of its
        // own.
        wvContainer.addJavascriptInterface(new HostJs(),"androidForJS");
    }

    @Override
    protected void onNetworkConnected() {
        wvContainer.loadUrl(url);
    }
}
