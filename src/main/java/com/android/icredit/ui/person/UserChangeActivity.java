/*
 * Hosts one account-editing fragment in fl_change_container, chosen by the "changetab" extra, and
 * carries out the fragment's requests through the IUserChangeListener callbacks to
 * LoginActionImpl. initLayout reads the extras and the application's cached LoginVO, which
 * showFragment needs for tabs 1 and 3. initData shows either the no-network panel or the chosen
 * fragment, and it runs again on each NetConnectChangedEvent. Most successful requests update the
 * cached LoginVO, post it on EventBus, and then toast and finish through ChangeActionListener.
 * Failures toast the server message.
 */
package com.android.icredit.ui.person;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.icredit.AppApplication;
import com.android.icredit.R;
import com.android.icredit.appmodel.person.LoginVO;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.fragment.ChangeEmailFragment;
import com.android.icredit.fragment.ChangeNickNameFragment;
import com.android.icredit.fragment.ChangePWordFragment;
import com.android.icredit.fragment.ChangePhoneFragment;
import com.android.icredit.listener.IUserChangeListener;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.pririnex.icredit.appcore.actionimpl.persionimpl.LoginActionImpl;
import com.pririnex.icredit.appcore.listener.ActionListener;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;
import com.pririnex.icredit.appsdk.exception.ApiException;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * 个人中心修改Activity
 */
public class UserChangeActivity extends BaseActivity implements IUserChangeListener {

