/*
 * Success side effect for an access-token refresh in the general retry flow: it logs with the tag,
 * stores the new access token in SdkPreference and copies it onto the shared BaseActionImpl.token.
 */
package com.pririnex.icredit.appcore.process;

import com.android.icredit.appmodel.TokenVO;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appsdk.utils.Logger;
import com.pririnex.icredit.appsdk.utils.SdkPreference;

import rx.functions.Action1;

class RetryWhenRefreshSucceededAction implements Action1<TokenVO> {
    final RetryWhenHandler parent;

    RetryWhenRefreshSucceededAction(RetryWhenHandler parent) {
        this.parent = parent;
    }

    @Override
    public void call(TokenVO tokenVO) {
        Logger.warn(parent.process.tag + "refreshAccessToken-->retryWhen", "刷新成功");
        SdkPreference.getInstance().updateAccessToken(tokenVO);
        // Only the access token is copied; every other field of the shared token keeps its value.
        BaseActionImpl.token.setAccess_token(tokenVO.getAccess_token());
    }
}
