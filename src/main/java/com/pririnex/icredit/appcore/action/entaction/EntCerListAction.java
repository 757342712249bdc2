/*
 * Declares certificate queries for one enterprise: a summary, and a paged search filtered by type
 * and keyword.
 */
package com.pririnex.icredit.appcore.action.entaction;

import com.android.icredit.appmodel.result.CertifiResultVO;
import com.android.icredit.appmodel.result.SummaryResultVO;
import com.pririnex.icredit.appcore.listener.ActionListener;

/**
 * 证书接口
 */
public interface EntCerListAction {

    void getCertificateSummary(String entId, ActionListener<SummaryResultVO> listener);

    /**
     * Takes the certificate type both as a name and as an id, plus a keyword and a page number.
     */
    void searchCertificates(String entId, String certifiType, String certifiTypeId, String keyword, int page, ActionListener<CertifiResultVO> listener);

}
