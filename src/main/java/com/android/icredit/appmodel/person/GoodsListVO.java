/*
 * Describes a goods listing reply in three levels. GoodsListVO holds a message, an integer status
 * and one GoodsList; GoodsList holds a list of GoodsItem; each GoodsItem describes one product
 * with its id, name, category, type, description, sample, price, required points, offset, remark,
 * status and date. Reaching a product means calling getResult().getResult() and then indexing, and
 * either step can return null. Every GoodsItem field is a String, so nothing is parsed or checked
 * here.
 */
package com.android.icredit.appmodel.person;

import java.util.List;

public class GoodsListVO {


    private String message;
    /**
     * This result is the GoodsList wrapper, not the item list itself.
     */
    private GoodsList result;
    private int status;

    public String getMessage() {
        return message;
    }

    public GoodsList getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(GoodsList result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class GoodsList {
        /**
         * Named with a capital R, unlike the outer lowercase result, yet its accessors are still
         * getResult and setResult, so the two levels share method names.
         */
        private List<GoodsItem> Result;

        public List<GoodsItem> getResult() {
            return Result;
        }

        /**
         * Keeps the caller's list reference itself, so later changes to that list show through
         * getResult.
         */
        public void setResult(List<GoodsItem> result) {
            Result = result;
        }

        /**
         * Static nested inside GoodsList, so from outside this file it is named
         * GoodsListVO.GoodsList.GoodsItem.
         */
        public static class GoodsItem {

            private String cdate;
            private String goods_cat;
            private String goods_des;
            private String goods_id;
            private String goods_name;
            private String goods_sample;
            private String goods_type;
            private String need_points;
            private String offset;
            /**
             * price, need_points and offset are text; for example, "9.90" must be converted before
             * adding prices or comparing one with a points balance.
             */
            private String price;
            private String remark;
            /**
             * This per-item status is a String, separate from the outer int status.
             */
            private String status;

            public String getCdate() {
                return cdate;
            }

            public String getGoods_cat() {
                return goods_cat;
            }

            public String getGoods_des() {
                return goods_des;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_sample() {
                return goods_sample;
            }

            public String getGoods_type() {
                return goods_type;
            }

            public String getNeed_points() {
                return need_points;
            }

            public String getOffset() {
                return offset;
            }

            public String getPrice() {
                return price;
            }

            public String getRemark() {
                return remark;
            }

            public String getStatus() {
                return status;
            }

            public void setCdate(String cdate) {
                this.cdate = cdate;
            }

            public void setGoods_cat(String goods_cat) {
                this.goods_cat = goods_cat;
            }

            public void setGoods_des(String goods_des) {
                this.goods_des = goods_des;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public void setGoods_sample(String goods_sample) {
                this.goods_sample = goods_sample;
            }

            public void setGoods_type(String goods_type) {
                this.goods_type = goods_type;
            }

            public void setNeed_points(String need_points) {
                this.need_points = need_points;
            }

            public void setOffset(String offset) {
                this.offset = offset;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
