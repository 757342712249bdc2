/*
 * Shows the signed-in user's profile settings (avatar, nickname, phone, email, password) and
 * handles logout. initLayout registers this object on the EventBus and creates the login action,
 * and onDestroy undoes both. When the network check passes, initData fills the fields from the
 * application's cached login object. Tapping the avatar opens a camera/album chooser, and the
 * picked image goes through ClipHeadImgActivity. The cropped file that comes back is shown, then
 * uploaded, and the updated login object is saved and posted on the EventBus, where this
 * activity's own LoginVO subscriber refreshes the text fields.
 */
package com.android.icredit.ui.person;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.icredit.AppApplication;
import com.android.icredit.R;
import com.android.icredit.appmodel.person.LoginVO;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.event.ExitLoginEvent;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.imageloader.ImageLoaderFactory;
import com.android.icredit.utils.Constants;
import com.jakewharton.rxbinding.view.RxView;
import com.pririnex.icredit.appapi.utils.UserPerference;
import com.pririnex.icredit.appcore.actionimpl.persionimpl.LoginActionImpl;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.pririnex.icredit.appcore.utils.CommonUtils;
import com.pririnex.icredit.appsdk.exception.ApiException;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class UserSettingActivity extends BaseActivity {

    @Bind(R.id.iv_toolbar_rightmenu)
    ImageView ivRightmenu;
    @Bind(R.id.tv_toolbar_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.civ_entindex_comlogo)
    CircleImageView civComlogo;
    @Bind(R.id.fl_setting_profile)
    FrameLayout flProfile;
    @Bind(R.id.tv_setting_nickname)
    TextView tvNickname;
    @Bind(R.id.fl_setting_nickname)
    FrameLayout flNickname;
    @Bind(R.id.tv_setting_phonenum)
    TextView tvPhonenum;
    @Bind(R.id.fl_setting_phonenum)
    FrameLayout flPhonenum;
    @Bind(R.id.tv_setting_email)
    TextView tvEmail;
    @Bind(R.id.fl_setting_email)
    FrameLayout flEmail;
    @Bind(R.id.tv_setting_password)
    TextView tvPassword;
    @Bind(R.id.btn_setting_exitlogin)
    Button btnExitlogin;
    @Bind(R.id.no_access_container)
    RelativeLayout noAccessContainer;
    /**
     * These popup views are inflated again and rebound on every call to showPhotoDialog, so they
     * only ever refer to the latest dialog.
     */
    View photoPopupView;
    TextView cameraText;
    TextView albumText;
    TextView cancelText;
    Dialog photoDialog;
    /**
     * showPhotoDialog multiplies these by its type argument. The profile row passes 1, so the
     * codes reach onActivityResult as 11 and 12 unchanged. Any other type would give codes the
     * switch there has no case for.
     */
    final static int requestCodeCamera = 11;        //相机拍照
    final static int requestCodeAlbum = 12;        //从相册选择
    final String imageSuffix = ".jpg";
    /**
     * The field is static, so it is shared by every instance of this activity. It is set when the
     * camera or album option is chosen and read back when the camera result arrives.
     */
    static String photoPath = "";
    /**
     * Filled from the crop page's result extra and passed to the upload call.
     */
    String cropImagePath;                                    //裁剪图片的路径
    /**
     * Created in initLayout and released in onDestroy. Both exitLogin and uploadFaceImage call
     * through it.
     */
    LoginActionImpl loginAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The null check covers an activity destroyed before initLayout ran.
        if (loginAction != null) {
            loginAction.release();
        }
    }

    @Override
    protected void initLayout() {
        EventBus.getDefault().register(this);
        loginAction = new LoginActionImpl();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initView() {
        // The built-in title is blanked so only the custom title TextView shows text.
        toolbar.setTitle("");
        tvTitle.setText(getString(R.string.setting_title));
        // INVISIBLE keeps the icon's space in the toolbar layout, unlike GONE.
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
    protected void initData() {
        // Offline, the no-access container covers the screen and the fields are left as they are.
        // The method runs again on every network change event.
        if (!checkNetwork()) {
            noAccessContainer.setVisibility(View.VISIBLE);
        } else {
            noAccessContainer.setVisibility(View.GONE);
            // The cached object must exist and the preference must also report a login. Each empty
            // field is skipped, so the view keeps whatever text it already had.
            if (AppApplication.getInstance().getLoginVO() != null && UserPerference.getInstance().isLoggedIn()) {
                if (!TextUtils.isEmpty(AppApplication.getInstance().getLoginVO().getFaceimg())) {
                    ImageLoaderFactory.getLoader().displayImage(civComlogo, AppApplication.getInstance().getLoginVO().getFaceimg());
                }
                if (!TextUtils.isEmpty(AppApplication.getInstance().getLoginVO().getNickname())) {
                    tvNickname.setText(AppApplication.getInstance().getLoginVO().getNickname());
                }
                if (!TextUtils.isEmpty(AppApplication.getInstance().getLoginVO().getPhone())) {
                    tvPhonenum.setText(AppApplication.getInstance().getLoginVO().getPhone());
                }
                if (!TextUtils.isEmpty(AppApplication.getInstance().getLoginVO().getEmail())) {
                    tvEmail.setText(AppApplication.getInstance().getLoginVO().getEmail());
                }
            }
        }
    }

    private void showPhotoDialog(final int type) {
        // Any open dialog is closed first, so only one chooser is ever referenced by photoDialog.
        if (photoDialog != null && photoDialog.isShowing()) {
            photoDialog.dismiss();
            photoDialog = null;
        }
        photoPopupView = getLayoutInflater().inflate(R.layout.popup_selection_photo, null, false);
        cameraText = (TextView) photoPopupView.findViewById(R.id.tv_selection_camera);
        albumText = (TextView) photoPopupView.findViewById(R.id.tv_selection_album);
        cancelText = (TextView) photoPopupView.findViewById(R.id.tv_selection_cancel);
        // throttleFirst lets through only the first click in each one-second window, so a double
        // tap cannot launch the camera twice.
        RxView.clicks(cameraText).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                {
                    if (photoDialog != null && photoDialog.isShowing()) {
                        photoDialog.dismiss();
                        photoDialog = null;
                    }
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The image directory must exist before the camera app is asked to write a
                    // file into it.
                    CommonUtils.ensureDirectory(Constants.APP_IMAGE_DIR);
                    // The name is the directory, then the current time in milliseconds, then
                    // ".jpg". This gives a new file for each capture.
                    photoPath = Constants.APP_IMAGE_DIR + System.currentTimeMillis() + imageSuffix;
                    File file = new File(photoPath);
                    // EXTRA_OUTPUT makes the camera app write the full image to this file. For
                    // that reason the result handler checks the file rather than the returned
                    // intent.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                    startActivityForResult(intent, type * requestCodeCamera);
                }
            }
        });
        RxView.clicks(albumText).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                {
                    if (photoDialog != null && photoDialog.isShowing()) {
                        photoDialog.dismiss();
                        photoDialog = null;
                    }
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    CommonUtils.ensureDirectory(Constants.APP_IMAGE_DIR);
                    photoPath = Constants.APP_IMAGE_DIR + System.currentTimeMillis() + imageSuffix;
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, type * requestCodeAlbum);
                }
            }
        });
        RxView.clicks(cancelText).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                {
                    if (photoDialog != null && photoDialog.isShowing()) {
                        photoDialog.dismiss();
                        photoDialog = null;
                    }
                }
            }
        });
        photoDialog = new Dialog(this, R.style.custom_dialog);
        photoDialog.setContentView(photoPopupView);
        // With the window stretched to MATCH_PARENT, the popup root covers the screen, and the
        // touch listener below turns a tap anywhere into a dismissal.
        photoDialog.setCanceledOnTouchOutside(true);
        photoDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // any touch on the popup's root view closes the dialog
        RxView.touches(photoPopupView).subscribe(new Action1<MotionEvent>() {
            @Override
            public void call(MotionEvent motionEvent) {
                if (photoDialog != null && photoDialog.isShowing()) {
                    photoDialog.dismiss();
                    photoDialog = null;
                }
            }
        });
        // The dialog is not shown if the activity is already finishing, because its window would
        // be attached to a closing activity.
        if (!UserSettingActivity.this.isFinishing()) {
            photoDialog.show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results arrive in two stages: 11 or 12 from the camera or gallery, then 13 from the crop
        // page.
        switch (requestCode) {
            case requestCodeCamera:        //相机拍照
                // Camera success is judged only by whether the target file now exists at
                // photoPath.
                if (!TextUtils.isEmpty(photoPath) && new File(photoPath).exists()) {
                    Intent intent = new Intent(this, ClipHeadImgActivity.class);
                    intent.putExtra("imgPath", photoPath);
                    // Flag 2 goes with the imgPath extra, and flag 1 (album branch) goes with the
                    // picked content URI set as the intent data.
                    intent.putExtra("flag", 2);
                    startActivityForResult(intent, 13);
                }
                break;
            case requestCodeAlbum:        //从相册选择
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Intent intent = new Intent(this, ClipHeadImgActivity.class);
                    intent.setData(data.getData());
                    intent.putExtra("flag", 1);
                    startActivityForResult(intent, 13);
                }
                break;
            // The crop page hands back the cropped file's path in the "cropImagePath" extra.
            case 13:
                if (data != null) {
                    cropImagePath = data.getStringExtra("cropImagePath");
                    ImageLoader.getInstance().displayImage("file://" + cropImagePath, civComlogo);
                    uploadFaceImage();
                }
                break;
        }
    }

    @OnClick({R.id.fl_setting_profile, R.id.fl_setting_nickname,
            R.id.fl_setting_phonenum, R.id.fl_setting_email, R.id.tv_setting_password,
            R.id.btn_setting_exitlogin})
    public void onClick(View view) {
        switch (view.getId()) {
            // The argument 1 keeps the camera and album request codes at 11 and 12.
            case R.id.fl_setting_profile:
                showPhotoDialog(1);
                break;
            case R.id.fl_setting_nickname:
                Map nicknameMap = new HashMap();
                nicknameMap.put("titleName", getString(R.string.setting_changenname));
                // The changetab values sent from this screen are 1 for email, 2 for phone, 3 for
                // nickname and 4 for password.
                nicknameMap.put("changetab", 3);
                startPageWithParams("com.android.icredit.ui.person.UserChangeActivity", nicknameMap);
                break;
            case R.id.fl_setting_phonenum:
                Map phoneMap = new HashMap();
                phoneMap.put("titleName", getString(R.string.setting_changephone));
                phoneMap.put("changetab", 2);
                startPageWithParams("com.android.icredit.ui.person.UserChangeActivity", phoneMap);
                break;
            case R.id.fl_setting_email:
                Map emailMap = new HashMap();
                emailMap.put("titleName", getString(R.string.setting_changemail));
                emailMap.put("changetab", 1);
                startPageWithParams("com.android.icredit.ui.person.UserChangeActivity", emailMap);
                break;
            case R.id.tv_setting_password:
                Map passwordMap = new HashMap();
                passwordMap.put("titleName", getString(R.string.setting_password));
                passwordMap.put("changetab", 4);
                startPageWithParams("com.android.icredit.ui.person.UserChangeActivity", passwordMap);
                break;
            case R.id.btn_setting_exitlogin:
                exitLogin();
                break;
        }
    }

    /**
     * On success the cached login object is cleared, an ExitLoginEvent is posted to other
     * subscribers and this screen closes. On error only a toast appears and the user stays here.
     */
    private void exitLogin() {
        loginAction.logout(new SimpleActionListener<Void>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showToastMessage(e.message);
            }

            @Override
            public void onResult(String msg, Void data) {
                super.onResult(msg, data);
                AppApplication.getInstance().setLoginVO(null);
                EventBus.getDefault().post(new ExitLoginEvent());
                finish();
            }
        });
    }

    @Subscribe
    public void onEventMainThread(LoginVO event) {
        if (event != null) {
            UserPerference.getInstance().saveLoginVO(event);
            if (!TextUtils.isEmpty(event.getNickname())) {
                tvNickname.setText(event.getNickname());
            }
            if (!TextUtils.isEmpty(event.getPhone())) {
                tvPhonenum.setText(event.getPhone());
            }
            if (!TextUtils.isEmpty(event.getEmail())) {
                tvEmail.setText(event.getEmail());
            }
        }
    }

    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event) {
        // Rerunning initData toggles the offline container and reloads the fields when the
        // connection returns.
        initData();
    }

    /**
     * 上传头像
     */
    private void uploadFaceImage() {
        // On success the returned string replaces the cached object's faceimg and the object is
        // saved. It is then posted on the EventBus, which reaches this activity's LoginVO
        // subscriber among others. The success path reads getLoginVO without a null check.
        loginAction.uploadFaceImage(cropImagePath, new SimpleActionListener<String>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showToastMessage(e.message);
            }

            @Override
            public void onResult(String msg, String data) {
                super.onResult(msg, data);
                AppApplication.getInstance().getLoginVO().setFaceimg(data);
                UserPerference.getInstance().saveLoginVO(AppApplication.getInstance().getLoginVO());
                EventBus.getDefault().post(AppApplication.getInstance().getLoginVO());
                showToastMessage(msg);
            }
        });
    }

}
