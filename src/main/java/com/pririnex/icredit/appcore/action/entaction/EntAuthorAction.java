package com.pririnex.icredit.appcore.action.entaction;

import com.android.icredit.appmodel.result.CopyRightVO;
import com.pririnex.icredit.appcore.listener.ActionListener;

/**
 * 著作权接口
 */
public interface EntAuthorAction {

    void loadCopyrights(String entId, String keyword, int page, ActionListener<CopyRightVO> listener);

}
