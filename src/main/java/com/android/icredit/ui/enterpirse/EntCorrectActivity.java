/*
 * Screen for reporting errors in one enterprise's data and for starting a claim on that
 * enterprise. initLayout reads the enterprise name and id from the intent and builds the category
 * labels. initView sets up the toolbar. initData shows an offline panel or wires the tag list,
 * image grid, submit button and claim button. The imagePaths list is shared state: the image grid
 * shows it, the picker event sends a copy of it, the picker result refills it in place, and submit
 * uploads it. EventBus registration in initLayout is undone in onDestroy.
 */
package com.android.icredit.ui.enterpirse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.icredit.R;
import com.android.icredit.adapter.CorrectTagsAdapter;
import com.android.icredit.adapter.ErrorSelectImageAdapter;
import com.android.icredit.adapter.LocalImageAdapter;
import com.android.icredit.appmodel.enterprise.ClaimStatusVO;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.event.SelectImageEvent;
import com.android.icredit.view.NoScrollGridView;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appcore.actionimpl.entimpl.CorrectActionImpl;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.pririnex.icredit.appsdk.exception.ApiException;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class EntCorrectActivity extends BaseActivity {

    @Bind(R.id.tv_toolbar_rightmenu)
    TextView tvMenu;
    @Bind(R.id.tv_toolbar_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.fl_correct_claim)
    FrameLayout flClaim;
    @Bind(R.id.tv_correct_claim)
    TextView tvClaim;
    @Bind(R.id.fl_scankey_contianer)
    TagFlowLayout flContianer;
    @Bind(R.id.edt_correct_content)
    EditText edtContent;
    @Bind(R.id.nsg_correct_localimages)
    NoScrollGridView nsgimages;
    @Bind(R.id.edt_correct_phone)
    EditText edtPhone;
    @Bind(R.id.no_access_container)
    RelativeLayout noAccessContainer;

    /**
     * The enterprise name and id are read from the "comName" and "unique" extras. Both are sent
     * with a correction, and both are forwarded to the claim pages.
     */
    String companyName;
    String uniqueId;
    /**
     * Eleven category labels; their order fixes each tag's position in the flow layout.
     */
    List<String> tabTitles = new ArrayList<>();
    CorrectActionImpl correctAction;
    /**
     * This single list instance is handed to every image adapter, so in-place changes followed by
     * notifyDataSetChanged refresh the grid.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private ErrorSelectImageAdapter imageAdapter;
    CorrectTagsAdapter tagsAdapter;
    private String isCert;

    @Override
    protected void initLayout() {
        // Needed before any network-change or image-select event can arrive.
        EventBus.getDefault().register(this);
        correctAction = new CorrectActionImpl();
        companyName = getIntent().getStringExtra("comName");
        uniqueId = getIntent().getStringExtra("unique");
        isCert = getIntent().getStringExtra("iscert");
        // Some labels come from string resources and some are literal text; together they make the
        // eleven tags.
        tabTitles.add(getString(R.string.entdetial_multi_businessinfo));
        tabTitles.add(getString(R.string.entdetial_multi_investment));
        tabTitles.add(getString(R.string.entindex_monitor_disname));
        tabTitles.add(getString(R.string.entindex_monitor_senname));
        tabTitles.add("被执行信息");
        tabTitles.add(getString(R.string.entindex_property_tradename));
        tabTitles.add(getString(R.string.entindex_property_patname));
        tabTitles.add(getString(R.string.entindex_property_authname));
        tabTitles.add(getString(R.string.entindex_mensional_cername));
        tabTitles.add("变更记录");
        tabTitles.add("其他");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_enterprise_correct;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("");
        tvTitle.setText(getResources().getString(R.string.entindex_information_error));
        tvMenu.setText(getString(R.string.setting_submit));
        setSupportActionBar(toolbar);
        // throttleFirst keeps the first navigation click and drops others for one second, so a
        // double tap goes back only once.
        RxToolbar.navigationClicks(toolbar)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {//返回
            @Override
            public void call(Void aVoid) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        // Also rerun on every NetConnectChangedEvent, so this branch can run more than once. Each
        // run builds a new image adapter from the current imagePaths and hooks up the click
        // handlers again; the tag adapter is built from tabTitles only once.
        if (!checkNetwork()) {
            noAccessContainer.setVisibility(View.VISIBLE);
        } else {
            noAccessContainer.setVisibility(View.GONE);
            // A fresh adapter over the same imagePaths list, so images already chosen stay on
            // screen after a network retry.
            imageAdapter = new ErrorSelectImageAdapter(this, imagePaths);
            nsgimages.setAdapter(imageAdapter);
            if (tagsAdapter == null) {
                tagsAdapter = new CorrectTagsAdapter(tabTitles, context);
                // The limit equals the label count (11), so any number of categories, up to all of
                // them, can be selected.
                flContianer.setMaxSelectCount(tabTitles.size());
                flContianer.setAdapter(tagsAdapter);
            }
            //提交信息纠错
            RxView.clicks(tvMenu).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // Throttled to one submit per 500 ms, which keeps a quick double tap
                            // from sending two reports.
                            submitCorrection();
                        }
                    });
            //申请认领
            RxView.clicks(tvClaim).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // The claim status decides the next page. A status of 0 or -1 opens
                            // the claim form; -1 first shows a rejected-please-reapply toast. Any
                            // other status opens the status page with the status, name and id.
                            correctAction.getClaimStatus(uniqueId, new SimpleActionListener<ClaimStatusVO>() {
                                @Override
                                public void onSuccess(String message, ClaimStatusVO result) {
                                    super.onSuccess(message, result);
                                    if (result.getStatus() == 0 || result.getStatus() == -1) {
                                        if (result.getStatus() == -1) {
                                            showToastMessage("审核未通过，请重新申请！");
                                        }
                                        Map<String, Object> maps = new HashMap<>();
                                        maps.put("unique", uniqueId);
                                        startPageWithParams("com.android.icredit.ui.enterpirse.EntClaimActivity", maps);

                                    } else {
                                        Map<String, Object> maps = new HashMap<>();
                                        maps.put("claim_status", result.getStatus());
                                        maps.put("comName", companyName);
                                        maps.put("unique", uniqueId);
                                        startPageWithParams("com.android.icredit.ui.enterpirse.EntClaimStatusActivity", maps);
                                        //跳转申请状态
                                    }
                                    // Runs on both branches, so this screen closes whenever the
                                    // status lookup succeeds.
                                    finish();
                                }
                            });

                        }
                    });
        }
    }

    /**
     * 提交纠错信息
     */
    final void submitCorrection() {
        // Text and phone are passed exactly as typed; no emptiness or format check happens here.
        String content = edtContent.getText().toString();
        String phone = edtPhone.getText().toString();
        // The selected tag set, form text, enterprise identifiers and current image paths go in
        // one request. On error the exception message is toasted and the form stays open for
        // another try. On success the server's message is toasted and the screen closes.
        correctAction.submit(flContianer.getSelectedList(), content, uniqueId, companyName, phone, imagePaths, new SimpleActionListener<Void>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showToastMessage(e.message);
            }

            @Override
            public void onSuccess(String message, Void result) {
                super.onSuccess(message, result);
                showToastMessage(message);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 11 matches the picker launched by the SelectImageEvent handler.
        switch (requestCode) {
            case 11:
                if (resultCode == RESULT_OK) {//选择图片成功
                    ArrayList<String> imgPaths = data.getStringArrayListExtra("imglists");
                    if (imgPaths != null) {
                        // A null or empty result leaves the earlier selection untouched. A
                        // non-empty result replaces it entirely; for example, two old paths and
                        // three returned become just those three.
                        if (imgPaths.size() > 0) {
                            if (imagePaths.size() > 0) {
                                imagePaths.clear();
                            }
                            imagePaths.addAll(imgPaths);
                            imageAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields after the base class's onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling pending requests keeps their callbacks from toasting or finishing after the
        // screen is gone.
        if (correctAction != null) {
            correctAction.cancel();
        }
        EventBus.getDefault().unregister(this);
        // selectedPaths is a static field on LocalImageAdapter, so clearing it stops a later
        // picker from starting with this screen's choices.
        LocalImageAdapter.selectedPaths.clear();
    }

    /**
     * 网络连接状态改变
     * 更新UI
     */
    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event) {
        // Reruns the offline-or-wired setup whenever connectivity changes, so the page recovers
        // when the network returns.
        initData();
    }

    /**
     * 选择本地图片
     */
    @Subscribe
    public void onEventMainThread(SelectImageEvent event) {
        Intent intent = new Intent();
        // The picker gets a limit of four images and a copy of the current paths. The copy means
        // the picker cannot change imagePaths directly; only onActivityResult does.
        intent.setClassName(context, "com.android.icredit.ui.enterpirse.EntLocalImageActivity");
        intent.putExtra("maxcount", 4);
        intent.putStringArrayListExtra("imglists", new ArrayList<String>(imagePaths));
        startActivityForResult(intent, 11);
    }
}
