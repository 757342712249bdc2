package com.pririnex.icredit.appcore.action.searchaction;

import android.content.Context;

import com.android.icredit.appmodel.enterprise.GroupVO;
import com.android.icredit.appmodel.result.SearchResultVO;
import com.android.icredit.appmodel.search.CityVO;
import com.android.icredit.appmodel.search.ParamsVO;
import com.pririnex.icredit.appcore.listener.ActionListener;

import java.util.List;

public interface PersonSearchAction {

    /**
     * 搜索人物
     *
     * @param key            输入关键字
     * @param page           分页
     * @param actionListener ActionListener
     */
    void searchPersons(String key, final CityVO cityVO, final String person_category_id, final int page, final ActionListener<SearchResultVO> actionListener);

    /**
     * 搜索的条件分类
     *
     * @param p              pid
     * @param name           name
     * @param actionListener ActionListener
     */
    void loadRegionParams(String p, final String name, final Context context, final ActionListener<List<ParamsVO>> actionListener);

    /**
     * 搜索条件的保存
     *
     * @param params         params
     * @param esParms        Parms
     * @param actionListener ActionListener
     */
    void fillGroupCounts(final List<ParamsVO> params, final List<GroupVO.ItemsBean> esParms,
                            final ActionListener<Void> actionListener);

    /**
     * 搜索的条件分类
     *
     * @param key         条件名
     * @param cityVO      地址
     * @param sort        排序
     * @param page        分页
     * @return url
     */
    String buildQueryString(final String key, final CityVO cityVO, final String sort, final int page);
}
