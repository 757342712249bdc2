/*
 * Declares error-correction requests: a claim-status lookup by enterprise name and a submission of
 * correction details.
 */
package com.pririnex.icredit.appcore.action.entaction;

import com.android.icredit.appmodel.enterprise.ClaimStatusVO;
import com.pririnex.icredit.appcore.listener.ActionListener;

import java.util.List;
import java.util.Set;

/**
 * 纠错接口
 */
public interface CorrectAction {

    /**
     * 获取认领状态
     * @param name 企业名称
     */
    void getClaimStatus(String name, ActionListener<ClaimStatusVO> listener);

    /**
     * typeId is a Set, so each correction type appears at most once in a call.
     */
    void submit(Set<Integer> typeId, String uniId, String key, String name, String desc, List<String> imgUrls, ActionListener<Void> listener);

}
