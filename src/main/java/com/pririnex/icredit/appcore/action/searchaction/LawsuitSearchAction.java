package com.pririnex.icredit.appcore.action.searchaction;

import android.content.Context;

import com.android.icredit.appmodel.enterprise.GroupVO;
import com.android.icredit.appmodel.result.LawSuitResultVO;
import com.android.icredit.appmodel.search.ParamsVO;
import com.pririnex.icredit.appcore.listener.ActionListener;

import java.util.List;

public interface LawsuitSearchAction {
    /**
     * 加载分类数据
     *
     * @param fax pid
     * @param actionListener ActionListener
     */
    void loadProvinces(String fax, final Context context, ActionListener<List<ParamsVO>> actionListener);

    /**
     * 财务失信信息
     *
     * @param key            名字
     * @param chineseInitial 首字母
     * @param type           地址
     * @param page           分页
     * @param actionListener ActionListener
     */
    void searchLawsuits(String key, final String chineseInitial, final ParamsVO type,
                        final String sort,
                        final int page, final ActionListener<LawSuitResultVO> actionListener);

    /**
     * ItemsBean筛选esParms
     *
     * @param params         ItemsBean的数据
     * @param esParms        筛选之后的数据
     * @param actionListener ActionListener
     */
    void updateProvinceCounts(final List<ParamsVO> params, final List<GroupVO.ItemsBean> esParms,
                            final ActionListener<Void> actionListener);

    /**
     * ItemsBean筛选esParms
     *
     * @param groups         行业数据
     * @param esParms        筛选之后的数据
     * @param actionListener ActionListener
     */
    void updateGroupCounts(final List<GroupVO.ItemsBean> groups, final List<GroupVO.ItemsBean> esParms,
                            final ActionListener<Void> actionListener);

    /**
     * 搜索条件分类
     *
     * @param key            名字
     * @param chineseInitial 首字母
     * @param type           地址
     * @param page           分页
     * @return url
     */
    String buildQueryString(String key, final String chineseInitial, final ParamsVO type,
                           final String sort,
                           final int page);
}
