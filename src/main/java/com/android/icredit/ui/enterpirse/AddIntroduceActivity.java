/*
 * Edits a free-text introduction that arrives and leaves through intent extras under the key
 * "introduce". initLayout reads the incoming text and registers with the default EventBus, and
 * onDestroy unregisters. initData shows the text in the edit box and toggles the no-network
 * banner. The submit button, the toolbar navigation icon and the back key all reach onBackPressed,
 * which copies the box's current text into a RESULT_OK result before closing. Network-change
 * events only update the banner; editing is never blocked offline.
 */
package com.android.icredit.ui.enterpirse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.icredit.R;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.event.NetConnectChangedEvent;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddIntroduceActivity extends BaseActivity {

    @Bind(R.id.iv_toolbar_rightmenu)
    ImageView ivRightmenu;
    @Bind(R.id.tv_toolbar_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edt_publish_content)
    EditText edtContent;
    @Bind(R.id.no_access_container)
    RelativeLayout noAccessContainer;
    String introduceText;
    private String submitText;

    @OnClick(R.id.btn_entclaim_submit)
    public void onClick() {
        onBackPressed();
    }

    @Override
    protected void initLayout() {
        introduceText = getIntent().getStringExtra("introduce");
        submitText = getIntent().getStringExtra("submit");
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_claim_introduce;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("");
        tvTitle.setText(getResources().getString(R.string.entclaim_addintroduce));
        ivRightmenu.setVisibility(View.INVISIBLE);
        setSupportActionBar(toolbar);
        // Clicks that come within one second of an accepted click are dropped, so a quick double
        // tap calls onBackPressed once.
        RxToolbar.navigationClicks(toolbar)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new AddIntroduceActivity$1(this));
    }

    @Override
    protected void initData() {
        if (!checkNetwork()) {
            noAccessContainer.setVisibility(View.VISIBLE);
        } else {
            noAccessContainer.setVisibility(View.GONE);
        }
        // A missing or empty extra leaves the box blank. Otherwise the cursor goes after the last
        // character; for example, a 12-character introduction gets selection 12.
        if (!TextUtils.isEmpty(introduceText)) {
            edtContent.setText(introduceText);
            edtContent.setSelection(introduceText.length());
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // The text is re-read from the box, so typed edits replace the incoming value. A null
        // extra with nothing typed comes back as an empty string.
        introduceText = edtContent.getText().toString();
        Intent data = new Intent();
        data.putExtra("introduce", introduceText);
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }

    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event) {
        // Repeats the initData check so the banner follows connectivity while the screen is open.
        noAccessContainer.setVisibility(checkNetwork() ? View.GONE : View.VISIBLE);
    }

}
