/*
 * Declares a paged search of an enterprise's outbound investments, filtered by keyword and
 * username.
 */
package com.pririnex.icredit.appcore.action.entaction;

import com.android.icredit.appmodel.result.SearchResultVO;
import com.pririnex.icredit.appcore.listener.ActionListener;

/**
 * 对外投资接口
 */
public interface EntInvestAction {

    void searchInvestments(String entId, String keyword, String username, int page, ActionListener<SearchResultVO> listener);

}
