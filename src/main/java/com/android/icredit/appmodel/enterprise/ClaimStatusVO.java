package com.android.icredit.appmodel.enterprise;

/**
 * 企业认领状态，放在 ApiResponse 的 result 中。status 未设置时为 0。
 */
public class ClaimStatusVO {

    private int status;//认领状态

    public int getStatus() {
        return status;
    }
}
