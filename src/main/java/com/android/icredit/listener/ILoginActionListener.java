/*
 * Callbacks reporting a login outcome: user details on success, a changed verification code, or an
 * error code.
 */
package com.android.icredit.listener;

public interface ILoginActionListener {
    void onLoginSuccess(String userId, String username, String mobile,
                        String vipExpireDay, String isAuth);

    void onLoginCodeChanged(String VCode);

    void onLoginError(String code);

}
