/*
 * Declares a trade search by keyword, initial, category, page, date range and sort, plus a builder
 * that produces the query from the same inputs.
 */
package com.pririnex.icredit.appcore.action.searchaction;

import com.android.icredit.appmodel.enterprise.GroupVO;
import com.android.icredit.appmodel.result.SearchTradeResultVO;
import com.pririnex.icredit.appcore.listener.ActionListener;

public interface TradeSearchAction {

    /**
     * 分类的key搜索
     */
    void searchTrades(String key, final String chineseInitial, final GroupVO.ItemsBean type, final int page, final String start, final String end, final String sort, final ActionListener<SearchTradeResultVO> actionListener);

    /**
     * Takes the same arguments as searchTrades except the listener and returns a String, so the
     * query can be built without sending a request.
     */
    String buildQueryString(String key, final String chineseInitial, final GroupVO.ItemsBean type, final int page, final String start, final String end, final String sort);
}
