/*
 * Declares a paged, keyword-filtered search of an enterprise's dishonesty records, returning a
 * DisResultVO.
 */
package com.pririnex.icredit.appcore.action.entaction;

import com.android.icredit.appmodel.result.DisResultVO;
import com.pririnex.icredit.appcore.listener.ActionListener;

/**
 * 失信接口
 */
public interface EntDishonAction {

    void searchDishonest(String entId, String keyword, int page, ActionListener<DisResultVO> listener);

}
