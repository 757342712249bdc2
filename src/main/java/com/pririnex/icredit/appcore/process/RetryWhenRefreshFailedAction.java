/*
 * Error side effect for a failed access-token refresh in the general retry flow: it clears the
 * stored user info and token JSON, nulls the shared BaseActionImpl.token and logs with the process
 * tag.
 */
package com.pririnex.icredit.appcore.process;

import com.pririnex.icredit.appapi.utils.UserPerference;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appsdk.utils.Logger;
import com.pririnex.icredit.appsdk.utils.SdkPreference;

import rx.functions.Action1;

class RetryWhenRefreshFailedAction implements Action1<Throwable> {
    final RetryWhenHandler parent;

    RetryWhenRefreshFailedAction(RetryWhenHandler parent) {
        this.parent = parent;
    }

    @Override
    public void call(Throwable throwable) {
        UserPerference.getInstance().saveUserInfoJson("");
        SdkPreference.getInstance().saveTokenJson("");
        BaseActionImpl.token = null;
        Logger.warn(parent.process.tag + "refreshAccessToken-->retryWhen", "刷新失败");
    }
}
