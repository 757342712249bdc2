/*
 * Runs the account operations of a user: login-type lookup, login, user info, logout, avatar
 * upload, SMS code sending and countdown, and changes to phone, nickname, email and password. Most
 * public methods first run local checks through the check helpers and invalid. These stop at the
 * first failing rule and report it without any network call. Requests that pass go through the
 * private request method, which supplies the current token, routes failures to RetryWhenProcess
 * and delivers results on the main thread via ActionSubscriber. Login replaces the shared token,
 * and logout clears the stored user JSON.
 */
package com.pririnex.icredit.appcore.actionimpl.persionimpl;

import android.text.TextUtils;

import com.android.icredit.appmodel.TokenVO;
import com.android.icredit.appmodel.person.LoginCheckVO;
import com.android.icredit.appmodel.person.LoginVO;
import com.android.icredit.appmodel.result.LoginResultVO;
import com.pririnex.icredit.appapi.retroapiimpl.AppApiServiceImpl;
import com.pririnex.icredit.appapi.utils.UserPerference;
import com.pririnex.icredit.appcore.action.persionaction.LoginAction;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appcore.listener.ActionListener;
import com.pririnex.icredit.appcore.process.RetryWhenProcess;
import com.pririnex.icredit.appcore.subscriber.ActionSubscriber;
import com.pririnex.icredit.appcore.utils.CommonUtils;
import com.pririnex.icredit.appsdk.exception.ApiException;
import com.pririnex.icredit.appsdk.exception.RefreshException;
import com.pririnex.icredit.appsdk.utils.SdkPreference;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 登录、用户信息、退出登录、修改头像昵称邮箱手机号密码。输入不合格时不发请求，
 * listener.onError 收到 code 100 和 LoginAction 中的提示语。
 */
public class LoginActionImpl extends BaseActionImpl {

    /**
     * A leading 1 followed by exactly ten digits, eleven in total. Spaces, a plus sign or a
     * country prefix make the match fail.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    /**
     * 查询手机号的登录方式：checkFlag 为 1 时已设置密码
     */
    public void checkLoginType(final String phone, final ActionListener<LoginCheckVO> listener) {
        // An empty or badly formed phone is reported as code 100 and no request is made.
        // listener.onStart is not called in that case.
        if (invalid(checkPhone(phone), listener)) {
            return;
        }
        final AppApiServiceImpl api = new AppApiServiceImpl();
        request("checkLoginType", api, new Func1<TokenVO, Observable<LoginCheckVO>>() {
            @Override
            public Observable<LoginCheckVO> call(TokenVO tokenVO) {
                return api.checkLoginType(tokenVO, phone);
            }
        }, listener);
    }

    /**
     * 登录：loginType 1 为短信验证码，2 为密码；accountType 1 为手机号。
     * 成功后保存服务器返回的 token，用户信息由调用方保存。
     */
    public void login(final String loginType, final String accountType, final String account, final String password,
                      final String identifyCode, final String deviceToken, final ActionListener<LoginResultVO> listener) {
        // The account is always checked as a phone number, whatever accountType is. After that,
        // loginType "1" requires an SMS code and any other value requires a non-empty password.
        // For example, loginType "2" with an empty password reports PASSWORD_EMPTY, and the code
        // is not checked.
        if (invalid(checkPhone(account), listener)
                || invalid("1".equals(loginType) ? checkCode(identifyCode) : (TextUtils.isEmpty(password) ? LoginAction.PASSWORD_EMPTY : null), listener)) {
            return;
        }
        final AppApiServiceImpl api = new AppApiServiceImpl();
        request("login", api, new Func1<TokenVO, Observable<LoginResultVO>>() {
            @Override
            public Observable<LoginResultVO> call(TokenVO tokenVO) {
                return api.login(tokenVO, loginType, accountType, account, password, identifyCode, "", "", deviceToken)
                        .doOnNext(new Action1<LoginResultVO>() {
                            @Override
                            public void call(LoginResultVO result) {
                                // doOnNext runs before observeOn, so the new token is stored in
                                // the field and in SdkPreference on the IO thread before the
                                // listener sees the result. Later requests then use it. A result
                                // without a token leaves the previous token in place.
                                if (result != null && result.getToken() != null) {
                                    token = result.getToken();
                                    SdkPreference.getInstance().saveToken(token);
                                }
                            }
                        });
            }
        }, listener);
    }

    public void getLoginInfo(final ActionListener<LoginVO> listener) {
        final AppApiServiceImpl api = new AppApiServiceImpl();
        request("getUserInfo", api, new Func1<TokenVO, Observable<LoginVO>>() {
            @Override
            public Observable<LoginVO> call(TokenVO tokenVO) {
                return api.getUserInfo(tokenVO);
            }
        }, listener);
    }

