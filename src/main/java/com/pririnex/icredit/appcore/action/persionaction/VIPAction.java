/*
 * Declares the VIP and order requests: order creation, a WeChat prepay order with status lookup
 * and cancellation, order and purchase listings, goods and privileges, version checks, report
 * emailing and three token-based queries. Results come back through an ActionListener typed to
 * each payload. The same out_trade_no parameter appears in unifiedOrder, checkOrderStatus and
 * addOrderEvaluation, so one order number is passed through those calls.
 */
package com.pririnex.icredit.appcore.action.persionaction;

import com.android.icredit.appmodel.enterprise.InvestInfoVO;
import com.android.icredit.appmodel.enterprise.ParamListVO;
import com.android.icredit.appmodel.enterprise.SendReportVO;
import com.android.icredit.appmodel.person.AppUpdateVO;
import com.android.icredit.appmodel.person.CheckOrderVO;
import com.android.icredit.appmodel.person.GoodsListVO;
import com.android.icredit.appmodel.person.OrderListVO;
import com.android.icredit.appmodel.person.PersonOrderVO;
import com.android.icredit.appmodel.person.PurchaseRecordVO;
import com.android.icredit.appmodel.person.VIPPrivilegeVO;
import com.android.icredit.appmodel.person.WeChatOrderVO;
import com.pririnex.icredit.appcore.listener.ActionListener;

/**
 * All parameters are Strings, including counts, dates and page numbers, so callers format numeric
 * values themselves. Most methods identify the user by clientId. The last three take a token
 * instead.
 */
public interface VIPAction {

    /**
     * 获取购买VIP用户信息
     */
    void addOrder(String clientId, String queryAll, String name, String company, String freeCount, String paidCount, String isQuery, String clientVipIndate, String presentIndate, ActionListener<PersonOrderVO> actionListener);

    /**
     * 检查版本更新
     */
    void getVersion(ActionListener<AppUpdateVO> actionListener);

    /**
     * 微信预购下单接口
     */
    void unifiedOrder(String clientId, String out_trade_no, String subject, String body, ActionListener<WeChatOrderVO> actionListener);

    /**
     * 界面状态查询
     */
    void checkOrderStatus(String out_trade_no, ActionListener<CheckOrderVO> actionListener);

    /**
     * 订单自动取消
     */
    void addOrderEvaluation(String clientId, String out_trade_no, String prepay_id, String subject, String body, ActionListener<Void> actionListener);

    /**
     * 获取订单列表
     */
    void getOrderListPage(String clientId, String page, ActionListener<OrderListVO> actionListener);

    /**
     * 获取VIP特权
     */
    void getVIPPrivilege(ActionListener<VIPPrivilegeVO> actionListener);

    /**
     * 获取商品列表
     */
    void getGoodsList(String clientId, ActionListener<GoodsListVO> actionListener);

    /**
     * 发送报告到指定邮箱
     */
    void sendReport(String clientId, String exportToEmail, String emailAdress, ActionListener<SendReportVO> actionListener);

    /**
     * 获取订购记录
     */
    void getPurchaseRecord(String clientId, String page, ActionListener<PurchaseRecordVO> actionListener);

    /**
     * 投资人邮箱
     */
    void getOrderList(String token, String email, String msg_code, String bind_account_type, ActionListener<Void> actionListener);

    /**
     * 还款记录
     */
    void getInvestInfo(String token, String id, ActionListener<InvestInfoVO> actionListener);

    /**
     * 参数列表
     */
    void getParamList(String token, ActionListener<ParamListVO> actionListener);
}
