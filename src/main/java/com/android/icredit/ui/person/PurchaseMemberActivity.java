/*
 * Lets the user buy a VIP membership. The page lists VIP goods from the server, offers three pay
 * ways, creates an order and then starts the chosen payment. initData either shows an offline
 * panel or loads the goods and builds the two selectable lists. submitOrder reads both selections,
 * turns the pay row into a pay-type code and calls addOrder. handleOrderResult saves the order
 * state in PayStatusSaveHelper and branches on the pay type that comes back. While the activity is
 * alive it is registered on EventBus: a network change re-runs initData and a WeChat pay success
 * closes the page.
 */
package com.android.icredit.ui.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.icredit.AppApplication;
import com.android.icredit.Pay.AliPayHelper;
import com.android.icredit.Pay.PayStatusSaveHelper;
import com.android.icredit.Pay.WeChatPayHelper;
import com.android.icredit.R;
import com.android.icredit.appmodel.person.GoodsListVO;
import com.android.icredit.appmodel.person.PersonOrderVO;
import com.android.icredit.base.BaseActivity;
import com.android.icredit.event.NetConnectChangedEvent;
import com.android.icredit.event.WXPaySuccessEvent;
import com.android.icredit.listener.UnLoginListener;
import com.android.icredit.utils.CommonUtils;
import com.android.icredit.view.SelectedLinearLayout;
import com.pririnex.icredit.appcore.actionimpl.persionimpl.VIPActionImpl;
import com.pririnex.icredit.appsdk.exception.ApiException;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description 创建购买会员页面
 */

public class PurchaseMemberActivity extends BaseActivity {

    /**
     * These are row indexes in payWayContainer. They must match the order in which initPayWays
     * adds its rows: Alipay 0, WeChat 1, balance 2.
     */
    public static int POSITION_ALIPAY = 0;
    public static int POSITION_WECHAT = 1;
    public static int POSITION_BALANCE = 2;

    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    @Bind(R.id.attention_operator_tv)
    TextView attentionOperatorTv;
    @Bind(R.id.common_back_title)
    ImageView commonBack;
    @Bind(R.id.good_list_container)
    SelectedLinearLayout purchaseOrderContainer;
    @Bind(R.id.pay_way_container)
    SelectedLinearLayout payWayContainer;
    @Bind(R.id.open_vip_tv_now)
    TextView openVipTvNow;
    @Bind(R.id.no_access_container)
    RelativeLayout noAccessContainer;

    /**
     * The last goods list received; it stays null until loadVipGoods succeeds, and submitOrder
     * uses it to turn a selected row back into an item.
     */
    private GoodsListVO goodsList;