    /**
     * Passed to ChangePhoneFragment: TYPE_CHANGE for tab 2 and TYPE_ADD for tab 6.
     */
    public static final String TYPE_ADD = "add";
    public static final String TYPE_CHANGE = "change";
    @Bind(R.id.iv_toolbar_rightmenu)
    ImageView ivRightmenu;
    @Bind(R.id.tv_toolbar_title)
    TextView tvbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.fl_change_container)
    FrameLayout flContainer;
    @Bind(R.id.no_access_container)
    RelativeLayout noAccessContainer;

    /**
     * Comes from the "changetab" extra and defaults to 1. It is also used by requestVerifyCode to
     * decide which fragment receives the countdown.
     */
    int changeTab;
    String titleName, phoneNum;
    LoginActionImpl loginAction;
    private LoginVO userInfo;

    /**
     * Each fragment is created lazily and then reused. Tabs 2 and 6 share phoneFragment, and tabs
     * 4 and 5 share pwordFragment.
     */
    private ChangeEmailFragment emailFragment;
    private ChangeNickNameFragment nickNameFragment;
    ChangePhoneFragment phoneFragment;
    ChangePWordFragment pwordFragment;

    /**
     * Only fragments that have already been created are hidden, because the others are still null.
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        if (emailFragment != null)
            transaction.hide(emailFragment);
        if (phoneFragment != null)
            transaction.hide(phoneFragment);
        if (nickNameFragment != null)
            transaction.hide(nickNameFragment);
        if (pwordFragment != null)
            transaction.hide(pwordFragment);
    }

    /**
     * On the first call for a tab the fragment is created and put in the container; on later
     * calls, for example when initData runs again after a reconnect, the fragment is hidden with
     * the others and then shown again. A position outside 1 to 6 only hides fragments. Case 1 uses
     * add, while the other cases use replace, which removes whatever the container holds.
     */
    private void showFragment(int position) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        hideAllFragments(ft);
        switch (position) {
            case 1:
                if (emailFragment == null) {
                    // Reads userInfo, so initLayout must have run and the cached LoginVO must not
                    // be null.
                    emailFragment = ChangeEmailFragment.newInstance(userInfo.getEmail());
                    ft.add(R.id.fl_change_container, emailFragment);
                } else
                    ft.show(emailFragment);
                break;
            case 2:
                if (phoneFragment == null) {
                    phoneFragment = ChangePhoneFragment.newInstance(TYPE_CHANGE);
                    ft.replace(R.id.fl_change_container, phoneFragment);
                } else
                    ft.show(phoneFragment);
                break;
            case 3:
                if (nickNameFragment == null) {
                    nickNameFragment = ChangeNickNameFragment.newInstance(userInfo.getNickname());
                    ft.replace(R.id.fl_change_container, nickNameFragment);
                } else
                    ft.show(nickNameFragment);
                break;
            case 4:
                if (pwordFragment == null) {
                    pwordFragment = new ChangePWordFragment();
                    ft.replace(R.id.fl_change_container, pwordFragment);
                } else
                    ft.show(pwordFragment);
                break;
            case 5:
                if (pwordFragment == null) {
                    // phoneNum is null if the caller gave no "phonenum" extra.
                    pwordFragment = ChangePWordFragment.newInstance(phoneNum);
                    ft.replace(R.id.fl_change_container, pwordFragment);
                } else
                    ft.show(pwordFragment);
                break;
            case 6:
                if (phoneFragment == null) {
                    phoneFragment = ChangePhoneFragment.newInstance(TYPE_ADD);
                    ft.replace(R.id.fl_change_container, phoneFragment);
                } else
                    ft.show(phoneFragment);
                break;
        }
        // A NetConnectChangedEvent can arrive after the state has been saved; this commit does not
        // throw in that case, but the change may be lost on restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; while registered, each NetConnectChangedEvent
        // calls initData again.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
    }

    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event) {
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // loginAction is still null only if initLayout never ran.
        if (loginAction != null)
            loginAction.cancel();
    }

    /**
     * Starts a 60-step countdown and passes each value to the fragment that owns the code button:
     * phoneFragment for tabs 2 and 6, and pwordFragment for tabs 4 and 5. Other tabs ignore the
     * ticks. The null and isFinishing checks skip updates once the fragment is missing or the
     * screen is closing.
     */
    final void requestVerifyCode(final int tabType) {
        loginAction.startCountdown(60, new SimpleActionListener<Integer>() {
            @Override
            public void onResult(String resultMessage, Integer data) {
                super.onResult(resultMessage, data);
                if (2 == tabType || 6 == tabType) {
                    if (phoneFragment != null && !isFinishing())
                        phoneFragment.setCodeCountdown(data);
                } else if (4 == tabType || 5 == tabType) {
                    if (pwordFragment != null && !isFinishing())
                        pwordFragment.setCodeCountdown(data);
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting_changes;
    }

    @Override
    protected void initLayout() {
        loginAction = new LoginActionImpl();
        titleName = getIntent().getStringExtra("titleName");
        phoneNum = getIntent().getStringExtra("phonenum");
        // An intent without the extra opens the email tab.
        changeTab = getIntent().getIntExtra("changetab", 1);
        userInfo = AppApplication.getInstance().getLoginVO();
    }

    @Override
    protected void initView() {
        toolbar.setTitle("");
        tvbarTitle.setText(titleName);
        ivRightmenu.setVisibility(View.INVISIBLE);
        setSupportActionBar(toolbar);
        // throttleFirst passes only the first tap in each one-second window, so a fast double tap
        // produces a single back press.
        RxToolbar.navigationClicks(toolbar).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        // With no network only the panel is shown and no fragment is added; the next network event
        // retries.
        if (!checkNetwork()) {
            noAccessContainer.setVisibility(View.VISIBLE);
            return;
        }
        noAccessContainer.setVisibility(View.GONE);

        showFragment(changeTab);
    }

    @Override
    public void onUserEmailChanged(String email, String password, String verifyCode) {
        // Uses the default listener: it toasts and finishes on success, and it toasts and stays
        // open on error.
        loginAction.submitChange(email, password, verifyCode, new ChangeActionListener());
    }

    @Override
    public void onUserPhoneChanged(String phone, String verifyCode) {
        loginAction.updatePhone(phone, verifyCode, new ChangeActionListener<Void>() {
            // The cached LoginVO is changed before super finishes the screen. Unlike the handlers
            // below, this one posts no event.
            @Override
            public void onResult(String resultMessage, Void data) {
                AppApplication.getInstance().getLoginVO().setPhone(phone);
                super.onResult(resultMessage, data);
            }
        });
    }

    @Override
    public void onUserNameChanged(String verifyCode) {
        loginAction.sendVerifyCode(verifyCode, new ChangeActionListener<Void>() {
            // Does not call super, so the screen stays open; success starts the countdown for the
            // current tab and shows the server message.
            @Override
            public void onResult(String resultMessage, Void data) {
                requestVerifyCode(changeTab);
                showToastMessage(resultMessage);
            }
        });
    }

    @Override
    public void onUserPasswordChanged(String newPassword, String verifyCode) {
        loginAction.changeNickname(newPassword, verifyCode, new ChangeActionListener<Void>() {
            @Override
            public void onResult(String resultMessage, Void data) {
                AppApplication.getInstance().getLoginVO().setNickname(verifyCode);
                // Updating the cache and posting it come before super, so subscribers receive the
                // new LoginVO while the screen is finishing.
                EventBus.getDefault().post(AppApplication.getInstance().getLoginVO());
                super.onResult(resultMessage, data);
            }
        });
    }

    @Override
    public void onUserInfoChanged(String nickname, final String email) {
        loginAction.changeEmail(nickname, email, new ChangeActionListener<Void>() {
            @Override
            public void onResult(String resultMessage, Void data) {
                AppApplication.getInstance().getLoginVO().setEmail(email);
                EventBus.getDefault().post(AppApplication.getInstance().getLoginVO());
                super.onResult(resultMessage, data);
            }
        });
    }

    @Override
    public void onUserContactChanged(String name, String tel, String address) {
        loginAction.changePhone(name, tel, address, new ChangeActionListener<Void>() {
            @Override
            public void onResult(String resultMessage, Void data) {
                AppApplication.getInstance().getLoginVO().setPhone(tel);
                EventBus.getDefault().post(AppApplication.getInstance().getLoginVO());
                super.onResult(resultMessage, data);
            }
        });
    }

    @Override
    public void onUserAddressChanged(String phone, final String banknum, String address, String name) {
        loginAction.activateAccount(phone, banknum, address, name, new ChangeActionListener<Void>() {
            @Override
            public void onResult(String resultMessage, Void data) {
                AppApplication.getInstance().getLoginVO().setIs_active("1");
                EventBus.getDefault().post(AppApplication.getInstance().getLoginVO());
                super.onResult(resultMessage, data);
            }
        });
    }

    @Override
    public void onUserCompanyChanged(final String name, final String account, String bank, String email) {
        // Uses SimpleActionListener instead of ChangeActionListener so that success can return
        // data. The error path copies ChangeActionListener's fallback message.
        loginAction.submitAccount(name, account, bank, email, new SimpleActionListener<Void>() {
            @Override
            public void onError(ApiException e) {
                if (null != e && !TextUtils.isEmpty(e.message))
                    showToastMessage(e.message);
                else
                    showToastMessage("请求失败！");
            }

            @Override
            public void onResult(String resultMessage, Void data) {
                super.onResult(resultMessage, data);
                Intent intent = new Intent();
                // The caller reads name from the "phonenum" extra and account from the "password"
                // extra, together with RESULT_OK.
                intent.putExtra("phonenum", name);
                intent.putExtra("password", account);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * The default request outcome: success shows the server message and closes the screen, and an
     * error shows its message, or a generic failure text when the message is null or empty, and
     * keeps the screen open. Subclasses that override onResult without calling super keep the
     * screen open.
     */
    class ChangeActionListener<T> implements ActionListener<T> {

        @Override
        public void onStart() {

        }

        @Override
        public void onResult(String resultMessage, T data) {
            showToastMessage(resultMessage);
            finish();
        }

        @Override
        public void onError(ApiException exception) {
            if (null != exception && !TextUtils.isEmpty(exception.message))
                showToastMessage(exception.message);
            else
                showToastMessage("请求失败！");
        }

        @Override
        public void onFinish() {
        }
    }
}
