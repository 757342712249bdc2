/*
 * Declares a paged patent search for one enterprise, with type, keyword, user, multi-condition and
 * sort parameters.
 */
package com.pririnex.icredit.appcore.action.entaction;

import com.android.icredit.appmodel.result.PatentResultVO;
import com.pririnex.icredit.appcore.listener.ActionListener;

/**
 * 专利接口
 */
public interface EntPatentAction {

    /**
     * Sorting is controlled by the orderBy and sortType strings.
     */
    void searchPatents(String entId, int page, String patentType, String keyword, String username, boolean rapSearch, String multiCond, String orderBy, String sortType, ActionListener<PatentResultVO> listener);

}
