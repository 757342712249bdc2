/*
 * Demo Alipay checkout activity. pay() builds a fixed test order string from the partner and
 * seller constants, then signs it with the RSA private key through SignUtils. It appends the
 * URL-encoded signature and sign type, and runs PayTask on a new thread. The result comes back as
 * a message to payHandler, which shows the outcome toast. If any of the three required constants
 * is empty, a warning dialog is shown instead, and its button closes the activity.
 */
package com.android.icredit.Pay;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.android.icredit.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class AliPayActivity extends FragmentActivity {
  public static final String PARTNER =
      "";
  public static final String RSA_PRIVATE =
      "";
  public static final String SELLER = "";
  public static final String RSA_PUBLIC =
      "";
  private static final int SDK_PAY_FLAG = 1;

  /**
   * Created during field initialization, so it binds to the looper of the thread constructing the
   * activity; results from the payment thread are therefore handled there.
   */
  @SuppressLint("HandlerLeak") Handler payHandler = new AliPayActivity$1(this);

  /**
   * create the order info. 创建订单信息
   */
  private String buildOrderParam(String subject, String body, String price) {
    // 签约合作者身份ID
    String orderInfo = "partner=" + "\"" + PARTNER + "\"";
    orderInfo += "&seller_id=" + "\"" + SELLER + "\"";
    orderInfo += "&out_trade_no=" + "\"" + generateOutTradeNo() + "\"";

    // 商品标题
    orderInfo += "&subject=" + "\"" + subject + "\"";

    // 商品描述
    orderInfo += "&body=" + "\"" + body + "\"";

    // 商品价格
    orderInfo += "&total_fee=" + "\"" + price + "\"";

    // 服务器异步通知页面路径
    orderInfo += "&notify_url=" + "\"" + "http://notify.msp.hk/notify.htm" + "\"";

    // 接口名称， 固定值
    orderInfo += "&service=\"mobile.securitypay.pay\"";

    // 支付类型， 固定值
    orderInfo += "&payment_type=\"1\"";

    // 参数编码， 固定值
    orderInfo += "&_input_charset=\"utf-8\"";

    // 设置未付款交易的超时时间
    orderInfo += "&it_b_pay=\"30m\"";

    // 支付完成后跳转的页面路径
    orderInfo += "&return_url=\"m.alipay.com\"";

    return orderInfo;
  }
  /**
   * Signs the exact order string; any change to it after signing would invalidate the signature.
   */
  private String signOrder(String content) {
    return SignUtils.sign(content, RSA_PRIVATE);
  }

  /**
   * get the out_trade_no for an order. 生成商户订单号
   */
  private String generateOutTradeNo() {
    // Ten digits of the current time followed by a random int, cut to 15 characters. For example,
    // ten time digits plus "123456789" give 19 characters, of which 15 are kept, including 5
    // random digits; a negative random value puts its minus sign at position 11.
    String key = new SimpleDateFormat("MMddHHmmss", Locale.getDefault()).format(new Date());
    Random r = new Random();
    key = key + r.nextInt();
    key = key.substring(0, 15);
    return key;
  }

  /**
   * get the sign type we use. 获取签名方式
   */
  private String getSignType() {
    // Appended after the signature in payInfo rather than included in the signed content.
    return "sign_type=\"RSA\"";
  }

  /**
   * show the sdk version. 显示SDK版本号
   */
  public void showSdkVersion() {
    PayTask payTask = new PayTask(this);
    String version = payTask.getVersion();
    Toast.makeText(this, version, Toast.LENGTH_SHORT).show();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ali_pay_main);
  }

  /**
   * call alipay sdk pay. 调用SDK支付
   */
  public void pay(View v) {
    // All three of PARTNER, RSA_PRIVATE and SELLER must be non-empty; RSA_PUBLIC is not checked
    // here.
    if (TextUtils.isEmpty(PARTNER) || TextUtils.isEmpty(RSA_PRIVATE) || TextUtils.isEmpty(SELLER)) {
      new AlertDialog.Builder(this).setTitle("警告")
          .setMessage("需要配置PARTNER | RSA_PRIVATE| SELLER")
          .setPositiveButton("确定", new AliPayActivity$2(this))
          .show();
      return;
    } else {
      // 订单
      String orderInfo = buildOrderParam("测试的商品", "该测试商品的详细描述", "0.01");

      // 对订单做RSA 签名
      String sign = signOrder(orderInfo);
      // UTF-8 is a charset every Java platform must support, so the catch is not expected to run.
      // If it did, the signature would be appended unencoded.
      try {
        // 对sign 做URL编码
        sign = URLEncoder.encode(sign, "UTF-8");
      } catch (UnsupportedEncodingException e1) {
        e1.printStackTrace();
      }

      // 完整的订单信息
      final String payInfo = orderInfo + "&sign=\"" + sign + "\"" + "&" + getSignType();

      // The pay call runs on a separate thread, and its result reaches the UI only through
      // payHandler.
      Runnable payRunnable = new AliPayActivity$3(this, payInfo);

      Thread payThread = new Thread(payRunnable);
      payThread.start();
    }
  }
}
