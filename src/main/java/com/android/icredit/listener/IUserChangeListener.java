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

    /**
     * 修改邮箱，由 onUserInfoChanged 完成
     */
    default void onEmailChanged(String oldEmail, String newEmail) {
        onUserInfoChanged(oldEmail, newEmail);
    }

    /**
     * 修改昵称，由 onUserPasswordChanged 完成
     */
    default void onNicknameChanged(String oldNickname, String newNickname) {
        onUserPasswordChanged(oldNickname, newNickname);
    }
}
