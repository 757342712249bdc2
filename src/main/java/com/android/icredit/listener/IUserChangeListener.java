/*
 * Callbacks for edits to a user's account, one per field group: name, real name with ID card,
 * postal address, phone, email binding, company details, password and backup contacts. Each passes
 * the values as plain strings, and the phone and password callbacks also pass the value being
 * replaced.
 */
package com.android.icredit.listener;

public interface IUserChangeListener {

    public void onUserNameChanged(String username);

    public void onUserInfoChanged(String realName, String idcard);

    public void onUserAddressChanged(String province, String city, String address, String postCode);

    public void onUserPhoneChanged(String mobile, String oldMobile);

    public void onUserEmailChanged(String email, String unbindEmail, String bindEmail);

    public void onUserCompanyChanged(String company, String dep, String position, String phone);

    public void onUserPasswordChanged(String oldPwd, String newPwd);

    void onUserContactChanged(String mobileBak, String email, String tel);
}
