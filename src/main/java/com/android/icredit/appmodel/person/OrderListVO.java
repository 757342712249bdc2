/*
 * Holds one paged response of order records as plain mutable objects. The response has a top-level
 * status and message, then a ResultBean with paging counters and a list of orders, and each order
 * carries its own list of goods lines. No method computes, validates or copies anything: every
 * getter returns the stored value or reference, and every setter overwrites it. The nested types
 * are static, so each level can be built on its own and attached with the setter of the level
 * above it. Numeric-looking values other than status and totalpage are kept as strings, so callers
 * must do any parsing.
 */
package com.android.icredit.appmodel.person;

import java.util.List;

public class OrderListVO {

    /**
     * Response-level text, separate from the per-order message field in OrderResult; nothing here
     * keeps the two in step.
     */
    private String message;
    /**
     * A primitive int, so an object that was never filled reports 0 rather than null, and callers
     * cannot tell an unset status from an explicit 0.
     */
    private int status;


    public String getMessage() {
        return message;
    }

    /**
     * Returns the ResultBean itself, not a copy. It stays null until setResult is called, so a
     * chain such as getResult().getResult() throws NullPointerException on an unfilled object.
     */
    public ResultBean getResult() {
        return result;
    }

    /**
     * Declared below the accessors that use it; the position of an instance field does not affect
     * the methods, so moving it changes nothing.
     */
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Second level of the response, so there are two result layers. The order list is reached as
     * vo.getResult().getResult(), and the first order's goods as
     * vo.getResult().getResult().get(0).getGoodsList().
     */
    public static class ResultBean {

        /**
         * The capitalised field names are kept as they stand, so anything that maps data by field
         * name sees "Paging" and "Result". Renaming them to lower case changes that mapping.
         */
        private PagingBean Paging;
        private List<OrderResult> Result;

        public PagingBean getPaging() {
            return Paging;
        }

        /**
         * Returns the stored list reference, so adding or removing elements through the returned
         * list changes this bean's own contents.
         */
        public List<OrderResult> getResult() {
            return Result;
        }

        public void setPaging(PagingBean Paging) {
            this.Paging = Paging;
        }

        public void setResult(List<OrderResult> Result) {
            this.Result = Result;
        }

        /**
         * A separate type from PurchaseRecordVO.RecordItem.PagingBean despite having the same
         * fields, so an instance of one cannot be passed where the other is expected.
         */
        public static class PagingBean {

            /**
             * count and currentpage are strings while totalpage is an int, so a has-more-pages
             * check must parse first. For example, currentpage "2" with totalpage 3 gives
             * Integer.parseInt("2") < 3, which is true. A null or non-numeric string makes
             * parseInt throw NumberFormatException.
             */
            private String count;
            private String currentpage;
            private int totalpage;

            public String getCount() {
                return count;
            }

            public String getCurrentpage() {
                return currentpage;
            }

            public int getTotalpage() {
                return totalpage;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public void setCurrentpage(String currentpage) {
                this.currentpage = currentpage;
            }

            public void setTotalpage(int totalpage) {
                this.totalpage = totalpage;
            }
        }

        /**
         * One order row in the list. Every value, including amounts such as order_total and
         * payed_total, is a string. Comparing them as strings puts "10.5" before "9", so ordering
         * or summing amounts needs the parsed numbers.
         */
        public static class OrderResult {

            private String order_id;
            private String seller_id;
            private String buyer_id;
            private String order_status;
            private String order_num;
            private String order_total;
            private String payed_total;
            private String update;
            private String is_old;
            private String pay_status;
            private String pay_type;
            private String order_type;
            private String order_email;
            private String order_phone;
            private String client_type;
            private String order_code;
            private String api_status;
            /**
             * Per-order message, separate from the response-level OrderListVO.message.
             */
            private String message;
            private String cdate;
            /**
             * Stays null until setGoodsList is called, and getGoodsList returns this same
             * reference. Iterating the goods of an order that was never given a list therefore
             * needs a null check first.
             */
            private List<GoodsListItem> goodsList;
            /**
             * These two fields use camelCase while the other order fields use underscores.
             * Anything that maps by field name matches each spelling exactly as written.
             */
            private String orderStatusDes;
            private String orderKind;

