/*
 * Holds an integer check flag and a user face image string, set and read through plain accessors
 * with no validation.
 */
package com.android.icredit.appmodel.person;

public class LoginCheckVO  {


    private int checkFlag;
    private String userFaceImg;

    public int getCheckFlag() {
        return checkFlag;
    }

    public String getUserFaceImg() {
        return userFaceImg;
    }

    public void setCheckFlag(int checkFlag) {
        this.checkFlag = checkFlag;
    }

    public void setUserFaceImg(String userFaceImg) {
        this.userFaceImg = userFaceImg;
    }
}
