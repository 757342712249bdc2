/*
 * Declares one share request built entirely from string fields, with the resulting ShareVO passed
 * to an ActionListener.
 */
package com.pririnex.icredit.appcore.action;

import com.android.icredit.appmodel.result.ShareVO;
import com.pririnex.icredit.appcore.listener.ActionListener;

/**
 * 分享接口
 */
public interface ShareAction {

    void share(String srcId, String source, String imgUrl, String title, String destUrl, String qrUrl, String shareKey, String shareMsg, ActionListener<ShareVO> listener);

}