    public void logout(final ActionListener<Void> listener) {
        final AppApiServiceImpl api = new AppApiServiceImpl();
        request("loginOut", api, new Func1<TokenVO, Observable<Void>>() {
            @Override
            public Observable<Void> call(TokenVO tokenVO) {
                // The stored user JSON is cleared only when logout emits an item; an error leaves
                // it untouched.
                return api.logout(tokenVO).doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // 清除保存的登录信息，重启后为未登录
                        UserPerference.getInstance().saveUserInfoJson("");
                    }
                });
            }
        }, listener);
    }

    /**
     * 上传头像，结果为新头像的地址
     */
    public void uploadFaceImage(final String imagePath, final ActionListener<String> listener) {
        final AppApiServiceImpl api = new AppApiServiceImpl();
        request("changeFaceImg", api, new Func1<TokenVO, Observable<String>>() {
            @Override
            public Observable<String> call(TokenVO tokenVO) {
                return api.changeFaceImg(tokenVO, imagePath);
            }
        }, listener);
    }

    /**
     * 验证码倒计时：每秒发出剩余秒数，最后为 0
     */
    public void startCountdown(final int seconds, final ActionListener<Integer> listener) {
        // Ticks run on the main-thread scheduler, and the first arrives after one second. No
        // onStart is sent, and ActionSubscriber calls onFinish after the last value.
        Subscription subscription = Observable.interval(1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(seconds)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long tick) {
                        // tick counts from 0. For seconds = 3, ticks 0, 1 and 2 map to 2, 1 and 0,
                        // and take stops after the third. With seconds = 0, take completes at once
                        // and only onFinish is called.
                        return seconds - 1 - tick.intValue();
                    }
                })
                .subscribe(new ActionSubscriber<Integer>(new Action1<Integer>() {
                    @Override
                    public void call(Integer remaining) {
                        if (listener != null) {
                            listener.onResult("", remaining);
                        }
                    }
                }, listener));
        subscriptions.add(subscription);
    }

    public void sendVerifyCode(final String phone, final ActionListener<Void> listener) {
        if (invalid(checkPhone(phone), listener)) {
            return;
        }
        final AppApiServiceImpl api = new AppApiServiceImpl();
        request("sendValidateToken", api, new Func1<TokenVO, Observable<Void>>() {
            @Override
            public Observable<Void> call(TokenVO tokenVO) {
                return api.sendValidateToken(tokenVO, phone);
            }
        }, listener);
    }

    public void updatePhone(final String phone, final String code, final ActionListener<Void> listener) {
        // The phone is checked before the code, so a bad phone together with an empty code reports
        // only the phone error.
        if (invalid(checkPhone(phone), listener) || invalid(checkCode(code), listener)) {
            return;
        }
        final AppApiServiceImpl api = new AppApiServiceImpl();
        request("changeTel", api, new Func1<TokenVO, Observable<Void>>() {
            @Override
            public Observable<Void> call(TokenVO tokenVO) {
                return api.changeTel(tokenVO, phone, code);
            }
        }, listener);
    }

    /**
     * 更换已绑定的手机号：oldPhone 只用于界面，发送的是新号码和验证码
     */
    public void changePhone(String oldPhone, String newPhone, String code, ActionListener<Void> listener) {
        // Only a non-empty new number equal to the old one is caught here. Every other case,
        // including an empty newPhone, is validated by updatePhone.
        if (!TextUtils.isEmpty(newPhone) && newPhone.equals(oldPhone)) {
            invalid(LoginAction.PHONE_UNCHANGED, listener);
            return;
        }
        updatePhone(newPhone, code, listener);
    }

    public void changeNickname(String oldNickname, final String nickname, final ActionListener<Void> listener) {
        // Empty is checked first, then unchanged. A null oldNickname never matches, so any
        // non-empty nickname passes.
        if (invalid(TextUtils.isEmpty(nickname) ? LoginAction.NICKNAME_EMPTY
                : nickname.equals(oldNickname) ? LoginAction.NICKNAME_UNCHANGED : null, listener)) {
            return;
        }
        final AppApiServiceImpl api = new AppApiServiceImpl();
        request("changeNickname", api, new Func1<TokenVO, Observable<Void>>() {
            @Override
            public Observable<Void> call(TokenVO tokenVO) {
                return api.changeNickname(tokenVO, nickname);
            }
        }, listener);
    }

    public void changeEmail(String oldEmail, final String email, final ActionListener<Void> listener) {
        // Checks run in order: empty, then format via CommonUtils.isEmail, then unchanged. For
        // example, "a@b" fails the format check because the pattern needs a dot in the domain.
        if (invalid(TextUtils.isEmpty(email) ? LoginAction.EMAIL_EMPTY : !CommonUtils.isEmail(email) ? LoginAction.EMAIL_INVALID
                : email.equals(oldEmail) ? LoginAction.EMAIL_UNCHANGED : null, listener)) {
            return;
        }
        final AppApiServiceImpl api = new AppApiServiceImpl();
        request("changeEmail", api, new Func1<TokenVO, Observable<Void>>() {
            @Override
            public Observable<Void> call(TokenVO tokenVO) {
                return api.changeEmail(tokenVO, email);
            }
        }, listener);
    }

    /**
     * 已激活的用户用旧密码修改密码，账号为当前登录用户的手机号
     */
    public void submitChange(String newPwd, String newPwdConfirm, String oldPwd, ActionListener<Void> listener) {
        // The old password is checked only for emptiness and the new one for length. newPwdConfirm
        // is not compared here and goes to the server as given.
        if (invalid(TextUtils.isEmpty(oldPwd) ? LoginAction.PASSWORD_EMPTY : checkPassword(newPwd), listener)) {
            return;
        }
        // The account comes from the stored login; if nothing is stored, null is passed as the
        // account.
        LoginVO loginVO = UserPerference.getInstance().getLoginVO();
        changePassword(loginVO == null ? null : loginVO.getPhone(), newPwd, newPwdConfirm, oldPwd, null, listener);
    }

    /**
     * 未激活的用户用短信验证码设置密码
     */
    public void activateAccount(String phone, String newPwd, String newPwdConfirm, String code, ActionListener<Void> listener) {
        // The phone is not checked here. It goes to changePassword as given, with oldPwd null.
        if (invalid(checkPassword(newPwd), listener) || invalid(checkCode(code), listener)) {
            return;
        }
        changePassword(phone, newPwd, newPwdConfirm, null, code, listener);
    }

    /**
     * 未登录时用短信验证码重设密码
     */
    public void submitAccount(String phone, String newPwd, String newPwdConfirm, String code, ActionListener<Void> listener) {
        if (invalid(checkPhone(phone), listener) || invalid(checkPassword(newPwd), listener) || invalid(checkCode(code), listener)) {
            return;
        }
        changePassword(phone, newPwd, newPwdConfirm, null, code, listener);
    }

    private void changePassword(final String account, final String newPwd, final String newPwdConfirm,
                                final String oldPwd, final String code, final ActionListener<Void> listener) {
        final AppApiServiceImpl api = new AppApiServiceImpl();
        request("changePassword", api, new Func1<TokenVO, Observable<Void>>() {
            @Override
            public Observable<Void> call(TokenVO tokenVO) {
                // The callers never pass both: submitChange passes only oldPwd, while
                // activateAccount and submitAccount pass only the code.
                return api.changePassword(tokenVO, account, newPwd, newPwdConfirm, oldPwd, code);
            }
        }, listener);
    }

    private static String checkPhone(String phone) {
        // Returns null when the phone is valid, otherwise the LoginAction message. Empty and badly
        // formed get different messages.
        return TextUtils.isEmpty(phone) ? LoginAction.PHONE_EMPTY : PHONE.matcher(phone).matches() ? null : LoginAction.PHONE_INVALID;
    }

    private static String checkCode(String code) {
        return TextUtils.isEmpty(code) ? LoginAction.CODE_EMPTY : null;
    }

    private static String checkPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            return LoginAction.PASSWORD_EMPTY;
        }
        // Accepts 6 to 14 characters inclusive. A 5-character password fails and a 14-character
        // one passes.
        return password.length() < 6 || password.length() > 14 ? LoginAction.PASSWORD_LENGTH_INVALID : null;
    }

    /**
     * message 不为 null 时输入不合格：交给 listener.onError，返回 true
     */
    private static boolean invalid(String message, ActionListener<?> listener) {
        if (message == null) {
            return false;
        }
        if (listener != null) {
            // Code 100 marks a local validation failure, and onFinish is not called. With a null
            // listener the failure is silent, but the method still returns true so the caller
            // stops.
            listener.onError(new ApiException(100, message));
        }
        return true;
    }

    /**
     * 有 token 时发起请求，否则先注册；token 失效时由 RetryWhenProcess 重新获取或刷新。
     */
    private <T> void request(String tag, AppApiServiceImpl api, final Func1<TokenVO, Observable<T>> call,
                             final ActionListener<T> listener) {
        if (listener != null) {
            listener.onStart();
        }
        // The single null item defers the token check into flatMap. A resubscription by retryWhen
        // then re-reads the current token field and invokes call again with it.
        Subscription subscription = Observable.just((Object) null)
                .flatMap(new Func1<Object, Observable<T>>() {
                    @Override
                    public Observable<T> call(Object o) {
                        // A null token, an empty access token or no saved token in SdkPreference
                        // each produce a RefreshException. retryWhen hands it to RetryWhenProcess
                        // with the given tag.
                        if (token == null || TextUtils.isEmpty(token.getAccess_token()) || !SdkPreference.getInstance().hasToken()) {
                            return Observable.error(new RefreshException("Your SDK is not registered"));
                        }
                        return call.call(token);
                    }
                })
                .retryWhen(new RetryWhenProcess(tag, api))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber<T>(new Action1<T>() {
                    @Override
                    public void call(T result) {
                        if (listener != null) {
                            // observeOn delivers results on the main thread, and success always
                            // carries an empty first argument.
                            listener.onResult("", result);
                        }
                    }
                }, listener));
        subscriptions.add(subscription);
    }
}
