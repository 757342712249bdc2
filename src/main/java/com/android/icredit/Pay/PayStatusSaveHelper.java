/*
 * Holds one payment's details in process memory, so the page that places an order can store them
 * and the result page can read them back. Callers get the shared object from getInstance and write
 * through either the set or the save methods, which assign the same fields. Nothing here clears
 * the values. Each write replaces that field from the previous payment, and any field not written
 * keeps its older value.
 */
package com.android.icredit.Pay;

/**
 * 保存当前这笔支付的信息（订单号、支付方式、支付状态、订单类型、积分和说明），
 * 下单的页面写入，支付结果页 AfterPayActivity 读出。进程内单例，只存在内存中。
 * set 和 save 开头的方法相同，两种写法的页面都有。
 */
public class PayStatusSaveHelper {

    /**
     * 订单类型，与下单接口的 orderType 相同：1 报告，2 会员，3 充值
     */
    public static final String ORDER_TYPE_REPORT = "1";
    public static final String ORDER_TYPE_VIP = "2";
    public static final String ORDER_TYPE_RECHARGE = "3";

    /**
     * 支付来自哪里，即订单类型
     */
    public static final String FROM_REPORT = ORDER_TYPE_REPORT;

    /**
     * 支付方式：1 支付宝，2 微信，3 积分，4 余额
     */
    public static final String PAY_TYPE_POINTS = "3";

    /**
     * 支付状态
     */
    public static final int STATUS_ORDER_CREATED = 1;//已下单
    /**
     * Only these two status codes are defined here.
     */
    public static final int STATUS_PAYING = 2;//支付中

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static PayStatusSaveHelper instance;

    private String orderId;
    private String payType;
    /**
     * A primitive int, so it reads 0 until a status is saved; 0 matches neither
     * STATUS_ORDER_CREATED nor STATUS_PAYING.
     */
    private int payStatus;
    /**
     * Written only by setPayFrom and read by getOrderType.
     */
    private String orderType;
    /**
     * Stored as the string given and never parsed as a number.
     */
    private String totalPoint;
    private String message;

    private PayStatusSaveHelper() {
    }

    public static PayStatusSaveHelper getInstance() {
        if (instance == null) {
            instance = new PayStatusSaveHelper();
        }
        return instance;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Each save method delegates to its set method, so a check added to a setter covers both ways
     * of writing.
     */
    public void saveOrderId(String orderId) {
        setOrderId(orderId);
    }

    /**
     * 订单号，即 setOrderId 保存的值
     */
    public String getOrderNo() {
        return orderId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void savePayType(String payType) {
        setPayType(payType);
    }

    public String getPayType() {
        return payType;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void savePayStatus(int payStatus) {
        setPayStatus(payStatus);
    }

    /**
     * 支付来自哪种订单，例如 FROM_REPORT；getOrderType 读出
     */
    public void setPayFrom(String payFrom) {
        this.orderType = payFrom;
    }

    public String getOrderType() {
        return orderType;
    }

    /**
     * 积分支付用掉的积分；getPoints 读出
     */
    public void setTotalPoint(String totalPoint) {
        this.totalPoint = totalPoint;
    }

    public String getPoints() {
        return totalPoint;
    }

    /**
     * 订单返回的说明；getRemark 读出
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public String getRemark() {
        return message;
    }
}
