/*
 * Confirmation and payment screen for buying one or more reports. initLayout reads the goods id,
 * notes text, order JSON and unit price and points from the launching Intent, and derives totals
 * from the number of order items. initData then builds the four payment-method rows, the price
 * label, the email field and the expandable report list. Confirming validates input and sends an
 * order request, and handleOrderResult acts on the returned pay type. EventBus events, registered
 * from onCreate to onDestroy, rebuild the screen on network change, recompute totals when the
 * report selection changes, and close the page after a WeChat payment succeeds.
 */
package com.android.icredit.ui.enterpirse;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.icredit.AppApplication;
import com.android.icredit.Pay.AliPayHelper;
import com.android.icredit.Pay.PayStatusSaveHelper;
import com.android.icredit.Pay.WeChatPayHelper;
import com.android.icredit.R;
import com.android.icredit.adapter.PayExpandableListAdapter;
import com.android.icredit.appmodel.person.PersonOrderVO;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.event.ReportSelectedChangeEvent;
import com.android.icredit.event.WXPaySuccessEvent;
import com.android.icredit.listener.UnLoginListener;
import com.android.icredit.utils.CommonUtils;
import com.android.icredit.view.NetOrDataStatusLinearLayout;
import com.android.icredit.view.OrderRemarkDialog;
import com.android.icredit.view.SelectedLinearLayout;
import com.android.icredit.view.SendEmailDialog;
import com.pririnex.icredit.appcore.actionimpl.persionimpl.VIPActionImpl;
import com.pririnex.icredit.appsdk.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 报告购买确认支付页
 */
public class PurchaseReportPayActivity extends BaseActivity {
    @Bind(R.id.common_back_title)
    ImageView commonBackTitle;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    @Bind(R.id.attention_operator_tv)
    TextView attentionOperatorTv;
    @Bind(R.id.report_purchase_listview)
    ExpandableListView reportPurchaseListview;
    @Bind(R.id.pay_price_tv)
    TextView payPriceTv;
    /**
     * Holds the payment rows. Its selected position, 0 to 3 or -1 when none is chosen, maps to pay
     * types 1 to 4 in submitOrder and decides between yuan and points in the price label.
     */
    @Bind(R.id.pay_way_container)
    SelectedLinearLayout purchaseOrderContainer;
    @Bind(R.id.email_tv)
    EditText emailTv;

    private PayExpandableListAdapter adapter;
    private String email;

    /**
     * uniqueId and companyName come from the Intent and are only passed on to the investment-info
     * page opened from the list's recommend link.
     */
    String uniqueId;
    String companyName;
    /**
     * Raw order array text, sent unchanged with addOrder and reparsed into orderItems whenever it
     * changes.
     */
    String orderJson;

    /**
     * Read from the hasInvest extra; it decides whether the adapter shows its recommend entry.
     */
    private boolean hasInvested = false;

    private String remark;

    private String goodId;
    /**
     * Its length is the quantity: it multiplies the unit price and points and is sent as the order
     * count.
     */
    private JSONArray orderItems;
    /**
     * totalPoints and totalPrice are strings of unit value times item count. For example, unit
     * price 10 with 3 items gives "30.0", and unit points "5" with 3 items gives "15".
     */
    String totalPoints;
    String totalPrice;

    private float unitPrice;
    private String unitPoints;


    // 订单须知
    private OrderRemarkDialog.Builder remarkDialogBuilder;
    private OrderRemarkDialog remarkDialog;

    // 发送邮件
    private SendEmailDialog.Builder emailDialogBuilder;
    private SendEmailDialog emailDialog;

    /**
     * Found with findViewById in initData rather than bound. It switches between the no-network
     * state and the page content.
     */
    private NetOrDataStatusLinearLayout statusLayout;

