/*
 * Lets the user pick local images from a grid and returns the chosen paths to the caller under the
 * "imglists" extra. initLayout reads the incoming selection and limit, initView sets up the
 * toolbar, and initData starts the scan and hooks up the confirm button. The selection lives in
 * the static LocalImageAdapter.selectedPaths, which the adapter, the confirm handler and
 * onActivityResult all use.
 */
package com.android.icredit.ui.enterpirse;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.android.icredit.R;
import com.android.icredit.adapter.LocalImageAdapter;
import com.android.icredit.appmodel.enterprise.ImageVO;
import com.android.icredit.base.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appcore.actionimpl.entimpl.ScanImageActionImpl;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class EntLocalImageActivity extends BaseActivity{
    @Bind(R.id.tv_toolbar_rightmenu)
    TextView tvRightmenu;
    @Bind(R.id.tv_toolbar_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.gv_local_images)
    GridView gvImages;
    @Bind(R.id.pb_localimage_loading)
    ProgressBar pbLoading;

    /**
     * Static, so the value from the "maxcount" extra stays in effect until a later launch
     * overwrites it; it is 9 when the extra is absent.
     */
    public static int maxCount = 9;
    /**
     * Static path checked in onActivityResult for request code 12; it must name an existing file
     * there for that result to be returned.
     */
    public static String picturePath;
    /**
     * Set only when a scan returns at least one image, so it stays null before that and after an
     * empty scan.
     */
    LocalImageAdapter adapter;

    ScanImageActionImpl scanAction;
    @Override
    protected void initLayout() {
        scanAction = new ScanImageActionImpl();
        // A non-empty incoming list replaces the shared selection. A null or empty one leaves it
        // as it was, which can include paths left from an earlier launch.
        ArrayList<String> list = getIntent().getStringArrayListExtra("imglists");
        maxCount = getIntent().getIntExtra("maxcount",9);
        if(list != null && list.size() > 0){
            LocalImageAdapter.selectedPaths.clear();
            LocalImageAdapter.selectedPaths.addAll(list);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_comment_localimage;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("");
        tvRightmenu.setText(getString(R.string.search_morefilter_confirm));
        tvTitle.setText(getString(R.string.text_entcomment_localimage));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData(){
        // The listener may add an entry to the list it receives, so the scan's list is changed in
        // place.
        scanAction.scanImages(getContentResolver(),new SimpleActionListener<List<ImageVO>>(){
            @Override
            public void onResult(String actionTag, List<ImageVO> data) {
                super.onResult(actionTag, data);
                if(data != null && data.size() > 0){
                    // The camera tile goes at index 0, so the scanned image at index n appears at
                    // grid position n + 1.
                    ImageVO cameraVO = new ImageVO(false,"camera",false);
                    cameraVO.setLocalPath(R.drawable.picture_camera);
                    data.add(0,cameraVO);
                    adapter = new LocalImageAdapter(context,data);
                    gvImages.setAdapter(adapter);
                    pbLoading.setVisibility(View.INVISIBLE);
                    gvImages.setVisibility(View.VISIBLE);
                } else{
                    showToastMessage("未扫描到图片");
                    pbLoading.setVisibility(View.INVISIBLE);
                }
            }
        });
        // throttleFirst passes the first click and drops further clicks for one second, so a fast
        // double tap cannot send the result twice.
        RxView.clicks(tvRightmenu).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                if(LocalImageAdapter.selectedPaths.size() > 0){
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("imglists",LocalImageAdapter.selectedPaths);
                    setResult(RESULT_OK,intent);
                    finish();
                }else {
                    showToastMessage("你没有选择图片！");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 12 is handled, and only when picturePath names an existing file. That
        // single path then replaces the whole selection and is returned at once, whatever
        // resultCode says.
        switch (requestCode){
            case 12:
            if (!TextUtils.isEmpty(picturePath) && new File(picturePath).exists()) {
                LocalImageAdapter.selectedPaths.clear();
                LocalImageAdapter.selectedPaths.add(picturePath);
                Intent intent = new Intent();
                intent.putStringArrayListExtra("imglists", LocalImageAdapter.selectedPaths);
                setResult(RESULT_OK, intent);
                finish();
            }break;
        }
    }
}
