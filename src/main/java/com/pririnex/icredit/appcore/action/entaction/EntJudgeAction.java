/*
 * Declares fetching an enterprise's judgment documents by entId, with no paging.
 */
package com.pririnex.icredit.appcore.action.entaction;

import com.android.icredit.appmodel.enterprise.JudegVO;
import com.pririnex.icredit.appcore.listener.ActionListener;

/**
 * 裁判文书接口
 */
public interface EntJudgeAction {

    void getJudgments(String entId, ActionListener<JudegVO> listener);

}
