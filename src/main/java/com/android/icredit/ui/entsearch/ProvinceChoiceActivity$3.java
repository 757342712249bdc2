/*
 * Turns a tap on a province row into a deep search. It reads the tapped item, opens the deep
 * search page with the search keyword and that province's value, then closes the choice page.
 */
package com.android.icredit.ui.entsearch;

import android.view.View;
import android.widget.AdapterView;

import com.android.icredit.appmodel.search.ParamsVO;

import java.util.HashMap;
import java.util.Map;

class ProvinceChoiceActivity$3 implements AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        ParamsVO provinceVo=(ParamsVO)adapterView.getItemAtPosition(i);
        // If the adapter gives no item for the position, the tap does nothing.
        if(provinceVo!=null){
            //打开新的Activity，传递查询关键字和选择的省份
            Map<String,String> params=new HashMap<String,String>();
            params.put("searchkey",activity.searchKey);
            params.put("province",provinceVo.getItemValue1());
            activity.startPageWithParams("com.android.icredit.ui.entsearch.EntDeepSearchActivity",params);
            // Finishing here means that going back from the deep search page skips this page.
            activity.finish();
        }
    }

    final ProvinceChoiceActivity activity;

    ProvinceChoiceActivity$3(ProvinceChoiceActivity activity) { super(); this.activity=activity; }
}
