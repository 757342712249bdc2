/*
 * Declares new-enterprise queries: loading filter parameters by type, and a paged search that uses
 * them.
 */
package com.pririnex.icredit.appcore.action.findaction;

import android.content.Context;

import com.android.icredit.appmodel.result.NewEntResultVO;
import com.android.icredit.appmodel.search.ParamsVO;
import com.pririnex.icredit.appcore.listener.ActionListener;

import java.util.List;

/**
 * 最新企业接口
 */
public interface NewEntAction {

    /**
     * Needs an Android Context and returns a list of ParamsVO for the given parameter type.
     */
    void getNewEntParams(String paramsType, Context context, ActionListener<List<ParamsVO>> listener);

    /**
     * Besides keyword and page, takes a multi-condition string and a docId.
     */
    void searchNewEnts(String keyword, int page, String multiCond, String docId, ActionListener<NewEntResultVO> listener);

}
