/*
 * Carries a membership response: an int status, a message, and a Privilege object. The Privilege
 * pairs one VIPinfoItem record with a list of VIPprivilegeItem title and description pairs. The
 * accessors are plain stores and returns. Start date, end date and year stay strings, so any date
 * comparison or expiry check must parse them in the caller.
 */
package com.android.icredit.appmodel.person;

import java.util.List;

public class VIPPrivilegeVO {

    private int status;
    private String message;
    /**
     * Null until setResult is called. Reaching the membership dates therefore needs both
     * getResult() and getVIPinfo() to be non-null.
     */
    private Privilege result;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Privilege getResult() {
        return result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(Privilege result) {
        this.result = result;
    }

    public static class Privilege {

        /**
         * The field names are kept with their upper-case prefix, so anything that maps by field
         * name sees exactly "VIPinfo" and "VIPprivilege".
         */
        private VIPinfoItem VIPinfo;
        private List<VIPprivilegeItem> VIPprivilege;

        public VIPinfoItem getVIPinfo() {
            return VIPinfo;
        }

        /**
         * Returns the stored list reference; it is null until setVIPprivilege is called, so
         * iterating it needs a check first.
         */
        public List<VIPprivilegeItem> getVIPprivilege() {
            return VIPprivilege;
        }

        public void setVIPinfo(VIPinfoItem VIPinfo) {
            this.VIPinfo = VIPinfo;
        }

        public void setVIPprivilege(List<VIPprivilegeItem> VIPprivilege) {
            this.VIPprivilege = VIPprivilege;
        }

        /**
         * A single membership record per Privilege, unlike the privilege entries, which come as a
         * list.
         */
        public static class VIPinfoItem {

            private String remark;
            private String vip_type;
            private String vip_year;
            private String user_id;
            /**
             * startdate and enddate are neither compared nor validated here, so an end date
             * earlier than the start date is stored as given.
             */
            private String startdate;
            private String vip_id;
            private String enddate;

            public String getRemark() {
                return remark;
            }

            public String getVip_type() {
                return vip_type;
            }

            public String getVip_year() {
                return vip_year;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getStartdate() {
                return startdate;
            }

            public String getVip_id() {
                return vip_id;
            }

            public String getEnddate() {
                return enddate;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setVip_type(String vip_type) {
                this.vip_type = vip_type;
            }

            public void setVip_year(String vip_year) {
                this.vip_year = vip_year;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setStartdate(String startdate) {
                this.startdate = startdate;
            }

            public void setVip_id(String vip_id) {
                this.vip_id = vip_id;
            }

            public void setEnddate(String enddate) {
                this.enddate = enddate;
            }
        }

        /**
         * A plain title and description pair with no reference back to VIPinfoItem or to any other
         * entry in the list.
         */
        public static class VIPprivilegeItem {

            private String title;
            private String desc;

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }
    }
}
