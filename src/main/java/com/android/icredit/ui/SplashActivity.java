/*
 * Shows a splash screen for two seconds, then opens a guide page on the first launch and the main
 * menu on later launches, tracked by a boolean in private shared preferences. The setup hooks
 * overridden from BaseActivity prepare a register action, hide the toolbar and start an RxJava
 * timer. When a user is stored as logged in, that login is restored into the application object
 * and the followed-company list is fetched in the background. onDestroy cancels the timer, so
 * leaving early does not trigger navigation later.
 */
package com.android.icredit.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.android.icredit.AppApplication;
import com.android.icredit.R;
import com.android.icredit.appmodel.enterprise.AttentionVO;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.listener.UnLoginListener;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.pririnex.icredit.appapi.utils.UserPerference;
import com.pririnex.icredit.appcore.actionimpl.AppRegisterActionImpl;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appcore.actionimpl.entimpl.AttentionListActionImpl;
import com.pririnex.icredit.appsdk.exception.ApiException;
import com.pririnex.icredit.appsdk.utils.GsonUtils;
import com.pririnex.icredit.appsdk.utils.Logger;
import com.pririnex.icredit.appsdk.utils.SdkPreference;
import com.qihoo.util.StubApplication;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SplashActivity extends BaseActivity{
    public static final String TAG = "SplashActivity";
    private static final String PREFS_NAME = "AppLaunch";


    /**
     * The "FIRST" flag defaults to true when absent, so a fresh install goes to the guide. It is
     * cleared with commit, which writes synchronously before the next page starts, so every later
     * launch goes straight to the main menu.
     */
    final void navigateNext(){
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Boolean isFirstLaunch = settings.getBoolean("FIRST", true);
        if (isFirstLaunch) {
            settings.edit().putBoolean("FIRST", false).commit();
            startPageNoResult("com.android.icredit.ui.GuideActivity");
        }else{
            startPageNoResult("com.android.icredit.ui.MainMenuActivity");
        }
    }


    /**
     * Created in initLayout and released in onDestroy.
     */
    AppRegisterActionImpl registerAction;
    @Override
    protected void initLayout() {
        registerAction=new AppRegisterActionImpl();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        // The toolbar is set up as the action bar with a back handler, then hidden at the end, so
        // the splash shows no bar.
        Toolbar toolbar= (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle("My Title");
        toolbar.setTitleTextColor(getResources().getColor(R.color.common_label_main));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbar.setVisibility(View.GONE);
    }

    /**
     * Kept so onDestroy can unsubscribe; otherwise the timer could still call navigateNext and
     * finish after the activity is gone.
     */
    private Subscription splashTimer;

    @Override
    protected void initData() {
        // Swipe-back is turned off so a swipe gesture cannot dismiss the splash.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        // 两秒后跳转
        splashTimer = Observable.timer(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                navigateNext();
                finish();
            }
        });

        /************ 登录逻辑 ******************/
        if(SdkPreference.getInstance().hasToken())
            Logger.warn(TAG, GsonUtils.gson.toJson(BaseActionImpl.commonParams));
        // 已登录时恢复登录信息并加载关注列表
        if(UserPerference.getInstance().isLoggedIn()){
            // The saved login is put into the application-wide state first, then refreshed, and
            // only then is the followed list loaded.
            AppApplication.getInstance().setLoginVO(UserPerference.getInstance().getLoginVO());
            AppApplication.getInstance().refreshLogin();
            loadAttentionList();
        }

    }

    public void loadAttentionList(){
        //获取关注企业列表信息
        AttentionListActionImpl helper = new AttentionListActionImpl();
        // On success the returned list replaces the application's cached attention list; on error
        // the message is only logged after the listener's base handling. The request is not tied
        // to this activity, so it can finish after the splash has closed.
        helper.getAttentionList("1", "0", new UnLoginListener<List<AttentionVO>>(helper){

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                Logger.warn("getFocusListAfterOperate", e.message);
            }

            @Override
            public void onResult(String msg, List<AttentionVO> data) {
                super.onResult(msg, data);
                AppApplication.getInstance().setAttentionList(data);
                Logger.warn("getFocusListAfterOperate", GsonUtils.gson.toJson(data));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This call runs before super.onCreate, so it comes ahead of all base-class setup.
        StubApplication.mark();;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(registerAction!=null)
            registerAction.release();
        if(splashTimer!=null)
            splashTimer.unsubscribe();
    }
}
