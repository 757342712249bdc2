// Stand-in for the Umeng push SDK: told when the device gets a push registration id.
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onRegistered(String registrationId);
}
