/*
 * Shows one picture in a ClipImageView and, when the toolbar confirm text is tapped, crops the
 * image and saves it to UserSettingActivity.photoPath on an IO thread. It then returns that path
 * to the caller as the extra cropImagePath with RESULT_OK. The image loader is fetched in
 * initLayout and used in initData to display the source picture.
 */
package com.android.icredit.ui.person;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.android.icredit.R;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.utils.CommonUtils;
import com.android.icredit.view.ClipImageView;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appsdk.utils.Logger;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ClipHeadImgActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.tv_toolbar_rightmenu)
    TextView tvRightmenu;

    @Bind(R.id.tv_toolbar_title)
    TextView tvbarTitle;
    @Bind(R.id.civ_clip_img)
    ClipImageView civClipImg;

    private ImageLoader imageLoader;

    @Override
    protected void initLayout() {
        imageLoader = ImageLoader.getInstance();

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cuthead_image;
    }

    @Override
    protected void initView() {
        toolbar.setTitle("");
        tvbarTitle.setText(getString(R.string.setting_title));
        tvRightmenu.setText(R.string.dialog_btn_confrim);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        if (1 == getIntent().getIntExtra("flag", 0)) {
            imageLoader.displayImage(getIntent().getData().toString(), civClipImg);
        } else {
            imageLoader.displayImage("file://" + getIntent().getStringExtra("imgPath"), civClipImg);
        }

        // Taps within one second of an accepted tap are dropped. The filter stops a tap when
        // clip() returns null and shows a toast instead of saving.
        RxView.clicks(tvRightmenu).throttleFirst(1, TimeUnit.SECONDS)
                .filter(new Func1<Void, Boolean>() {
                    @Override
                    public Boolean call(Void aVoid) {
                        boolean hasDrawable = civClipImg.clip() != null;
                        if (!hasDrawable) {
                            showToastMessage("请重新选择一张图片");
                        }
                        return hasDrawable;
                    }
                }).subscribe(new Action1<Void>() {

            @Override
            public void call(Void release) {

                // 在后台线程保存裁剪后的图片，完成后在主线程返回结果
                Observable.just((Object) null).map(new Func1<Object, Void>() {
                    @Override
                    public Void call(Object o) {
                        // clip() is called a second time here, on the IO thread, rather than
                        // reusing the result checked in the filter.
                        CommonUtils.compressAndSaveBitmap(civClipImg.clip(), UserSettingActivity.photoPath, 50);
                        return null;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Runs on the main thread once the save has finished, so the caller only
                        // receives the path after the file is written.
                        Intent intent = new Intent();
                        intent.putExtra("cropImagePath", UserSettingActivity.photoPath);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failure is logged and shown as a toast. No result is set and the screen stays open.
                        Logger.warn("ClipHeadImgActivity", "Throwable: " + throwable);
                        showToastMessage("图片保存失败");
                    }
                });

            }
        });
    }

}
