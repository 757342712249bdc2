/*
 * Claims a company by sending three text fields and one image path through EntClaimActionImpl.
 * Image picking runs through EventBus and an activity result: a SelectImageEvent starts
 * EntLocalImageActivity for one image, and onActivityResult copies the chosen paths into
 * imagePaths and refreshes the grid. submitClaim later reads the first path. imagePaths also backs
 * the grid adapter, so it is changed in place and never reassigned. initLayout registers with
 * EventBus and onDestroy unregisters.
 */
package com.android.icredit.ui.enterpirse;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.android.icredit.R;
import com.android.icredit.adapter.ErrorSelectImageAdapter;
import com.android.icredit.adapter.LocalImageAdapter;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.event.SelectImageEvent;
import com.android.icredit.view.NoScrollGridView;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appcore.actionimpl.entimpl.EntClaimActionImpl;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.pririnex.icredit.appsdk.exception.ApiException;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * 认领企业：填写联系人、电话、邮箱，附一张证明图片，提交后等待审核。由 "unique" 指定企业。
 */
public class EntClaimActivity extends BaseActivity {

    @Bind(R.id.tv_toolbar_rightmenu)
    TextView tvMenu;
    @Bind(R.id.tv_toolbar_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edt_claim_name)
    EditText edtName;
    @Bind(R.id.edt_claim_phone)
    EditText edtPhone;
    @Bind(R.id.edt_claim_email)
    EditText edtEmail;
    @Bind(R.id.nsg_claim_images)
    NoScrollGridView nsgImages;

    /**
     * Read from the "unique" extra; null if the extra is absent, and passed to submitClaim as it
     * is.
     */
    String uniqueId;
    EntClaimActionImpl claimAction;
    /**
     * Paths chosen in the picker; only index 0 is ever submitted.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private ErrorSelectImageAdapter imageAdapter;

    @Override
    protected void initLayout() {
        EventBus.getDefault().register(this);
        claimAction = new EntClaimActionImpl();
        uniqueId = getIntent().getStringExtra("unique");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ent_claim;
    }

    @Override
    protected void initView() {
        // Set before setSupportActionBar so the toolbar keeps an empty title rather than the
        // activity label, leaving tvTitle as the only visible title.
        toolbar.setTitle("");
        tvTitle.setText(getString(R.string.entindex_infor_claim));
        tvMenu.setText(getString(R.string.setting_submit));
        setSupportActionBar(toolbar);
        // throttleFirst(1, SECONDS) passes the first navigation click and drops any others within
        // the next second, so a double tap cannot call onBackPressed twice.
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
        // The adapter is built on imagePaths itself, which is why onActivityResult refills that
        // list instead of replacing it.
        imageAdapter = new ErrorSelectImageAdapter(this, imagePaths);
        nsgImages.setAdapter(imageAdapter);
        //提交认领
        RxView.clicks(tvMenu).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // throttleFirst(500 ms): taps at 0 ms and 300 ms submit once, and a tap at
                        // 600 ms submits again.
                        submitClaim();
                    }
                });
    }

    /**
     * 提交认领信息，成功后关闭页面
     */
    final void submitClaim() {
        // With no image, "" is sent rather than null. With ["/sdcard/a.jpg", "/sdcard/b.jpg"],
        // only "/sdcard/a.jpg" is sent.
        String image = imagePaths.size() > 0 ? imagePaths.get(0) : "";
        // The text is sent exactly as typed. On error the page stays open and shows e.message, so
        // the user can correct it and submit again. finish runs only on success.
        claimAction.submitClaim(uniqueId, edtName.getText().toString(), edtPhone.getText().toString(),
                edtEmail.getText().toString(), image, new SimpleActionListener<Void>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        showToastMessage(e.message);
                    }

                    @Override
                    public void onSuccess(String message, Void result) {
                        super.onSuccess(message, result);
                        showToastMessage("认领申请已提交，请等待审核");
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择图片成功
        if (requestCode == 11 && resultCode == RESULT_OK) {
            // Request code 11 must match the one passed to startActivityForResult in
            // onEventMainThread. An empty or missing "imglists" list keeps the previous selection.
            ArrayList<String> imgPaths = data.getStringArrayListExtra("imglists");
            if (imgPaths != null && imgPaths.size() > 0) {
                // clear and addAll keep the same list object the adapter was given;
                // notifyDataSetChanged then makes the grid redraw from it.
                imagePaths.clear();
                imagePaths.addAll(imgPaths);
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Reverses initLayout: cancels the claimAction created there and unregisters from
        // EventBus, after which no event reaches this instance.
        super.onDestroy();
        claimAction.cancel();
        EventBus.getDefault().unregister(this);
        // selectedPaths is static on LocalImageAdapter, so without this clear the picker's
        // selection could outlive this page.
        LocalImageAdapter.selectedPaths.clear();
    }

    /**
     * 选择证明图片，只选一张
     */
    @Subscribe
    public void onEventMainThread(SelectImageEvent event) {
        // @Subscribe has no threadMode here, so EventBus calls this on the thread that posted the
        // event, whatever the method name says. The target is named by a class-name string, so
        // renaming EntLocalImageActivity is not caught at compile time.
        Intent intent = new Intent();
        intent.setClassName(context, "com.android.icredit.ui.enterpirse.EntLocalImageActivity");
        intent.putExtra("maxcount", 1);
        // Passes a copy of the current selection, so the picker gets the paths without sharing
        // imagePaths itself.
        intent.putStringArrayListExtra("imglists", new ArrayList<String>(imagePaths));
        startActivityForResult(intent, 11);
    }
}
