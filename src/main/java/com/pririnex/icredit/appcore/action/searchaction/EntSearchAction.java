package com.pririnex.icredit.appcore.action.searchaction;

import android.content.Context;

import com.android.icredit.appmodel.enterprise.GroupVO;
import com.android.icredit.appmodel.result.SearchResultVO;
import com.android.icredit.appmodel.search.CityVO;
import com.android.icredit.appmodel.search.IndustryVO;
import com.android.icredit.appmodel.search.MoreParamVO;
import com.android.icredit.appmodel.search.ParamsVO;
import com.pririnex.icredit.appcore.listener.ActionListener;

import java.util.List;
import java.util.Set;

/**
 * 企业搜索的动作接口
 */
public interface EntSearchAction {

    /**
     * 通用搜索以key为关键字
     *
     * @param key            关键字
     * @param type           搜索类型
     * @param page           页码
     * @param actionListener ActionListener
     */
    void searchEnterprises(final String key, final String type, final int page, final ActionListener<SearchResultVO> actionListener);

    /**
     * 搜索企业
     *
     * @param key            关键字
     * @param searchType     搜索类型
     * @param page           页码
     * @param sortBy         排序
     * @param sort           升序|降序
     * @param actionListener ActionListener
     */
    void searchEnterprisesByFilter(
            final String key,
            final String searchType,
            final List<ParamsVO> location,
            final Set<Integer> agents,
            final CityVO excludes,
            final int page, final ParamsVO tag,
            final ParamsVO scale, final ParamsVO legalstatus,
            final String sortBy, final String sort,
            final ActionListener<SearchResultVO> actionListener);

    /**
     * 地址搜索
     *
     * @param province provinceName
     * @param actionListener ActionListener
     */
    void loadCities(String province, final Context context, ActionListener<List<CityVO>> actionListener);

    /**
     * 加载省份城市
     *
     * @param actionListener ActionListener
     */
    void loadProvinces(String type, final Context context, ActionListener<List<ParamsVO>> actionListener);

    /**
     * 加载行业选择
     *
     * @param code pid
     * @param actionListener ActionListener
     */
    void loadIndustryParams(String code, final Context context, ActionListener<List<IndustryVO>> actionListener);

    /**
     * 加载更多
     *
     * @param code pid
     * @param actionListener ActionListener
     */
    void loadMoreParams(String code, final Context context, ActionListener<List<MoreParamVO>> actionListener);

    /**
     * ItemsBean筛选esParms
     *
     * @param params           ItemsBean的数据
     * @param esParms          筛选之后的数据
     * @param actionListener ActionListener
     */
    void updateItemCounts(final List<ParamsVO> params, final List<GroupVO.ItemsBean> esParms,
                            final ActionListener<Void> actionListener);

    /**
     * ItemsBean筛选esParms
     *
     * @param industries     行业数据
     * @param esParms        筛选之后的数据
     * @param actionListener ActionListener
     */
    void updateIndustryCounts(final List<IndustryVO> industries, final List<GroupVO.ItemsBean> esParms,
                                final ActionListener<Void> actionListener);


    /**
     * 搜索条件的分类选择
     *
     * @param key        搜索关键字
     * @param searchType 搜索类型
     * @return url
     */
    String buildSearchParams(
            final String key,
            final String searchType,
            final List<ParamsVO> location,
            final Set<Integer> agents,
            final CityVO excludes,
            final int page, final ParamsVO tag,
            final ParamsVO scale, final ParamsVO legalstatus,
            final String sortBy, final String sort);

    /**
     * 搜索的关键字更新建议
     *
     * @param key            首字母
     * @param actionListener ActionListener
     */
    void fetchSearchKey(String key, final ActionListener<String> actionListener);

    /**
     * param+key 的搜索
     *
     * @param parma          parma
     * @param type           地区
     * @param actionListener ActionListener
     */
    void loadRegionParams(final String parma, final String type, final Context context, final ActionListener<List<ParamsVO>> actionListener);

    /**
     * 通过type 获得 CarParamsVO
     *
     * @param type           type 具体附加类
     * @param actionListener ActionListener
     */
    void loadFilteredProvinces(final String type, final Context context, final ActionListener<List<ParamsVO>> actionListener);
}
