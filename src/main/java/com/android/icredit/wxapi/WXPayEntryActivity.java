/*
 * Receives payment results from the WeChat SDK. handleIntent passes each result to onResp, which
 * on success posts WXPaySuccessEvent and opens the after-pay screen, otherwise shows a failure
 * toast, and finishes either way.
 */
package com.android.icredit.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.icredit.event.WXPaySuccessEvent;
import com.android.icredit.utils.ToolToast;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果页，支付结束后由微信打开（包名和类名是微信 SDK 的约定）。
 * 支付成功时通知下单的页面（WXPaySuccessEvent）并打开支付结果页，否则提示支付失败；随后关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // 不是微信带来的结果时直接关闭
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent returns the latest one when this instance is
        // reused, then dispatches it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode 0 为支付成功
        if (resp.errCode == 0) {
            EventBus.getDefault().post(new WXPaySuccessEvent());
            Intent intent = new Intent();
            // The target is named only by a string, so renaming that activity breaks this at run
            // time, not at compile time.
            intent.setClassName(this, "com.android.icredit.Pay.AfterPayActivity");
            startActivity(intent);
        } else {
            // Any non-zero errCode takes this branch.
            ToolToast.showShort("支付失败");
        }
        finish();
    }
}
