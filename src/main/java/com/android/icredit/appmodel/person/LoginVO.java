/*
 * Carries a logged-in user's profile as twenty-seven String fields: account ids, contact details,
 * names, balance and points, social account ids, a device token, registration and login history,
 * and status flags. It is Parcelable, so the whole profile can be placed in an Intent or Bundle
 * and rebuilt on the other side. The Parcel constructor and writeToParcel both walk the fields in
 * declaration order, and that shared order is the only link between them. Adding, removing or
 * moving a field therefore means changing the declaration, the constructor and writeToParcel
 * together.
 */
package com.android.icredit.appmodel.person;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginVO implements Parcelable {



    /**
     * balance and points are Strings; a value like "12.50" needs parsing before any arithmetic,
     * and is null when unset.
     */
    private String balance;
    private String balanceId;
    private String client_type;
    /**
     * device_token and the social ids below are stored as given; nothing here checks their format
     * or emptiness.
     */
    private String device_token;
    private String email;
    private String faceimg;
    private String groupid;
    private String guid;
    private String invite_code;
    /**
     * is_active, is_comment and status are text flags, so callers choose which string values mean
     * on or off.
     */
    private String is_active;
    private String is_comment;
    private String last_login_ip;
    /**
     * Times are raw strings; parse them before comparing or formatting.
     */
    private String last_login_time;
    private String last_remind_time;
    private String name;
    private String nickname;
    private String phone;
    private String points;
    private String qqopenid;
    /**
     * regist_ip and last_login_ip are plain strings; no address format is enforced.
     */
    private String regist_ip;
    private String regist_time;
    private String sex;
    private String sinaid;
    private String status;
    private String unionid;
    /**
     * user_type and groupid are text as well, so any comparison must match the exact strings.
     */
    private String user_type;
    private String weixinid;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBalanceId() {
        return balanceId;
    }

    public void setBalanceId(String balanceId) {
        this.balanceId = balanceId;
    }

    public String getClient_type() {
        return client_type;
    }

    public void setClient_type(String client_type) {
        this.client_type = client_type;
    }

    public String getDevice_token() {
        return device_token;
    }

    public void setDevice_token(String device_token) {
        this.device_token = device_token;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFaceimg() {
        return faceimg;
    }

    public void setFaceimg(String faceimg) {
        this.faceimg = faceimg;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getIs_active() {
        return is_active;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public String getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(String is_comment) {
        this.is_comment = is_comment;
    }

    public String getLast_login_ip() {
        return last_login_ip;
    }

    public void setLast_login_ip(String last_login_ip) {
        this.last_login_ip = last_login_ip;
    }

    public String getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }

    public String getLast_remind_time() {
        return last_remind_time;
    }

    public void setLast_remind_time(String last_remind_time) {
        this.last_remind_time = last_remind_time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getQqopenid() {
        return qqopenid;
    }

    public void setQqopenid(String qqopenid) {
        this.qqopenid = qqopenid;
    }

    public String getRegist_ip() {
        return regist_ip;
    }

    public void setRegist_ip(String regist_ip) {
        this.regist_ip = regist_ip;
    }

    public String getRegist_time() {
        return regist_time;
    }

    public void setRegist_time(String regist_time) {
        this.regist_time = regist_time;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSinaid() {
        return sinaid;
    }

    public void setSinaid(String sinaid) {
        this.sinaid = sinaid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getWeixinid() {
        return weixinid;
    }

    public void setWeixinid(String weixinid) {
        this.weixinid = weixinid;
    }

    /**
     * Explicit because declaring the Parcel constructor removes Java's implicit no-argument one;
     * all fields start null.
     */
    public LoginVO(){

    }

    /**
     * Reads strings in the same sequence writeToParcel writes them. If one read were dropped, say
     * balanceId, its value would land in client_type and every later field would shift by one.
     */
    protected LoginVO(Parcel in) {
        balance = in.readString();
        balanceId = in.readString();
        client_type = in.readString();
        device_token = in.readString();
        email = in.readString();
        faceimg = in.readString();
        groupid = in.readString();
        guid = in.readString();
        invite_code = in.readString();
        is_active = in.readString();
        is_comment = in.readString();
        last_login_ip = in.readString();
        last_login_time = in.readString();
        last_remind_time = in.readString();
        name = in.readString();
        nickname = in.readString();
        phone = in.readString();
        points = in.readString();
        qqopenid = in.readString();
        regist_ip = in.readString();
        regist_time = in.readString();
        sex = in.readString();
        sinaid = in.readString();
        status = in.readString();
        unionid = in.readString();
        user_type = in.readString();
        // weixinid is read last because writeToParcel writes it last; any new field must go at the
        // same position in both methods.
        weixinid = in.readString();
    }

    /**
     * Android finds this through the public static final field named CREATOR; newArray only
     * allocates the array and leaves each slot null.
     */
    public static final Creator<LoginVO> CREATOR = new Creator<LoginVO>() {
        @Override
        public LoginVO createFromParcel(Parcel in) {
            // Delegates to the protected constructor, the only path that rebuilds a LoginVO from a
            // Parcel.
            return new LoginVO(in);
        }

        @Override
        public LoginVO[] newArray(int size) {
            return new LoginVO[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 means the parcel carries no file descriptors, which holds because every
        // field is a String.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in declaration order; writeString accepts null, so unset fields survive
        // the round trip as null.
        dest.writeString(balance);
        dest.writeString(balanceId);
        dest.writeString(client_type);
        dest.writeString(device_token);
        dest.writeString(email);
        dest.writeString(faceimg);
        dest.writeString(groupid);
        dest.writeString(guid);
        dest.writeString(invite_code);
        dest.writeString(is_active);
        dest.writeString(is_comment);
        dest.writeString(last_login_ip);
        dest.writeString(last_login_time);
        dest.writeString(last_remind_time);
        dest.writeString(name);
        dest.writeString(nickname);
        dest.writeString(phone);
        dest.writeString(points);
        dest.writeString(qqopenid);
        dest.writeString(regist_ip);
        dest.writeString(regist_time);
        dest.writeString(sex);
        dest.writeString(sinaid);
        dest.writeString(status);
        dest.writeString(unionid);
        dest.writeString(user_type);
        // This last write matches the constructor's last read, of weixinid.
        dest.writeString(weixinid);
    }
}
