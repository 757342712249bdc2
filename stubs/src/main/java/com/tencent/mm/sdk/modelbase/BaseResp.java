// Stand-in for the WeChat SDK: an answer from WeChat. WeChat is not installed here, so none
// comes.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    /**
     * 0 成功，-1 错误，-2 用户取消
     */
    public int errCode;
}
