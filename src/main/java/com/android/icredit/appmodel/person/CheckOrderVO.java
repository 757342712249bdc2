/*
 * Carries an order-check reply: an outer message and integer status wrap a CheckOrderItem. That
 * item holds the order's own message, an integer order status, a total, a type and a payment type.
 * Both levels are plain getters and setters with no checks.
 */
package com.android.icredit.appmodel.person;

public class CheckOrderVO {


    private String message;
    /**
     * Null until set, so callers must check it before reading order details.
     */
    private CheckOrderItem result;
    private int status;

    public String getMessage() {
        return message;
    }

    public CheckOrderItem getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(CheckOrderItem result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static nested, so it can exist without an enclosing CheckOrderVO.
     */
    public static class CheckOrderItem {

        private String message;
        /**
         * The only int in CheckOrderItem; orderTotal below is a String, so amounts must be parsed
         * before any arithmetic.
         */
        private int orderStatus;
        private String orderTotal;
        private String orderType;
        private String payType;

        public String getMessage() {
            return message;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOrderTotal() {
            return orderTotal;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getPayType() {
            return payType;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrderTotal(String orderTotal) {
            this.orderTotal = orderTotal;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }
    }
}