    /**
     * Gives the list an explicit pixel height after each expand or collapse. The height is a 40dp
     * header, plus the children times the item-height dimension when group 0 is open, plus the
     * divider height times (children minus one).
     */
    private void resizeListView(ExpandableListView expandableListView) {

        BaseExpandableListAdapter mListAdapter = (BaseExpandableListAdapter) expandableListView.getExpandableListAdapter();
        View groupItem = mListAdapter.getGroupView(0, false, null, expandableListView);
        groupItem.measure(0, 0);
        // Only the first group is taken into account: its header plus, when expanded, its children
        int totalHeight = CommonUtils.dpToPx(this, 40);
        if (expandableListView.isGroupExpanded(0)) {
            totalHeight += mListAdapter.getChildrenCount(0) * getResources().getDimension(R.dimen.pay_activity_item_height);
        }
        ViewGroup.LayoutParams params = expandableListView.getLayoutParams();

        // Worked example at 3x density: 40dp is 120px; 3 children of 48px add 144; two 2px
        // dividers add 4, giving 268.
        int height = totalHeight
                + (expandableListView.getDividerHeight() * (mListAdapter
                .getChildrenCount(0) - 1));

        // The height is written into the existing LayoutParams and then set back, and
        // requestLayout makes it take effect.
        params.height = height;
        expandableListView.setLayoutParams(params);
        expandableListView.requestLayout();
    }

    /**
     * A null result means no order was created, so only the server message is shown. Otherwise the
     * order id, pay type and source are stored in the PayStatusSaveHelper singleton before any
     * payment step runs.
     */
    private void handleOrderResult(PersonOrderVO vo) {
        if (vo.getResult() == null) {
            showToastMessage(vo.getMessage());
        } else {
            PayStatusSaveHelper.getInstance().setOrderId(vo.getResult().getOrderId());
            PayStatusSaveHelper.getInstance().setPayType(vo.getResult().getPayType());
            PayStatusSaveHelper.getInstance().setPayFrom(PayStatusSaveHelper.FROM_REPORT);
            // 使用返回的订单数据进行支付操作
            PersonOrderVO.OrderResult result = vo.getResult();
            // 1为支付宝支付，2为微信支付,3为积分支付,4为余额支付
            if ("1".equals(result.getPayType())) {
                // 使用支付宝支付
                String subject = result.getGoodsName();
                String total_fee = result.getTotalAmt();
                String out_trade_no = result.getOrderId();
                // The goods name fills both text arguments, the total amount is the fee and the
                // order id is the trade number.
                AliPayHelper.getInstance().pay(this,subject,subject,total_fee,out_trade_no);
            } else if ("2".equals(result.getPayType())) {
                // 使用微信支付
                WeChatPayHelper.getInstance().requestOrder(vo.getResult().getOrderId(), vo.getResult().getGoodsName());
            } else if ("3".equals(result.getPayType())) {
                // 积分支付
                showToastMessage("积分支付成功");
                // Points payment counts as complete once the order returns. The login is
                // refreshed, the after-pay page opens, total points and the message are stored,
                // and this page finishes.
                AppApplication.getInstance().refreshLogin();
                startPageNoResult("com.android.icredit.Pay.AfterPayActivity");
                PayStatusSaveHelper.getInstance().setTotalPoint(result.getTotalPoint());
                PayStatusSaveHelper.getInstance().setMessage(result.getMessage());
                finish();
            } else if ("4".equals(result.getPayType())) {
                // 余额支付成功
                showToastMessage("余额支付成功");

                // The cached balance is reduced locally by the order amount before refreshLogin;
                // for example, a balance of "100" and a total of "30" leaves "70.0".
                float balanceNum = Float.parseFloat(AppApplication.getInstance().getLoginVO().getBalance());
                float currentBalance = Float.parseFloat(result.getTotalAmt());
                float balance = balanceNum - currentBalance;

                AppApplication.getInstance().getLoginVO().setBalance(String.valueOf(balance));
                AppApplication.getInstance().refreshLogin();
                startPageNoResult("com.android.icredit.Pay.AfterPayActivity");
                finish();
            }
        }
    }

