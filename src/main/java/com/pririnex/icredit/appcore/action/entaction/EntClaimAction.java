/*
 * Declares enterprise claim submissions in a short form and a detailed form, and an industry
 * lookup for a named enterprise.
 */
package com.pririnex.icredit.appcore.action.entaction;

import android.content.Context;

import com.android.icredit.appmodel.search.IndustryVO;
import com.pririnex.icredit.appcore.listener.ActionListener;

import java.util.List;

/**
 * 认领企业接口
 */
public interface EntClaimAction {

    void submitClaim(String name, String email, String phone, String wxNum, String type, ActionListener<Void> listener);

    /**
     * Takes industries as IndustryVO objects, the same type that getIndustries returns.
     */
    void submitClaimWithIndustries(String name, List<IndustryVO> industries, String type,
                                   String caseType,String location, String email,
                                   String phone, String wxNum, String price, String time, List<String> qrUrls,
                                   String projectDesc, String remark, ActionListener<Void> listener);

    /**
     * Unlike the submit calls, this one needs an Android Context as well as the enterprise name.
     */
    void getIndustries(String entName, Context context, ActionListener<List<IndustryVO>> listener);

}