            public String getOrderStatusDes() {
                return orderStatusDes;
            }

            public void setOrderStatusDes(String orderStatusDes) {
                this.orderStatusDes = orderStatusDes;
            }

            public String getOrderKind() {
                return orderKind;
            }

            public void setOrderKind(String orderKind) {
                this.orderKind = orderKind;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getSeller_id() {
                return seller_id;
            }

            public String getBuyer_id() {
                return buyer_id;
            }

            public String getOrder_status() {
                return order_status;
            }

            public String getOrder_num() {
                return order_num;
            }

            public String getOrder_total() {
                return order_total;
            }

            public String getPayed_total() {
                return payed_total;
            }

            public String getUpdate() {
                return update;
            }

            public String getIs_old() {
                return is_old;
            }

            public String getPay_status() {
                return pay_status;
            }

            public String getPay_type() {
                return pay_type;
            }

            public String getOrder_type() {
                return order_type;
            }

            public String getOrder_email() {
                return order_email;
            }

            public String getOrder_phone() {
                return order_phone;
            }

            public String getClient_type() {
                return client_type;
            }

            public String getOrder_code() {
                return order_code;
            }

            public String getApi_status() {
                return api_status;
            }

            public String getMessage() {
                return message;
            }

            public String getCdate() {
                return cdate;
            }

            public List<GoodsListItem> getGoodsList() {
                return goodsList;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public void setSeller_id(String seller_id) {
                this.seller_id = seller_id;
            }

            public void setBuyer_id(String buyer_id) {
                this.buyer_id = buyer_id;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public void setOrder_num(String order_num) {
                this.order_num = order_num;
            }

            public void setOrder_total(String order_total) {
                this.order_total = order_total;
            }

            public void setPayed_total(String payed_total) {
                this.payed_total = payed_total;
            }

            public void setUpdate(String update) {
                this.update = update;
            }

            public void setIs_old(String is_old) {
                this.is_old = is_old;
            }

            public void setPay_status(String pay_status) {
                this.pay_status = pay_status;
            }

            public void setPay_type(String pay_type) {
                this.pay_type = pay_type;
            }

            public void setOrder_type(String order_type) {
                this.order_type = order_type;
            }

            public void setOrder_email(String order_email) {
                this.order_email = order_email;
            }

            public void setOrder_phone(String order_phone) {
                this.order_phone = order_phone;
            }

            public void setClient_type(String client_type) {
                this.client_type = client_type;
            }

            public void setOrder_code(String order_code) {
                this.order_code = order_code;
            }

            public void setApi_status(String api_status) {
                this.api_status = api_status;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public void setCdate(String cdate) {
                this.cdate = cdate;
            }

            public void setGoodsList(List<GoodsListItem> goodsList) {
                this.goodsList = goodsList;
            }

            /**
             * One goods line within an order. Its order_code field is independent of the enclosing
             * OrderResult.order_code, and nothing here checks that the two match.
             */
            public static class GoodsListItem {

                private String count;
                private String detail_id;
                private String goods_id;
                private String goods_name;
                private String offset;
                private String order_code;
                private String price;
                private String status;
                /**
                 * subtotal is stored on its own rather than derived from price and count, so
                 * setting price or count leaves subtotal unchanged.
                 */
                private String subtotal;

                public String getCount() {
                    return count;
                }

                public String getDetail_id() {
                    return detail_id;
                }

                public String getGoods_id() {
                    return goods_id;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getOffset() {
                    return offset;
                }

                public String getOrder_code() {
                    return order_code;
                }

                public String getPrice() {
                    return price;
                }

                public String getStatus() {
                    return status;
                }

                public String getSubtotal() {
                    return subtotal;
                }

                public void setCount(String count) {
                    this.count = count;
                }

                public void setDetail_id(String detail_id) {
                    this.detail_id = detail_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public void setGoods_name(String goods_name) {
                    this.goods_name = goods_name;
                }

                public void setOffset(String offset) {
                    this.offset = offset;
                }

                public void setOrder_code(String order_code) {
                    this.order_code = order_code;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setSubtotal(String subtotal) {
                    this.subtotal = subtotal;
                }
            }
        }
    }
}
