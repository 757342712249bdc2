/*
 * Success side effect for token registration in the job-id retry flow: it logs, persists the whole
 * new TokenVO and replaces the shared BaseActionImpl.token, which later refresh calls read.
 */
package com.pririnex.icredit.appcore.process;

import com.android.icredit.appmodel.TokenVO;
import com.pririnex.icredit.appcore.actionimpl.BaseActionImpl;
import com.pririnex.icredit.appsdk.utils.Logger;
import com.pririnex.icredit.appsdk.utils.SdkPreference;

import rx.functions.Action1;

class JobIdRegisterSucceededAction implements Action1<TokenVO> {
    final JobIdRetryHandler parent;

    JobIdRegisterSucceededAction(JobIdRetryHandler parent) {
        this.parent = parent;
    }

    @Override
    public void call(TokenVO tokenVO) {
        Logger.warn(parent.process.jobId + "registerAppById-->retryWhen", "注册成功");
        SdkPreference.getInstance().saveToken(tokenVO);
        BaseActionImpl.token = tokenVO;
    }
}
