/*
 * Recharge screen. It shows the user's balance, loads preset amounts from the server, and offers a
 * custom amount field plus two payment ways. initData also reruns on every network-change event,
 * either redrawing and reloading everything or showing the no-access view when offline. Confirming
 * reads the amount and maps the selected pay-way position to a type code before sending an order.
 * The order result stores the pay status and then starts Alipay, starts WeChat, or deducts the
 * balance, and a WeChat success event closes the screen.
 */
package com.android.icredit.ui.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.icredit.AppApplication;
import com.android.icredit.Pay.AliPayHelper;
import com.android.icredit.Pay.PayStatusSaveHelper;
import com.android.icredit.Pay.WeChatPayHelper;
import com.android.icredit.R;
import com.android.icredit.appmodel.person.PersonOrderVO;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.event.WXPaySuccessEvent;
import com.android.icredit.utils.CommonUtils;
import com.android.icredit.view.PayOptionLinearLayout;
import com.android.icredit.view.SelectedLinearLayout;
import com.pririnex.icredit.appcore.actionimpl.persionimpl.VIPActionImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ReChargeActivity extends BaseActivity {

    @Bind(R.id.common_back_title)
    ImageView commonBackTitle;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    @Bind(R.id.attention_operator_tv)
    TextView attentionOperatorTv;
    @Bind(R.id.select_title_tv)
    TextView selectTitleTv;
    @Bind(R.id.select_container)
    LinearLayout selectContainer;
    /**
     * Holds the pay-way items, and its selected position decides the pay type code sent with the
     * order.
     */
    @Bind(R.id.pay_way_container)
    SelectedLinearLayout purchaseOrderContainer;
    @Bind(R.id.confirm_btn)
    TextView confirmBtn;

    @Bind(R.id.self_input_edit)
    EditText selfInputEdit;

    /**
     * Preset amounts filled from the server response; its total is used when the custom edit is
     * not selected.
     */
    @Bind(R.id.pay_option_container)
    PayOptionLinearLayout payOptionContainer;

    @Bind(R.id.rest_tv)
    TextView restTv;

    @Bind(R.id.no_access_container)
    RelativeLayout noAccessContainer;


    @Override
    protected void initLayout() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initView() {
        commonTitleTv.setText("充值");
        attentionOperatorTv.setVisibility(View.GONE);
        commonBackTitle.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initData() {
        // When offline, the no-access view is shown and nothing else is loaded; a later
        // NetConnectChangedEvent runs this method again.
        if (!CommonUtils.isNetworkAvailable(this)) {
            noAccessContainer.setVisibility(View.VISIBLE);
            return;
        }
        noAccessContainer.setVisibility(View.GONE);

        // Falls back to zero when there is no login or no balance; otherwise the balance string
        // follows the currency sign unchanged, e.g. 12.5 is shown as ¥12.5.
        String rest = "¥0.00";
        if (AppApplication.getInstance().getLoginVO() != null) {
            if (AppApplication.getInstance().getLoginVO().getBalance() != null)
                rest = "¥" + AppApplication.getInstance().getLoginVO().getBalance();
        }

        restTv.setText(rest);
        // These steps repeat on each call; setupPayWays calls removeAllItems before adding its two
        // items.
        selfInputEdit.setOnEditorActionListener(new ReChargeActivity$1(this));
        loadPaymentOptions();
        setupPayWays();
    }

    /**
     * Uses the custom amount only when the edit is marked selected and not empty, and otherwise
     * the preset total. It returns null when neither has a value, which submitRecharge reports as
     * no amount chosen.
     */
    public String getInputMoney() {
        if (selfInputEdit.isSelected() && !TextUtils.isEmpty(selfInputEdit.getText().toString())) {
            return selfInputEdit.getText().toString();
        }

        if (!TextUtils.isEmpty(payOptionContainer.getTotalMoney())) {
            return payOptionContainer.getTotalMoney();
        }

        return null;
    }

    @OnClick(R.id.common_back_title)
    public void onClick() {
        onBackPressed();
    }

    @OnClick({R.id.confirm_btn, R.id.self_input_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                submitRecharge();
                break;
            // Tapping the edit first clears the preset selection and the confirm label's amount,
            // then marks the edit selected so getInputMoney reads it.
            case R.id.self_input_edit:
                resetInputState();
                selfInputEdit.setSelected(true);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The subscriber is registered before the base onCreate runs, and onDestroy unregisters it
        // so the bus stops delivering to this activity.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event) {
        // Each network change reruns initData, so regaining a connection hides the no-access view
        // and reloads the data.
        initData();
    }

    @Subscribe
    public void onEventMainThread(WXPaySuccessEvent event) {
        finish();
    }

    private void loadPaymentOptions() {
        final VIPActionImpl serviceAction = new VIPActionImpl();
        // The action instance is also handed to the callback, whose UnLoginListener base takes it
        // in its constructor.
        serviceAction.getParamList("CompanyMenu", new ReChargeActivity$2(this, serviceAction));
    }

    /**
     * Item order fixes the positions that submitRecharge maps to pay types: Alipay at position 0
     * gives type 1, and WeChat at position 1 gives type 2.
     */
    private void setupPayWays() {
        purchaseOrderContainer.removeAllItems();
        purchaseOrderContainer.setTitleText("支付方式");
        View alipay = getLayoutInflater().inflate(R.layout.item_pay_way, null);
        alipay.setBackgroundResource(R.drawable.selector_common_click);
        ((ImageView) alipay.findViewById(R.id.pay_way_img)).setImageResource(R.drawable.alipay);
        ((TextView) alipay.findViewById(R.id.pay_way_name)).setText("支付宝");
        purchaseOrderContainer.addItem(alipay, R.dimen.pay_line_margin_left);

        View wechat = getLayoutInflater().inflate(R.layout.item_pay_way, null);
        wechat.setBackgroundResource(R.drawable.selector_common_click);
        ((ImageView) wechat.findViewById(R.id.pay_way_img)).setImageResource(R.drawable.wei_pay);
        ((TextView) wechat.findViewById(R.id.pay_way_name)).setText("微信支付");
        purchaseOrderContainer.addItem(wechat, false);
    }

    /**
     * Clears both amount sources and the amount in the confirm label, so no amount is chosen until
     * a preset is picked or the edit is marked selected again.
     */
    private void resetInputState() {
        selfInputEdit.setSelected(false);
        selfInputEdit.clearFocus();

        payOptionContainer.clearSelection();

        updateConfirmText(null);
    }

    /**
     * 提交充值的金额信息
     */
    private void submitRecharge() {
        String price = getInputMoney();
        if (TextUtils.isEmpty(price)) {
            showToastMessage("请选择充值金额");
            return;
        }

        // -1 means no pay way is selected.
        int payWay = purchaseOrderContainer.getSelectedPosition();
        if (payWay == -1) {
            showToastMessage("请选择支付方式");
            return;
        }

        // Positions 0 to 3 map to type codes 1 to 4; any other position leaves the type empty.
        String PayType = "";
        if (payWay == 0)
            PayType = "1";
        else if (1 == payWay)
            PayType = "2";
        else if (2 == payWay)
            PayType = "3";
        else if (3 == payWay)
            PayType = "4";

        // The callback shows loading when the request starts and passes the server's order to
        // handleOrderResult.
        VIPActionImpl vipActionImpl = new VIPActionImpl();
        vipActionImpl.addOrder("3", PayType, "1", "3", AppApplication.getInstance().getLoginVO().getPhone(),
                "", "3", AppApplication.getInstance().getLoginVO().getBalanceId(), price, new ReChargeActivity$3(this, vipActionImpl));
    }

    /**
     * A null result means no order was created, and the server message is shown. Otherwise the
     * order id, pay type, paying status and order type are saved before any payment helper starts.
     */
    final void handleOrderResult(PersonOrderVO result) {
        if (result.getResult() == null) {
            showToastMessage(result.getMessage());
        } else {
            PayStatusSaveHelper.getInstance().setOrderId(result.getResult().getOrderId());
            PayStatusSaveHelper.getInstance().setPayType(result.getResult().getPayType());
            PayStatusSaveHelper.getInstance().setPayStatus(PayStatusSaveHelper.STATUS_PAYING);
            PayStatusSaveHelper.getInstance().setPayFrom(PayStatusSaveHelper.ORDER_TYPE_RECHARGE);

            PersonOrderVO.OrderResult orderResult = result.getResult();
            // The branch is chosen from the pay type in the server's result, not from the local
            // selection.
            if ("1".equals(orderResult.getPayType())) {
                String PayMoney = orderResult.getTotalAmt();
                String orderNum = orderResult.getOrderId();
                String orderName = orderResult.getGoodsName();
                AliPayHelper.getInstance().pay(this, orderName, orderName, PayMoney, orderNum);
            } else if ("2".equals(orderResult.getPayType())) {
                WeChatPayHelper.getInstance().requestOrder(result.getResult().getOrderId(), result.getResult().getGoodsName());
            } else if ("3".equals(orderResult.getPayType())) {
                // 支付方式 "3" 此处不做处理
            } else if ("4".equals(orderResult.getPayType())) {
                // 余额支付
                showToastMessage("余额支付成功");
                // Balance and total are parsed as whole numbers; e.g. a balance of 100 and a total
                // of 30 store 70 in the login object.
                int rest = Integer.parseInt(AppApplication.getInstance().getLoginVO().getBalance());
                int bill = Integer.parseInt(orderResult.getTotalAmt());
                AppApplication.getInstance().getLoginVO().setBalance(String.valueOf(rest - bill));
                finish();
            }
        }
    }

    /**
     * Null restores the plain label; a value such as 50 is appended to the label as the amount to
     * be credited.
     */
    final void updateConfirmText(String value) {
        if (value == null) {
            confirmBtn.setText("立即充值");
        } else {
            confirmBtn.setText("立即充值(到账" + value + "元)");
        }
    }

    /**
     * Opens the VIP record page by class name without waiting for a result.
     */
    @OnClick(R.id.reset_money_container)
    public void onRestClick() {
        startPageNoResult("com.android.icredit.ui.person.VipRecordNewActivity");
    }
}
