/*
 * Wraps a single order outcome: an int status, a response message, and one OrderResult with the
 * order id, goods name, quantity, point and amount totals and pay type, all held as strings. The
 * accessors store and return values unchanged, with no validation.
 */
package com.android.icredit.appmodel.person;

public class PersonOrderVO {

    private int status;
    private String message;
    /**
     * Null until setResult is called; getResult returns this same reference.
     */
    private OrderResult result;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public OrderResult getResult() {
        return result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(OrderResult result) {
        this.result = result;
    }

    /**
     * Shares its simple name with OrderListVO.ResultBean.OrderResult but is an unrelated type,
     * with camelCase fields and no goods list. Code that uses both must qualify the names.
     */
    public static class OrderResult {

        private String orderId;
        private String totalPoint;
        private String goodsName;
        private String quantity;
        /**
         * Separate from the outer message field; neither is copied into the other.
         */
        private String message;
        private String payType;
        private String totalAmt;

        public String getOrderId() {
            return orderId;
        }

        public String getTotalPoint() {
            return totalPoint;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getMessage() {
            return message;
        }

        public String getPayType() {
            return payType;
        }

        public String getTotalAmt() {
            return totalAmt;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setTotalPoint(String totalPoint) {
            this.totalPoint = totalPoint;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setTotalAmt(String totalAmt) {
            this.totalAmt = totalAmt;
        }
    }
}
