/*
 * Declares one request for home screen data, delivered as a HomeResultVO through the listener.
 */
package com.pririnex.icredit.appcore.action.searchaction;

import com.android.icredit.appmodel.result.HomeResultVO;
import com.pririnex.icredit.appcore.listener.ActionListener;

public interface HomeAction {

    /**
     * 获取首页数据
     */
    void getHomeData(ActionListener<HomeResultVO> actionListener);
}
