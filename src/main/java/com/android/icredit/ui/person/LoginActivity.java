/*
 * Runs phone-number login by swapping fragments in one container. CheckLoginFragment takes the
 * number, and the server's check answer picks either PhoneLoginFragment for a password or an SMS
 * code followed by SmsLoginFragment. The chosen fragment reports credentials back through
 * ILoginActionListener. Every request goes through the single LoginActionImpl and first disables
 * the login controls of every existing fragment; LoginActionListener turns them back on when the
 * request ends. A successful login stores the user, refreshes the follow list, posts the user on
 * EventBus and closes the activity.
 */
package com.android.icredit.ui.person;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.android.icredit.AppApplication;
import com.android.icredit.R;
import com.android.icredit.appmodel.enterprise.AttentionVO;
import com.android.icredit.appmodel.person.LoginCheckVO;
import com.android.icredit.appmodel.person.LoginVO;
import com.android.icredit.appmodel.result.LoginResultVO;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.event.AttentionUpdateEvent;
import com.android.icredit.fragment.CheckLoginFragment;
import com.android.icredit.fragment.PhoneLoginFragment;
import com.android.icredit.fragment.SmsLoginFragment;
import com.android.icredit.listener.ILoginActionListener;
import com.android.icredit.utils.AttentionOperateHelper;
import com.android.icredit.utils.Constants;
import com.pririnex.icredit.appapi.utils.UserPerference;
import com.pririnex.icredit.appcore.actionimpl.persionimpl.LoginActionImpl;
import com.pririnex.icredit.appcore.listener.ActionListener;
import com.pririnex.icredit.appsdk.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 登录：先输入手机号，设置过密码的账号用密码登录，否则发送短信验证码后用验证码登录。
 * ILoginActionListener 的参数按位置为 (loginType, accountType, account, password, identifyCode)。
 */
public class LoginActivity extends BaseActivity implements ILoginActionListener {

    /**
     * PhoneLoginFragment 打开忘记密码页的请求码
     */
    static final int requestCodeForget = 10;

    /**
     * Created in initLayout and shared by the check, code and login requests; onDestroy calls its
     * cancel.
     */
    LoginActionImpl loginAction;
    CheckLoginFragment checkLoginFragment;
    /**
     * Stays null until the server reports a password account; setLoginEnabled skips these two
     * fragments while they are null.
     */
    PhoneLoginFragment phoneLoginFragment;
    SmsLoginFragment smsLoginFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initLayout() {
        loginAction = new LoginActionImpl();
    }

    @Override
    protected void initView() {
        checkLoginFragment = CheckLoginFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_login_container, checkLoginFragment).commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        loginAction.cancel();
    }

    /**
     * Each step is added to the back stack, so Back returns to the previous step. State loss is
     * allowed because this runs from a network callback that may arrive after the activity has
     * saved its state.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_login_container, fragment)
                .addToBackStack(null).commitAllowingStateLoss();
    }

    private void setLoginEnabled(boolean enabled) {
        checkLoginFragment.setLoginEnabled(enabled);
        if (phoneLoginFragment != null)
            phoneLoginFragment.setLoginEnabled(enabled);
        if (smsLoginFragment != null)
            smsLoginFragment.setLoginEnabled(enabled);
    }

    /**
     * 输入了手机号：查询登录方式
     */
    @Override
    public void onLoginError(final String phone) {
        setLoginEnabled(false);
        loginAction.checkLoginType(phone, new LoginActionListener<LoginCheckVO>() {
            @Override
            public void onResult(String resultMessage, LoginCheckVO data) {
                super.onResult(resultMessage, data);
                // A null answer, or any flag other than 1, falls through to the SMS path, which
                // sends a code and then shows SmsLoginFragment.
                if (data != null && data.getCheckFlag() == 1) {
                    phoneLoginFragment = PhoneLoginFragment.newInstance(phone, data.getUserFaceImg());
                    showFragment(phoneLoginFragment);
                } else {
                    sendCode(phone, true);
                }
            }
        });
    }

    /**
     * 重新发送验证码
     */
    @Override
    public void onLoginCodeChanged(String phone) {
        sendCode(phone, false);
    }

    private void sendCode(final String phone, final boolean showSmsLogin) {
        setLoginEnabled(false);
        loginAction.sendVerifyCode(phone, new LoginActionListener<Void>() {
            @Override
            public void onResult(String resultMessage, Void data) {
                super.onResult(resultMessage, data);
                showToastMessage("验证码已发送");
                // On a resend showSmsLogin is false, so the user stays on the current fragment and
                // only sees the toast.
                if (showSmsLogin) {
                    smsLoginFragment = SmsLoginFragment.newInstance(phone);
                    showFragment(smsLoginFragment);
                }
            }
        });
    }

    @Override
    public void onLoginSuccess(String loginType, String accountType, String account, String password, String identifyCode) {
        setLoginEnabled(false);
        loginAction.login(loginType, accountType, account, password, identifyCode, Constants.SESSION_ID, new LoginActionListener<LoginResultVO>() {
            @Override
            public void onResult(String resultMessage, LoginResultVO data) {
                super.onResult(resultMessage, data);
                // Stores the user both in the running application and in saved preferences, so
                // later starts find it.
                LoginVO loginVO = data.getUserInfo();
                AppApplication.getInstance().setLoginVO(loginVO);
                UserPerference.getInstance().saveLoginVO(loginVO);
                // 加载该用户的关注列表，如启动页对已保存的登录所做
                AttentionOperateHelper.refreshAttentionListWithCallback(new AttentionOperateHelper.onAttentionListUpdateListener() {
                    @Override
                    public void onAttentionListUpdated(List<AttentionVO> attentionList) {
                        EventBus.getDefault().post(new AttentionUpdateEvent());
                    }
                });
                EventBus.getDefault().post(loginVO);
                finish();
            }
        });
    }

    /**
     * 忘记密码页重设成功后用新密码登录
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestCodeForget && resultCode == RESULT_OK && data != null) {
            // Logs in again with the phone number and password the reset page returned, an empty
            // code, and fixed loginType and accountType values.
            onLoginSuccess("2", "1", data.getStringExtra("phonenum"), data.getStringExtra("password"), "");
        }
    }

    /**
     * Every request's callback extends this class. Subclasses call super.onResult first, so the
     * controls are enabled again before any navigation.
     */
    class LoginActionListener<T> implements ActionListener<T> {

        @Override
        public void onStart() {

        }

        @Override
        public void onResult(String resultMessage, T data) {
            setLoginEnabled(true);
        }

        @Override
        public void onError(ApiException exception) {
            setLoginEnabled(true);
            // Shows the server's message when there is one, otherwise a generic failure text.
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
