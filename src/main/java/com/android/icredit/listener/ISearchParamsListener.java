/*
 * Supplies three lists of search filter data, general parameters, industries and further
 * parameters, each as its own value-object type.
 */
package com.android.icredit.listener;

import com.android.icredit.appmodel.search.IndustryVO;
import com.android.icredit.appmodel.search.MoreParamVO;
import com.android.icredit.appmodel.search.ParamsVO;

import java.util.List;

public interface ISearchParamsListener {
    public List<ParamsVO> getParamsList();

    public List<IndustryVO> getIndustries();

    public List<MoreParamVO> getMoreParams();
}
