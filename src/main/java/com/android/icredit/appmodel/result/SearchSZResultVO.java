/*
 * Groups three judicial search results under one object: judgment documents as SenResultVO,
 * dishonest parties as DisResultVO and enforced parties as OperResultVO. Each part keeps its own
 * paging, status and message, and any part is null until its setter runs.
 */
package com.android.icredit.appmodel.result;

//司法信息搜索结果
public class SearchSZResultVO {


    private SenResultVO JudicialCaseResult;//裁判文书
    private DisResultVO ShiXinResult;//失信
    private OperResultVO ZhiXingResult;//被执行人

    public SenResultVO getJudicialCaseResult() {
        return JudicialCaseResult;
    }

    public DisResultVO getShiXinResult() {
        return ShiXinResult;
    }

    public OperResultVO getZhiXingResult() {
        return ZhiXingResult;
    }

    public void setJudicialCaseResult(SenResultVO judicialCaseResult) {
        JudicialCaseResult = judicialCaseResult;
    }

    public void setShiXinResult(DisResultVO shiXinResult) {
        ShiXinResult = shiXinResult;
    }

    public void setZhiXingResult(OperResultVO zhiXingResult) {
        ZhiXingResult = zhiXingResult;
    }
}
