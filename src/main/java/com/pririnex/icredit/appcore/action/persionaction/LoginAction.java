/*
 * Declares the account operations: phone check, code login, logout, email binding and login,
 * registration, phone, password and profile changes, and the login-info and countdown lookups. It
 * also declares the fixed validation messages that go with them. Each operation returns nothing
 * and reports its outcome through the ActionListener argument. The listener's type parameter names
 * the payload, and Void means only success or failure is reported.
 */
package com.pririnex.icredit.appcore.action.persionaction;

import com.android.icredit.appmodel.person.LoginCheckVO;
import com.android.icredit.appmodel.person.LoginVO;
import com.android.icredit.appmodel.result.LoginResultVO;
import com.pririnex.icredit.appcore.listener.ActionListener;

/**
 * Several methods take the same clientId string, so one value identifies the user across register,
 * changeTel, changePassword, resetPassword and updateProfile.
 */
public interface LoginAction {
    /**
     * Interface fields are implicitly public static final, so these prompts are shared constants
     * that any class can read through LoginAction.
     */
    String PHONE_EMPTY = "手机号码不能为空!";
    String PHONE_INVALID = "请输入正确的号码!";
    String PHONE_UNCHANGED = "您的手机没有修改！";
    String CODE_EMPTY = "验证码不能为空!";
    String PASSWORD_EMPTY = "密码不能为空!";
    /**
     * The text gives a 6 to 14 character range, but nothing here checks it, so a length check
     * elsewhere needs the same bounds for this message to stay accurate.
     */
    String PASSWORD_LENGTH_INVALID = "密码长度应在6-14位之间";
    String EMPTY_MESSAGE = "";
    String EMAIL_EMPTY = "邮箱不能为空！";
    String EMAIL_INVALID = "邮箱格式不正确！";
    /**
     * The UNCHANGED messages pair with the email, phone and nickname fields, for input equal to
     * the current value rather than empty or malformed input.
     */
    String EMAIL_UNCHANGED = "您的邮箱没有修改！";
    String NICKNAME_EMPTY = "昵称不能为空！";
    String NICKNAME_UNCHANGED = "昵称没有修改！";

    /**
     * 验证手机号码，若已注册过判断是否是绑了邮箱
     */
    void checkLoginType(String tel, ActionListener<LoginCheckVO> actionListener);

    /**
     * 验证码登录
     */
    void login(String tel, String code, String clientId, String imei, String appVersion, String os, String sdkType, String API, ActionListener<LoginResultVO> actionListener);

    /**
     * 退出登录
     */
    void logout(ActionListener<Void> actionListener);

    /**
     * 绑定邮箱
     */
    void bindEmail(String email, String accessToken, ActionListener<Void> actionListener);

    /**
     * 邮箱登录
     */
    void verifyEmail(String email, String password, ActionListener<Void> actionListener);

    /**
     * 验证手机号是否重复
     */
    void requestCaptcha(String phone, ActionListener<String> actionListener);

    /**
     * 注册申请验证码
     */
    void sendValidateCode(String phone, ActionListener<Void> actionListener);

    /**
     * 注册
     *
     * @param code        验证码
     */
    void register(String clientId, String phone, String code, String password, ActionListener<Void> actionListener);

    /**
     * 修改手机号码
     */
    void changeTel(String clientId, String phone, ActionListener<Void> actionListener);

    /**
     * 更改密码
     */
    void changePassword(String clientId, String old_password, String new_password, ActionListener<Void> actionListener);

    /**
     * 忘记密码
     */
    void resetPassword(String clientId, String phone, String code, ActionListener<Void> actionListener);

    /**
     * 获取登录信息)
     */
    void getLoginInfo(ActionListener<LoginVO> actionListener);

    /**
     * 获取倒计时
     */
    void getCountdown(int i, ActionListener<Integer> actionListener);

    /**
     * 修改据人资料
     */
    void updateProfile(String clientId, String name, String imagePath, String sex, ActionListener<Void> actionListener);
}