    @Override
    protected void initLayout() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_purchase_member;
    }

    @Override
    protected void initView() {

    }

    /**
     * initData runs again on every NetConnectChangedEvent. The removeAllItems calls in
     * showGoodsList and initPayWays keep those repeated runs from adding rows twice.
     */
    @Override
    protected void initData() {
        commonTitleTv.setText("购买会员");
        commonBack.setVisibility(View.VISIBLE);
        attentionOperatorTv.setVisibility(View.GONE);
        // When offline, only the no-access panel is shown and no request is sent.
        if (!CommonUtils.isNetworkAvailable(this)) {
            noAccessContainer.setVisibility(View.VISIBLE);
        } else {
            noAccessContainer.setVisibility(View.GONE);
            // The request is asynchronous, so the goods rows appear later in showGoodsList, after
            // the pay ways are already built.
            loadVipGoods();
            purchaseOrderContainer.setTitleText("购买年限");
            initPayWays();
        }
    }

    /**
     * There are two onClick overloads; this one takes no view and handles only the back image.
     */
    @OnClick(R.id.common_back_title)
    public void onClick() {
        onBackPressed();
    }

    @OnClick(R.id.open_vip_tv_now)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.open_vip_tv_now:
                submitOrder();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here goes with unregistering in onDestroy, so EventBus stops delivering
        // events to this activity once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Going online loads the goods, and going offline shows the no-access panel.
     */
    @Subscribe
    public void onEventMainThread(NetConnectChangedEvent event) {
        initData();
    }

    /**
     * WeChat payment finishes away from this activity, so its success arrives as an event and just
     * closes the page.
     */
    @Subscribe
    public void onEventMainThread(WXPaySuccessEvent event) {
        finish();
    }

    /**
     * 显示商品列表
     *
     * @param goodsList
     */
    private void showGoodsList(GoodsListVO goodsList) {
        // The data is kept for later lookups from selections before any rows are built. Rows are
        // built only when both the outer result and the inner item list are present.
        this.goodsList = goodsList;
        if (this.goodsList.getResult() != null && getGoodsItems() != null) {
            // Rows from an earlier load are cleared so that a reload does not add them twice.
            purchaseOrderContainer.removeAllItems();
            for (int i = 0; i < getGoodsItems().size(); i++) {
                GoodsListVO.GoodsList.GoodsItem goodsItem = getGoodsItems().get(i);
                View view = getLayoutInflater().inflate(R.layout.item_purchase_order, null);
                // Each text view is filled only when its value is non-empty; otherwise it keeps
                // the text from the item layout.
                if (!TextUtils.isEmpty(goodsItem.getGoods_name())) {
                    ((TextView) view.findViewById(R.id.order_good_name)).setText(goodsItem.getGoods_name() + ": ");
                }
                if (!TextUtils.isEmpty(goodsItem.getPrice())) {
                    ((TextView) view.findViewById(R.id.order_good_price)).setText(goodsItem.getPrice());
                }
                if (!TextUtils.isEmpty(goodsItem.getGoods_des())) {
                    ((TextView) view.findViewById(R.id.order_good_des)).setText(goodsItem.getGoods_des());
                }
                view.setBackgroundResource(R.drawable.selector_common_click);
                // The flag is true only for the last row. For example, with three goods, rows 0
                // and 1 pass false and row 2 passes true.
                if (i != getGoodsItems().size() - 1) {
                    purchaseOrderContainer.addItem(view, false);
                } else {
                    purchaseOrderContainer.addItem(view, true);
                }
            }
        }
    }

    /**
     * 处理订单状态
     *
     * @param orderVO
     */
    private void handleOrderResult(final PersonOrderVO orderVO) {
        // A null result means no order came back, so the server's message is shown and nothing is
        // saved.
        if (orderVO.getResult() == null) {
            showToastMessage(orderVO.getMessage());
        } else {
            //保存支付状态
            PayStatusSaveHelper.getInstance().saveOrderId(orderVO.getResult().getOrderId());//保存订单号
            // These values are saved before any payment call below, for every pay type.
            PayStatusSaveHelper.getInstance().savePayType(orderVO.getResult().getPayType());//保存支付方式
            PayStatusSaveHelper.getInstance().savePayStatus(PayStatusSaveHelper.STATUS_ORDER_CREATED);//已保存支付信息
            PayStatusSaveHelper.getInstance().setPayFrom(PayStatusSaveHelper.ORDER_TYPE_VIP);

            PersonOrderVO.OrderResult result = orderVO.getResult();

            // The branch is chosen by the pay type in the server's reply, not by the local
            // selection. Any value other than "1" to "4" does nothing more after the state is
            // saved.
            if ("1".equals(result.getPayType())) {
                String orderName = result.getGoodsName();
                String amount = result.getTotalAmt();
                String orderNumber = result.getOrderId();
                // orderName fills two of the pay call's arguments, and totalAmt is passed on as
                // the string the server sent.
                AliPayHelper.getInstance().pay(this,orderName,orderName,amount,orderNumber);
            } else if ("2".equals(result.getPayType())) {
                // The activity stays open here; a WeChat success later arrives as
                // WXPaySuccessEvent and finishes it.
                WeChatPayHelper.getInstance().requestOrder(orderVO.getResult().getOrderId(), orderVO.getResult().getGoodsName());
            } else if ("3".equals(result.getPayType())) {
                // submitOrder only sends "1", "2" or "4", so this branch runs only when the server
                // replies with "3".
                showToastMessage("积分支付成功");
                AppApplication.getInstance().refreshLogin();
                finish();
                startPageNoResult("com.android.icredit.Pay.AfterPayActivity");
            } else if ("4".equals(result.getPayType())) {
                showToastMessage("余额支付成功");
                AppApplication.getInstance().getLoginVO().setGroupid("43");//本地更新用户组
                // The balance is updated locally by subtraction. For example, a balance of "100"
                // with a total of "30" is stored as "70.0", because String.valueOf of a float
                // keeps a decimal. parseFloat throws if either string is not a number.
                float restMoney = Float.parseFloat(AppApplication.getInstance().getLoginVO().getBalance());
                float payMoney = Float.parseFloat(result.getTotalAmt());
                AppApplication.getInstance().getLoginVO().setBalance(String.valueOf(restMoney - payMoney));
                // Login is refreshed after the local changes to the group and balance.
                AppApplication.getInstance().refreshLogin();
                startPageNoResult("com.android.icredit.Pay.AfterPayActivity");
                finish();
            }
        }
    }

    /**
     * 初始化支付方式
     */
    private void initPayWays() {
        // Clearing first lets repeated initData calls rebuild the pay rows without duplicates.
        payWayContainer.removeAllItems();
        payWayContainer.setTitleText("支付方式");

        View alipayView = getLayoutInflater().inflate(R.layout.item_pay_way, null);
        alipayView.setBackgroundResource(R.drawable.selector_common_click);
        ((ImageView) alipayView.findViewById(R.id.pay_way_img)).setImageResource(R.drawable.alipay);
        ((TextView) alipayView.findViewById(R.id.pay_way_name)).setText("支付宝");
        // The first row uses the addItem overload that takes a dimension resource; the other two
        // use the boolean overload, and only the last row passes true.
        payWayContainer.addItem(alipayView, R.dimen.pay_line_margin_left);

        View wechatView = getLayoutInflater().inflate(R.layout.item_pay_way, null);
        wechatView.setBackgroundResource(R.drawable.selector_common_click);
        ((ImageView) wechatView.findViewById(R.id.pay_way_img)).setImageResource(R.drawable.wei_pay);
        ((TextView) wechatView.findViewById(R.id.pay_way_name)).setText("微信支付");
        payWayContainer.addItem(wechatView, false);

        View balanceView = getLayoutInflater().inflate(R.layout.item_pay_way, null);
        balanceView.setBackgroundResource(R.drawable.selector_common_click);
        // The available balance is filled in only when a login record exists.
        if(AppApplication.getInstance().getLoginVO()!=null) {
            String balance = AppApplication.getInstance().getLoginVO().getBalance();
            ((TextView) balanceView.findViewById(R.id.pay_way_rest)).setText("(¥" + balance + "可用)");
            ((TextView) balanceView.findViewById(R.id.pay_way_rest)).setVisibility(View.VISIBLE);
        }
        ((ImageView) balanceView.findViewById(R.id.pay_way_img)).setImageResource(R.drawable.rest_pay);
        ((TextView) balanceView.findViewById(R.id.pay_way_name)).setText("余额");
        payWayContainer.addItem(balanceView, true);
    }

    /**
     * 获取会员商品列表
     */
    private void loadVipGoods() {
        //商品类型 VIP：购买会员
        VIPActionImpl actionImpl = new VIPActionImpl();
        // The goods type "VIP" asks for membership goods. Each callback calls super first so that
        // UnLoginListener's own handling runs.
        actionImpl.getGoodsList("VIP", new UnLoginListener<GoodsListVO>(actionImpl) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // The network-failure toast appears only when checkNetwork() returns false.
                if (!checkNetwork()) {
                    // On failure the goods list is left as it was; only this toast may appear.
                    showToastMessage("获取商品列表失败，请检查网络连接");
                }
            }

            @Override
            public void onSuccess(String apiName, GoodsListVO data) {
                super.onSuccess(apiName, data);
                // Rows are built only on success.
                showGoodsList(data);
            }
        });
    }

    /**
     * This needs goodsList and its result to be non-null; showGoodsList checks them before calling
     * it.
     */
    private List<GoodsListVO.GoodsList.GoodsItem> getGoodsItems() {
        return goodsList.getResult().getResult();
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        //1,判断是否选择商品 支付 后提交
        //获取商品 选择的产品 传递产品ID
        int selectGoodsPosition = purchaseOrderContainer.getSelectedPosition();
        // -1 means no row is selected. Goods are checked first and then the pay way, and each
        // check stops with a toast.
        if (selectGoodsPosition == -1) {
            showToastMessage("请选择购买年限");
            return;
        }

        //获取支付方式
        int payPosition = payWayContainer.getSelectedPosition();

        if (payPosition == -1) {
            showToastMessage("请选择支付方式");
            return;
        }

        // A row index maps straight to the item list, because showGoodsList adds one row per item
        // in list order.
        GoodsListVO.GoodsList.GoodsItem item = goodsList.getResult().getResult().get(selectGoodsPosition);

        // payWay stays empty if the selected position matches none of the three constants.
        String payWay = "";
        if (POSITION_ALIPAY == payPosition) {//支付宝支付
            payWay = "1";
        } else if (POSITION_WECHAT == payPosition) {//微信支付
            payWay = "2";
        } else if (POSITION_BALANCE == payPosition) {//余额支付
            payWay = "4";
        }
        VIPActionImpl actionImpl = new VIPActionImpl();
        // The goods id, pay type and goods name come from the selection, and the balance id comes
        // from the login record; the other arguments are fixed literals.
        actionImpl.addOrder(item.getGoods_id(), payWay, "1", "2", "", "", item.getGoods_name(), AppApplication.getInstance().getLoginVO().getBalanceId(), "", new UnLoginListener<PersonOrderVO>(actionImpl) {
            @Override
            public void onStart() {
                // Loading is shown when the request starts and hidden in both onError and
                // onSuccess. onFinish is empty, so each of those two must keep its hideLoading
                // call.
                showLoading();
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                showToastMessage("创建订单失败");
                hideLoading();
            }

            @Override
            public void onSuccess(String apiName, PersonOrderVO data) {
                super.onSuccess(apiName, data);
                // handleOrderResult may finish the activity before hideLoading runs after it.
                handleOrderResult(data);
                hideLoading();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
