/*
 * Receives the province list loaded for the choice page and hands it to the activity for display.
 */
package com.android.icredit.ui.entsearch;

import com.android.icredit.appmodel.search.ParamsVO;
import com.pririnex.icredit.appcore.listener.SimpleActionListener;

import java.util.List;

class ProvinceChoiceActivity$2 extends SimpleActionListener<List<ParamsVO>> {
    @Override
    public void onResult(String s,  List<ParamsVO> paramsVOList) {
        super.onResult(s,paramsVOList);
        // A null list is passed on as it is, and showProvinces then keeps the items it already
        // shows.
        activity.showProvinces(paramsVOList);
    }

    final ProvinceChoiceActivity activity;

    ProvinceChoiceActivity$2(ProvinceChoiceActivity activity) { super(); this.activity=activity; }
}
