/*
 * Declares app registration, which delivers the resulting TokenVO to an ActionListener.
 */
package com.pririnex.icredit.appcore.action;

import com.android.icredit.appmodel.TokenVO;
import com.pririnex.icredit.appcore.listener.ActionListener;

/**
 * App注册行为接口
 */
public interface AppRegisterAction {

    void registerApp(ActionListener<TokenVO> listener);

}
