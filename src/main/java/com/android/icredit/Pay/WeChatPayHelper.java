/*
 * Starts an in-app WeChat payment. requestOrder first checks through isWeChatReady that WeChat is
 * installed and supports the API. It then asks the backend through VIPActionImpl.unifiedOrder for
 * a prepaid order. On success, sendPayRequest copies the order fields into a PayReq, signs them
 * with buildSign and hands the request to the WeChat SDK. Each of these steps creates and
 * registers its own IWXAPI. The single shared instance is also the SDK event handler, and its
 * onReq and onResp toasts use the Activity stored by init, so init must run before those callbacks
 * arrive.
 */
package com.android.icredit.Pay;

import android.app.Activity;
import android.widget.Toast;

import com.android.icredit.AppApplication;
import com.android.icredit.appmodel.person.WeChatOrderVO;
import com.android.icredit.listener.UnLoginListener;
import com.android.icredit.utils.CommonUtils;
import com.android.icredit.utils.MD5;
import com.android.icredit.utils.ToolToast;
import com.pririnex.icredit.appcore.actionimpl.persionimpl.VIPActionImpl;
import com.pririnex.icredit.appsdk.exception.ApiException;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WeChatPayHelper implements IWXAPIEventHandler {

    /**
     * Created lazily by getInstance; the private constructor makes callers share this one object
     * and its stored Activity.
     */
    private static WeChatPayHelper instance;
    private Activity activity;

    private WeChatPayHelper() {
    }

    public static WeChatPayHelper getInstance() {
        if (instance == null) {
            instance = new WeChatPayHelper();
        }
        return instance;
    }

    /**
     * Keeps the Activity for the callback toasts and registers the app id on an API object that is
     * then dropped.
     */
    public void init(Activity activity){
        this.activity = activity;
        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Returns at once when WeChat is unavailable, since isWeChatReady has already shown a toast.
     * Otherwise the order result arrives asynchronously, and only a success leads to
     * sendPayRequest; the local IP address and the fixed string android are sent along with id and
     * tname.
     */
    public void requestOrder(String id, String tname){
        if(!isWeChatReady())return;
        VIPActionImpl vipAction = new VIPActionImpl();
        vipAction.unifiedOrder(id, tname, CommonUtils.getLocalIpAddress(), "android", new UnLoginListener<WeChatOrderVO>(vipAction) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToolToast.showShort("创建微信订单失败，请重新支付！");
            }

            @Override
            public void onSuccess(String msg, WeChatOrderVO data) {
                super.onSuccess(msg, data);
                sendPayRequest(data);
            }
        });
    }

    /**
     * Returns false with a toast at the first failing check, and installation is checked before
     * API support, so a missing WeChat never reaches the support check.
     */
    public boolean isWeChatReady() {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(AppApplication.getInstance().getApplicationContext(), null);
        // 将该app注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        if (!msgApi.isWXAppInstalled()) {
            Toast.makeText(AppApplication.getInstance().getApplicationContext(), "没有安装微信", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!msgApi.isWXAppSupportAPI()) {
            Toast.makeText(AppApplication.getInstance().getApplicationContext(), "当前版本不支持支付功能", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    /**
     * Copies each field of the backend order result into the request and turns the timestamp into
     * text; the signature is computed last because it covers the fields set above.
     */
    private void sendPayRequest(WeChatOrderVO orderVO) {
        PayReq req = new PayReq();

         IWXAPI msgApi = WXAPIFactory.createWXAPI(AppApplication.getInstance().getApplicationContext(), null);
        WeChatOrderVO.WechatOrderItem order = orderVO.getResult();
        req.appId = order.getAppid();
        req.partnerId =order.getPartnerid();
        req.prepayId = order.getPrepayid();
        req.packageValue = order.getPackageX();
        req.nonceStr = order.getNoncestr();
        req.timeStamp = String.valueOf(order.getTimestamp());
        req.sign = buildSign(req, order.getKey());

        msgApi.sendReq(req);
    }

    /**
     * Joins the six request fields as name=value pairs separated by &, with the names in ascending
     * ASCII order, then appends key=partnerKey. The string's bytes in the platform default charset
     * go to MD5.digestToHex, and the result is uppercased. For example, appId A, nonce N, package
     * P, partner R, prepay Y, timestamp 7 and key K give
     * appid=A&noncestr=N&package=P&partnerid=R&prepayid=Y&timestamp=7&key=K. Reordering the
     * appends changes the digest.
     */
    private String buildSign(PayReq payReq, String partnerKey) {
        StringBuilder builder = new StringBuilder();
        builder.append("appid");
        builder.append('=');
        builder.append(payReq.appId);
        builder.append('&');
        builder.append("noncestr");
        builder.append('=');
        builder.append(payReq.nonceStr);
        builder.append('&');
        builder.append("package");
        builder.append('=');
        builder.append(payReq.packageValue);
        builder.append('&');
        builder.append("partnerid");
        builder.append('=');
        builder.append(payReq.partnerId);
        builder.append('&');
        builder.append("prepayid");
        builder.append('=');
        builder.append(payReq.prepayId);
        builder.append('&');
        builder.append("timestamp");
        builder.append('=');
        builder.append(payReq.timeStamp);
        builder.append('&');
        builder.append("key=");
        builder.append(partnerKey);
        String sign = MD5.digestToHex(builder.toString().getBytes());
        return sign.toUpperCase();
    }


    /**
     * Both SDK callbacks only show a short toast on the Activity given to init.
     */
    @Override
    public void onReq(BaseReq baseReq) {
        Toast.makeText(activity,"OnReq",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Toast.makeText(activity,"OnReqp",Toast.LENGTH_SHORT).show();
    }
}
