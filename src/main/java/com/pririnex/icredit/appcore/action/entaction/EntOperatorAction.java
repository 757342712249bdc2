/*
 * Declares a paged, keyword-filtered operator search for one enterprise, returning an
 * OperResultVO.
 */
package com.pririnex.icredit.appcore.action.entaction;

import com.android.icredit.appmodel.result.OperResultVO;
import com.pririnex.icredit.appcore.listener.ActionListener;

public interface EntOperatorAction {

    void searchOperators(String entId, String keyword, int page, ActionListener<OperResultVO> listener);

}
