/*
 * Shows the result of an enterprise claim. It reads a company and a status code from the launching
 * intent, sets up the toolbar, and when the network is up shows a passed-audit message with a
 * button for status 2, otherwise hides the button. initLayout must run before initData, since
 * initData reads companyInfo and claimStatus. A network-change event on the bus re-runs initData,
 * and the button hands companyInfo to the info-completion page and closes this one.
 */
package com.android.icredit.ui.enterpirse;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.icredit.R;
import com.android.icredit.appmodel.enterprise.CompanyVO;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.event.NetConnectChangedEvent;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EntClaimStatusActivity extends BaseActivity {
    @Bind(R.id.iv_toolbar_rightmenu)
    ImageView ivRightmenu;
    @Bind(R.id.tv_toolbar_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_claim_status)
    ImageView ivStatus;
    @Bind(R.id.tv_claim_status)
    TextView tvStatus;
    @Bind(R.id.tv_claim_statustip)
    TextView tvStatustip;
    @Bind(R.id.btn_claims_tatus)
    Button btnTatus;
    @Bind(R.id.no_access_container)
    RelativeLayout noAccessContainer;

    /**
     * Never null after initLayout, but its name and unique id are null when neither extra was
     * sent.
     */
    CompanyVO companyInfo;
    /**
     * Taken from the intent, 0 when absent; only 2 fills the status views, any other value just
     * hides the button.
     */
    int claimStatus;

    @Override
    protected void initLayout() {
        // The correction page sends "comName" and "unique" instead of companyInfo; the status-2
        // branch and the button click read it.
        companyInfo = getIntent().getParcelableExtra("companyInfo");
        if (companyInfo == null) {
            companyInfo = new CompanyVO();
            companyInfo.setName(getIntent().getStringExtra("comName"));
            companyInfo.setUnique(getIntent().getStringExtra("unique"));
        }
        claimStatus = getIntent().getIntExtra("claim_status", 0);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_claim_status;
    }

    @Override
    protected void initView() {
        // An empty title before setSupportActionBar keeps the action bar from showing its own
        // title next to tvTitle.
        toolbar.setTitle("");
        tvTitle.setText(getString(R.string.entindex_infor_claim));
        ivRightmenu.setVisibility(View.INVISIBLE);
        setSupportActionBar(toolbar);
        // toolbar navigation clicks, throttled to one per second, go back
        RxToolbar.navigationClicks(toolbar)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new EntClaimStatusActivity$1(this));
    }

    @Override
    protected void initData() {
        // Without network only the no-access container shows and the status views are left as they
        // are; a later network event calls this again.
        if (!checkNetwork()) {
            noAccessContainer.setVisibility(View.VISIBLE);
            return;
        }else{
            noAccessContainer.setVisibility(View.GONE);
        }

        // Example: for a company named A the tip reads "恭喜，A", then two more lines, with A in
        // green through Html.fromHtml.
        if (claimStatus == 2) {
            ivStatus.setImageResource(R.drawable.icon_pass_audit);
            tvStatus.setText(R.string.entclaim_stauts_pass);
            tvStatus.setTextColor(getResources().getColor(R.color.entindex_claim_pass));
            btnTatus.setVisibility(View.VISIBLE);
            StringBuffer sb = new StringBuffer();
            sb.append("恭喜，")
                    .append("<font color=\"#17d57d\">").append(companyInfo.getName()).append("</font>")
                    .append("<br/>");
            sb.append("您的认证已通过审核，<br/>");
            sb.append("快来完善公司信息吧");
            tvStatustip.setText(Html.fromHtml(sb.toString()));
            btnTatus.setVisibility(View.VISIBLE);
        } else {
            btnTatus.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.btn_claims_tatus)
    public void onClick() {
        //跳转至完善页面
        Map<String, Object> params = new HashMap<>();
        // Sends the same companyInfo on under the key this page also reads; finish then closes
        // this page so back skips it.
        params.put("companyInfo", companyInfo);
        startPageWithParams(EntPerfectInfoActivity.class.getName(), params);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration here is paired with unregister in onDestroy so the bus stops delivering
        // events to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event) {
        initData();
    }
}
