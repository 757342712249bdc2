/*
 * Declares enterprise detail lookups, each delivering its result to an ActionListener.
 */
package com.pririnex.icredit.appcore.action.entaction;

import com.android.icredit.appmodel.enterprise.ClaimStatusVO;
import com.android.icredit.appmodel.result.EntIndexVO;
import com.pririnex.icredit.appcore.listener.ActionListener;

/**
 * 企业详情接口
 */
public interface EntDetailAction {

    /**
     * 获取最新企业ID
     */
    void startDelay(ActionListener<Long> listener);

    /**
     * Looks the index up by entId, while getEntIndexByKeyword below searches by keyword and type.
     */
    void getEntIndex(String entId, ActionListener<EntIndexVO> listener);

    void getEntIndexByKeyword(String keyword, String type, ActionListener<EntIndexVO> listener);

    /**
     * Addressed by srcId rather than entId, yet it returns the same EntIndexVO type.
     */
    void getEntBrief(String srcId, ActionListener<EntIndexVO> listener);

    void getEntDetail(String entId, ActionListener<EntIndexVO> listener);

    /**
     * Gives the same ClaimStatusVO that CorrectAction returns, but looks it up by id rather than
     * by name.
     */
    void getEntClaimStatus(String entId, ActionListener<ClaimStatusVO> listener);

}
