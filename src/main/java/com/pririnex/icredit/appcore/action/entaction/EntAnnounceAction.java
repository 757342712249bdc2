package com.pririnex.icredit.appcore.action.entaction;

import com.android.icredit.appmodel.result.AunceResultVO;
import com.pririnex.icredit.appcore.listener.ActionListener;

/**
 * 公告接口
 */
public interface EntAnnounceAction {

    /**
     * Paged by page number.
     */
    void getAnnounces(String entId, int page, ActionListener<AunceResultVO> listener);

    /**
     * Unlike the paged form, this takes no page number.
     */
    void getAnnounces(String entId, ActionListener<AunceResultVO> listener);

}
