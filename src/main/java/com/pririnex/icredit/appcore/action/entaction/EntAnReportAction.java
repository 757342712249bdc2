/*
 * Declares fetching an enterprise's annual reports by entId, delivered to the listener as a list.
 */
package com.pririnex.icredit.appcore.action.entaction;

import com.android.icredit.appmodel.enterprise.AnReportVO;
import com.pririnex.icredit.appcore.listener.ActionListener;

import java.util.List;

/**
 * 年报接口
 */
public interface EntAnReportAction {

    void getAnReports(String entId, ActionListener<List<AnReportVO>> listener);

}
