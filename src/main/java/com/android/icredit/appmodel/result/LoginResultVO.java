/*
 * Carries a user's LoginVO and a TokenVO and makes the pair Parcelable, so it can be written to
 * and rebuilt from an Android Parcel. The parcel holds userInfo then token, and the Parcel
 * constructor reads them back in that same order.
 */
package com.android.icredit.appmodel.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.icredit.appmodel.TokenVO;
import com.android.icredit.appmodel.person.LoginVO;

public class LoginResultVO implements Parcelable {

    private LoginVO userInfo;//用户信息
    private TokenVO token;

    public LoginResultVO() {

    }

    /**
     * Reads in the order writeToParcel writes; swapping either side would hand each field the
     * other's data.
     */
    protected LoginResultVO(Parcel in) {
        userInfo = in.readParcelable(LoginVO.class.getClassLoader());
        token = in.readParcelable(TokenVO.class.getClassLoader());
    }

    /**
     * Android's Parcelable contract looks up this public static CREATOR to rebuild instances;
     * newArray returns an array of nulls.
     */
    public static final Creator<LoginResultVO> CREATOR = new Creator<LoginResultVO>() {
        @Override
        public LoginResultVO createFromParcel(Parcel in) {
            return new LoginResultVO(in);
        }

        @Override
        public LoginResultVO[] newArray(int size) {
            return new LoginResultVO[size];
        }
    };

    public LoginVO getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(LoginVO userInfo) {
        this.userInfo = userInfo;
    }

    public TokenVO getToken() {
        return token;
    }

    public void setToken(TokenVO token) {
        this.token = token;
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(userInfo, flags);
        dest.writeParcelable(token, flags);
    }
}
