/*
 * Screen shown after a payment, driven by the order number, order type, pay type and points kept
 * in the PayStatusSaveHelper singleton. initView styles the title bar and colors the tip text.
 * initData sets the order number, the title, the button label and the image for a VIP, recharge or
 * report order, then asks the server for the order status. The callback then calls showOrderInfo.
 * The activity is registered with EventBus from initLayout until onDestroy, so network-change
 * events rerun initData.
 */
package com.android.icredit.Pay;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.icredit.AppApplication;
import com.android.icredit.R;
import com.android.icredit.appmodel.person.CheckOrderVO;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.event.NetConnectChangedEvent;
import com.pririnex.icredit.appcore.actionimpl.persionimpl.VIPActionImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AfterPayActivity extends BaseActivity {
  @Bind(R.id.common_back_title) ImageView commonBackTitle;
  @Bind(R.id.common_title_tv) TextView commonTitleTv;
  @Bind(R.id.attention_operator_tv) TextView attentionOperatorTv;
  @Bind(R.id.title_common_container) LinearLayout titleCommonContainer;
  @Bind(R.id.pay_order_tip) TextView payOrderTip;
  @Bind(R.id.pay_success_order) TextView paySuccessOrder;
  @Bind(R.id.pay_success_remark) TextView paySuccessRemark;
  @Bind(R.id.pay_success_money) TextView paySuccessMoney;
  @Bind(R.id.pay_success_check) TextView paySuccessCheck;
  @Bind(R.id.after_pay_img) ImageView afterPayImg;
  @Bind(R.id.pay_success_check_container) View paySuccessCheckContainer;
  @Bind(R.id.no_access_container) View noAccessContainer;
  @Bind(R.id.title_line) View titleLine;

  /**
   * Registration is paired with the unregister in onDestroy; registering twice on the same
   * instance would make EventBus throw.
   */
  @Override protected void initLayout() {
    EventBus.getDefault().register(this);
  }

  @Override protected int getLayoutResId() {
    return R.layout.activity_after_pay;
  }

  @Override protected void initView() {
    attentionOperatorTv.setVisibility(View.INVISIBLE);
    titleCommonContainer.setBackgroundColor(getResources().getColor(R.color.pay_title_background));
    titleLine.setVisibility(View.GONE);
    SpannableString spanText =
        new SpannableString(getResources().getString(R.string.pay_tips));
    // Splits the tip string at index 29: characters before it get the first color and the rest get
    // the second. A pay_tips string shorter than 29 characters would make setSpan throw.
    spanText.setSpan(new ForegroundColorSpan(0xffa9a9a9), 0, 29,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spanText.setSpan(new ForegroundColorSpan(0xfffdca98), 29, spanText.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    payOrderTip.setText(spanText);
  }

  /**
   * Also runs again on each network-change event, so it must stay safe to repeat: the visibilities
   * and texts are simply reset, and a new order check is sent each time.
   */
  @Override protected void initData() {
    if (!checkNetwork()) {
      noAccessContainer.setVisibility(View.VISIBLE);
    } else {
      noAccessContainer.setVisibility(View.GONE);
    }
    // The order number comes from the shared helper, not from an intent, so the helper must be
    // filled in before this screen opens.
    paySuccessOrder.setText("订单号： " + PayStatusSaveHelper.getInstance().getOrderNo());
    // VIP and recharge orders refresh the login state after the order; report orders do not. An
    // order type that matches none of the three leaves the title, button label and image
    // unchanged.
    if (PayStatusSaveHelper.ORDER_TYPE_VIP.equals(PayStatusSaveHelper.getInstance().getOrderType())) {
      // VIP
      AppApplication.getInstance().refreshLogin();
      commonTitleTv.setText(getResources().getString(R.string.pay_for_vip_title));
      paySuccessCheck.setText(" 会员中心");
      afterPayImg.setImageResource(R.drawable.purchase_vip_success);
    } else if (PayStatusSaveHelper.ORDER_TYPE_RECHARGE.equals(PayStatusSaveHelper.getInstance().getOrderType())) {
      // recharge
      commonTitleTv.setText(getResources().getString(R.string.pay_for_recharge_title));
      paySuccessCheck.setText(" 返回个人中心");
      afterPayImg.setImageResource(R.drawable.recharge_success);
      AppApplication.getInstance().refreshLogin();
    } else if (PayStatusSaveHelper.ORDER_TYPE_REPORT.equals(PayStatusSaveHelper.getInstance().getOrderType())) {
      // report
      commonTitleTv.setText(getResources().getString(R.string.pay_for_report_title));
      paySuccessCheck.setText(" 点击查看订单");
      afterPayImg.setImageResource(R.drawable.pay_success);
    }
    commonTitleTv.setTextColor(getResources().getColor(R.color.common_white));
    checkOrder();
  }

  @OnClick(R.id.pay_success_check_container)
  public void onCheckClick() {
    // VIP and recharge orders just close this screen. Report orders open the person-order page by
    // class name. Any other order type does nothing.
    if (PayStatusSaveHelper.ORDER_TYPE_VIP.equals(PayStatusSaveHelper.getInstance().getOrderType())) {
      // vip
      finish();
    } else if (PayStatusSaveHelper.ORDER_TYPE_RECHARGE.equals(PayStatusSaveHelper.getInstance().getOrderType())) {
      //recharge
      finish();
    } else if (PayStatusSaveHelper.ORDER_TYPE_REPORT.equals(PayStatusSaveHelper.getInstance().getOrderType())) {
      // report
      startPageNoResult("com.android.icredit.ui.person.PersonOrderActivity");
    }
  }

  @OnClick(R.id.common_back_title) public void onClick() {
    onBackPressed();
  }

  @Override protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills the @Bind fields through the generated binder and attaches its click listeners; the
    // fields stay null until this runs.
    ButterKnife.bind(this);
  }

  @Override protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * Each network-change event repeats the whole initData pass, including another server order
   * check.
   */
  @Subscribe
  public void onEventMainThread(NetConnectChangedEvent event) {
    initData();
  }

  /**
   * Called from the order-check callback. For points payments, the amount and remark come from the
   * saved helper and the response body is ignored. Otherwise both come from the server result; for
   * example, an order total of 9.9 shows as "¥9.9".
   */
  final void showOrderInfo(CheckOrderVO checkOrderVO) {
    if (PayStatusSaveHelper.PAY_TYPE_POINTS.equals(PayStatusSaveHelper.getInstance().getPayType())) {
      // integral pay
      paySuccessMoney.setText(PayStatusSaveHelper.getInstance().getPoints() + "积分");
      paySuccessRemark.setText(PayStatusSaveHelper.getInstance().getRemark());
    } else {
      paySuccessMoney.setText("¥" + checkOrderVO.getResult().getOrderTotal());
      paySuccessRemark.setText(checkOrderVO.getResult().getMessage());
    }
  }

  /**
   * Sends the saved order number to the server, passing the same action instance to the callback
   * so its base listener can deal with a logged-out response.
   */
  private void checkOrder() {
    VIPActionImpl vipAction = new VIPActionImpl();
    vipAction.checkOrderStatus(PayStatusSaveHelper.getInstance().getOrderNo(),
        new AfterPayActivity$1(this, vipAction));
  }
}
