/*
 * Carries the access token, token type and refresh token and can be passed between components as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order, and CREATOR
 * rebuilds instances through that constructor.
 */
package com.android.icredit.appmodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 接口令牌：getAccessToken / refreshToken 的 result，JSON 键与字段同名。
 * 请求头 Authorization 为 token_type + " " + access_token。
 */
public class TokenVO implements Parcelable {

    private String access_token;
    private String token_type;
    private String refresh_token;

    /**
     * No-argument constructor; all three fields stay null until they are filled.
     */
    public TokenVO() {
    }

    /**
     * Reads access_token, token_type and refresh_token in the order writeToParcel writes them; a
     * different order would swap the values.
     */
    protected TokenVO(Parcel in) {
        access_token = in.readString();
        token_type = in.readString();
        refresh_token = in.readString();
    }

    public static final Creator<TokenVO> CREATOR = new Creator<TokenVO>() {
        @Override
        public TokenVO createFromParcel(Parcel in) {
            return new TokenVO(in);
        }

        @Override
        public TokenVO[] newArray(int size) {
            return new TokenVO[size];
        }
    };

    public String getAccess_token() {
        return access_token;
    }

    /**
     * Only access_token has a setter, so token_type and refresh_token cannot be changed from
     * outside the class.
     */
    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(access_token);
        dest.writeString(token_type);
        dest.writeString(refresh_token);
    }
}