    /**
     * Builds a new adapter on every call, so a call after a selection change replaces the list
     * contents. expandGroup(0) at the end fires the expand listener, which sets the first height.
     */
    private void initReportList() {
        adapter = new PayExpandableListAdapter(this);
        adapter.setPrice(String.valueOf(unitPrice));
        adapter.setData(orderItems);
        adapter.setShowRecommend(hasInvested);
        // Opens the investment-info page with the company id, name and the current order JSON.
        adapter.setRecommendClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("unique", uniqueId);
                intent.putExtra("companyName", companyName);
                intent.putExtra("order", orderJson);
                startIntent("com.android.icredit.ui.enterpirse.EntInvestInfoActivity", intent);
            }
        });
        reportPurchaseListview.setAdapter(adapter);
        reportPurchaseListview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                resizeListView(reportPurchaseListview);
            }
        });

        reportPurchaseListview.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                resizeListView(reportPurchaseListview);
            }
        });
        reportPurchaseListview.expandGroup(0);
    }

    /**
     * Rows are added in a fixed order: Alipay, WeChat, points, balance. submitOrder and the price
     * listener depend on that order, with position 2 meaning points. removeAllItems first stops
     * repeated initData calls, such as after a network change, from duplicating rows.
     */
    private void initPayWays() {
        purchaseOrderContainer.removeAllItems();
        purchaseOrderContainer.setTitleText("支付方式");
        View item = getLayoutInflater().inflate(R.layout.item_pay_way, null);
        ((ImageView) item.findViewById(R.id.pay_way_img)).setImageResource(R.drawable.alipay);
        ((TextView) item.findViewById(R.id.pay_way_name)).setText("支付宝");
        purchaseOrderContainer.addItem(item, R.dimen.pay_line_margin_left);


        item = getLayoutInflater().inflate(R.layout.item_pay_way, null);
        ((ImageView) item.findViewById(R.id.pay_way_img)).setImageResource(R.drawable.wei_pay);
        ((TextView) item.findViewById(R.id.pay_way_name)).setText("微信支付");
        purchaseOrderContainer.addItem(item, R.dimen.pay_line_margin_left);

        item = getLayoutInflater().inflate(R.layout.item_pay_way, null);
        ((ImageView) item.findViewById(R.id.pay_way_img)).setImageResource(R.drawable.point_pay);
        ((TextView) item.findViewById(R.id.pay_way_name)).setText("积分支付");
        // The available-points and available-balance hints appear only when a login object exists.
        if (AppApplication.getInstance().getLoginVO() != null) {
            String points = AppApplication.getInstance().getLoginVO().getPoints();
            ((TextView) item.findViewById(R.id.pay_way_rest)).setText("(" + points + "积分可用)");
            ((TextView) item.findViewById(R.id.pay_way_rest)).setVisibility(View.VISIBLE);
        }
        purchaseOrderContainer.addItem(item, R.dimen.pay_line_margin_left);
        item = getLayoutInflater().inflate(R.layout.item_pay_way, null);
        ((ImageView) item.findViewById(R.id.pay_way_img)).setImageResource(R.drawable.rest_pay);
        if (AppApplication.getInstance().getLoginVO() != null) {
            String yue = AppApplication.getInstance().getLoginVO().getBalance();
            ((TextView) item.findViewById(R.id.pay_way_rest)).setText("(¥"+ yue + "可用)");
            ((TextView) item.findViewById(R.id.pay_way_rest)).setVisibility(View.VISIBLE);
        }
        ((TextView) item.findViewById(R.id.pay_way_name)).setText("余额购买");

        // The last row uses the boolean overload of addItem instead of a margin dimension.
        purchaseOrderContainer.addItem(item, true);

        // Picking a method only changes the price label: points for position 2, yuan for the
        // others.
        purchaseOrderContainer.setSelectedLinearListener(new SelectedLinearLayout.SelectedLinearListener() {
            @Override
            public void onItemSelected(int position) {
                // 积分支付
                if (position == 2) {
                    payPriceTv.setText(totalPoints + "积分");
                } else {
                    payPriceTv.setText(" ¥" + totalPrice);
                }
            }
        });
    }

    /**
     * Single click entry for the bound views; the view id selects the notes dialog, back
     * navigation or order submission.
     */
    @OnClick({R.id.check_purchase_ll, R.id.check_purchase_email_ll, R.id.common_back_title, R.id.confirm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_purchase_ll:
                showRemarkDialog();
                break;
            case R.id.common_back_title:
                onBackPressed();
                break;
            case R.id.confirm_btn:
                submitOrder();
                break;
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Checks run in order: email present, email well-formed, then a payment method chosen. The
        // first failure shows a toast and stops.
        if (TextUtils.isEmpty(emailTv.getText().toString())) {
            showToastMessage("请输入邮箱地址");
            return;
        }
        if (!com.pririnex.icredit.appcore.utils.CommonUtils.isEmail(emailTv.getText().toString())) {
            showToastMessage("请输入合法邮箱地址");
            return;
        }
        // The typed email is copied into the login object only when it has none, so a saved email
        // is not overwritten.
        if (AppApplication.getInstance().getLoginVO() != null && TextUtils.isEmpty(AppApplication.getInstance().getLoginVO().getEmail())) {
            AppApplication.getInstance().getLoginVO().setEmail(emailTv.getText().toString());
        }
        final int itemSelectedPosition = purchaseOrderContainer.getSelectedPosition();
        if (itemSelectedPosition == -1) {
            showToastMessage("请选择支付方式");
            return;
        } else if (AppApplication.getInstance().getLoginVO() != null && TextUtils.isEmpty(AppApplication.getInstance().getLoginVO().getPhone())) {
            Map<String, Object> mHashMap = new HashMap<>();
            mHashMap.put("titleName", getString(R.string.setting_bind_phone));
            mHashMap.put("changetab", 6);
            startPageWithParams("com.android.icredit.ui.person.UserChangeActivity", mHashMap);
        } else {
            // The pay type is the selected position plus one, the same codes handleOrderResult
            // checks.
            String payType = "";
            if (itemSelectedPosition == 0) {
                payType = "1";
            } else if (1 == itemSelectedPosition) {
                payType = "2";
            } else if (2 == itemSelectedPosition) {
                payType = "3";
            } else if (3 == itemSelectedPosition) {
                payType = "4";
            }

            final VIPActionImpl vipAction = new VIPActionImpl();
            // Arguments include the item count as quantity and a fixed "1". Phone and balance id
            // fall back to empty strings when there is no login object.
            vipAction.addOrder(goodId, payType, String.valueOf(orderItems.length()), "1",
                    AppApplication.getInstance().getLoginVO() == null ? "" : AppApplication.getInstance().getLoginVO().getPhone(),
                    emailTv.getText().toString(),
                    orderJson,
                    AppApplication.getInstance().getLoginVO() == null ? "" : AppApplication.getInstance().getLoginVO().getBalanceId(),
                    "", new UnLoginListener<PersonOrderVO>(vipAction) {
                        @Override
                        public void onStart() {
                            showLoading();
                        }

                        // Loading is hidden in onSuccess and onError instead.
                        @Override
                        public void onFinish() {
                        }

                        @Override
                        public void onSuccess(String message, PersonOrderVO vo) {
                            hideLoading();
                            // The parent listener's handling runs before the order result is used.
                            super.onSuccess(message, vo);
                            // 根据返回的订单进行支付
                            handleOrderResult(vo);
                        }

                        @Override
                        public void onError(ApiException ex) {
                            hideLoading();
                            super.onError(ex);
                        }
                    });
        }
    }

    /**
     * 显示订单须知dialog
     */
    private void showRemarkDialog() {
        // A fresh dialog is built on every tap from the remark extra and closes on its positive
        // button.
        remarkDialogBuilder = new OrderRemarkDialog.Builder(this);
        remarkDialogBuilder.setTitle("订单须知");
        remarkDialogBuilder.setRemark(remark);
        remarkDialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        remarkDialog = remarkDialogBuilder.create();
        int screenWidth = CommonUtils.getScreenWidth((Context) this);
        // Width is three quarters of the screen, e.g. 1080px gives 810px; height wraps the
        // content.
        remarkDialog.getWindow().setLayout(screenWidth * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        remarkDialog.show();
    }

    /**
     * The positive button is added only when a listener is given, and its text comes from hint.
     * The input is prefilled with the saved email, and focus is requested after show so it lands
     * in the visible dialog.
     */
    protected void showEmailDialog(String title,String hint, int inputType, DialogInterface.OnClickListener listener) {
        emailDialogBuilder = new SendEmailDialog.Builder(this).setTitle(title);
        emailDialogBuilder.setInputType(inputType);
        if (listener != null) {
            emailDialogBuilder.setPositiveButton(hint, listener);
        }

        if (AppApplication.getInstance().getLoginVO() != null && !TextUtils.isEmpty(AppApplication.getInstance().getLoginVO().getEmail())) {
            emailDialogBuilder.getMessageEdit().setText(AppApplication.getInstance().getLoginVO().getEmail());
        }

        emailDialog = emailDialogBuilder.create();
        int screenWidth = CommonUtils.getScreenWidth((Context) this);
        emailDialog.getWindow().setLayout(screenWidth * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        emailDialog.show();
        emailDialogBuilder.getMessageEdit().requestFocus();
    }

    @Override
    protected void initLayout() {
        Intent data = getIntent();
        // All extras are read here, before initData fills the views.
        goodId = data.getStringExtra("goodId");
        remark = data.getStringExtra("remark");

        uniqueId = data.getStringExtra("unique");
        companyName = data.getStringExtra("companyName");
        orderJson = data.getStringExtra("order");
        // orderItems is reset to null before parsing, so a malformed order string leaves it null.
        orderItems = null;
        try {
            orderItems = new JSONArray(orderJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The price extra is overwritten two lines later by unit price times item count.
        totalPrice = data.getStringExtra("price");
        // simplePrice must parse as a float and simplePoints as an int, or Float.parseFloat and
        // Integer.parseInt throw NumberFormatException.
        unitPrice = Float.parseFloat(data.getStringExtra("simplePrice"));
        totalPrice = String.valueOf(unitPrice * orderItems.length());


        // email stays null without a saved address, which leaves the email field empty in
        // initData.
        if (AppApplication.getInstance().getLoginVO() != null && !TextUtils.isEmpty(AppApplication.getInstance().getLoginVO().getEmail()))
            email = AppApplication.getInstance().getLoginVO().getEmail();

        unitPoints = data.getStringExtra("simplePoints");
        totalPoints = String.valueOf(Integer.parseInt(unitPoints) * orderItems.length());

        hasInvested = data.getBooleanExtra("hasInvest", false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_purchase_report;
    }

    @Override
    protected void initView() {
        commonTitleTv.setText("付款");
        attentionOperatorTv.setVisibility(View.GONE);
        commonBackTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Also runs on every network-change event. Without a network it shows the no-access state
        // and returns before building any content.
        statusLayout = (NetOrDataStatusLinearLayout) findViewById(R.id.net_or_data_status_container);
        if (!CommonUtils.isNetworkAvailable(this)) {
            statusLayout.setNoAccessNet(null);
            return;
        } else {
            statusLayout.showContent();
        }
        initPayWays();
        payPriceTv.setText(" ¥" + totalPrice);
        emailTv.setText(email);
        // Goes last, after the price and email are set; it expands group 0, which sizes the list.
        initReportList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so events only reach a live activity.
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
        // Reruns initData, which rebuilds the payment rows and the list.
        initData();
    }

    @Subscribe
    public void onEventMainThread(ReportSelectedChangeEvent event) {
        // The event's report name carries the new order JSON. Totals are recomputed from the new
        // item count; if parsing fails, they keep their previous values.
        orderJson = event.getReportName();
        orderItems = null;
        try {
            orderItems = new JSONArray(orderJson);
            totalPoints = String.valueOf(Integer.parseInt(unitPoints) * orderItems.length());
            totalPrice = String.valueOf(unitPrice * orderItems.length());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The label keeps its current unit: points when position 2 is selected, yuan otherwise.
        if (2 == purchaseOrderContainer.getSelectedPosition()) {
            payPriceTv.setText(totalPoints + "积分");
        } else {
            payPriceTv.setText(" ¥" + totalPrice);
        }
        initReportList();
    }

    /**
     * 微信支付成功
     */
    @Subscribe
    public void onEventMainThread(WXPaySuccessEvent event) {
        finish();
    }
}
