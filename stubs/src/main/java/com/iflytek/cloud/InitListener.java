// Stand-in for the iFlytek speech SDK: told the result of starting the speech engine.
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
