/*
 * Callbacks for selecting or removing an investment entry by position, and for reading the
 * enterprise name and its partner list.
 */
package com.android.icredit.listener;

import com.android.icredit.appmodel.enterprise.PartnerVO;

import java.util.List;

public interface IEntIvestListener {
    void onInvestSelected(int position);

    void onInvestRemoved(int position);

    String getEnterpriseName();

    // 对外投资
    List<PartnerVO> getPartners();
}
