/*
 * Declares paged, keyword-filtered searches for one enterprise, either across all boards or
 * limited to one board type.
 */
package com.pririnex.icredit.appcore.action.entaction;

import com.android.icredit.appmodel.result.SenResultVO;
import com.pririnex.icredit.appcore.listener.ActionListener;

public interface EntSentAction {

    void searchSentences(String entId, String keyword, int page, ActionListener<SenResultVO> listener);

    void searchSentencesByType(String entId, String keyword, int page, String boardtype, ActionListener<SenResultVO> listener);

}
