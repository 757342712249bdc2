/*
 * Declares a paged tender and bid search for one enterprise, filterable by board, province, time
 * and combined conditions.
 */
package com.pririnex.icredit.appcore.action.entaction;

import com.android.icredit.appmodel.result.TradeResultVO;
import com.pririnex.icredit.appcore.listener.ActionListener;

/**
 * 招投标接口
 */
public interface EntTradeAction {

    void searchTrades(String entId, String keyword, int page, String boardType, boolean searchType, String province, String timedesc, String multiCond, ActionListener<TradeResultVO> listener);

}
