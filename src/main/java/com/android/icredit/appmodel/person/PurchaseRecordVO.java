/*
 * Models a paged balance-history response with a top-level status and message, then a RecordItem.
 * The RecordItem holds an overall Balance string, paging counters and a list of RecordItemPiece
 * entries. Each entry carries its own amount, running balance and identifiers. Every accessor
 * stores or returns the value as it is, with no copying, defaults or checks. Amounts and counters
 * are strings except totalpage, so callers must do all arithmetic themselves.
 */
package com.android.icredit.appmodel.person;

import java.util.List;

public class PurchaseRecordVO {

    /**
     * Primitive, so it reads 0 until it is set.
     */
    private int status;
    private String message;
    private RecordItem result;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public RecordItem getResult() {
        return result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(RecordItem result) {
        this.result = result;
    }

    public static class RecordItem {

        /**
         * The capitalised names are kept as they stand. This overall Balance is distinct from the
         * lower-case balance on each RecordItemPiece, and nothing here recomputes it from the
         * entries.
         */
        private String Balance;
        private PagingBean Paging;
        private List<RecordItemPiece> Result;

        public String getBalance() {
            return Balance;
        }

        public PagingBean getPaging() {
            return Paging;
        }

        /**
         * Returns the stored list reference, so changes made through it affect this object. It is
         * null until setResult is called.
         */
        public List<RecordItemPiece> getResult() {
            return Result;
        }

        public void setBalance(String Balance) {
            this.Balance = Balance;
        }

        public void setPaging(PagingBean Paging) {
            this.Paging = Paging;
        }

        public void setResult(List<RecordItemPiece> Result) {
            this.Result = Result;
        }

        /**
         * Has the same fields as OrderListVO.ResultBean.PagingBean but is a separate type, and the
         * same parsing applies. For example, currentpage "1" against totalpage 1 gives 1 < 1,
         * which is false, so there is no next page.
         */
        public static class PagingBean {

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
         * One history entry. amount and balance are both strings, so combining them needs parsing.
         * For example, new BigDecimal("12.50").add(new BigDecimal("3")) gives 15.50, while adding
         * the strings with + would give "12.503".
         */
        public static class RecordItemPiece {

            private String method;
            private String title;
            private String amount;
            private String cdate;
            private String content;
            private String balance;
            /**
             * These id-like fields are kept as strings; none is parsed here, and nothing
             * cross-checks them against each other or against the outer RecordItem.
             */
            private String balance_detail_id;
            private String with_balance_id;
            private String balance_id;
            private String balance_code;


            public String getMethod() {
                return method;
            }

            public String getTitle() {
                return title;
            }

            public String getAmount() {
                return amount;
            }

            public String getCdate() {
                return cdate;
            }

            public String getContent() {
                return content;
            }

            public String getBalance() {
                return balance;
            }

            public String getBalance_detail_id() {
                return balance_detail_id;
            }

            public String getWith_balance_id() {
                return with_balance_id;
            }

            public String getBalance_id() {
                return balance_id;
            }

            public String getBalance_code() {
                return balance_code;
            }

            public void setMethod(String method) {
                this.method = method;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setCdate(String cdate) {
                this.cdate = cdate;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public void setBalance_detail_id(String balance_detail_id) {
                this.balance_detail_id = balance_detail_id;
            }

            public void setWith_balance_id(String with_balance_id) {
                this.with_balance_id = with_balance_id;
            }

            public void setBalance_id(String balance_id) {
                this.balance_id = balance_id;
            }

            public void setBalance_code(String balance_code) {
                this.balance_code = balance_code;
            }
        }
    }
}
