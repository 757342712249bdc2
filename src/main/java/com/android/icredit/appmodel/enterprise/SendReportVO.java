/*
 * Holds the reply to a report request: a message, a status and a nested ReportItem with job
 * details. Neither class is Parcelable, and each accessor stores or returns its value unchanged.
 */
package com.android.icredit.appmodel.enterprise;

/**
 * 发送报告的数据VO
 */

public class SendReportVO{

    private String message;
    /**
     * Int, so it is 0 when never set.
     */
    private int status;
    /**
     * Null until setResult is called.
     */
    private ReportItem result;

    public String getMessage() {
        return message;
    }

    public ReportItem getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(ReportItem result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    /**
     * Static nested class, so it can be created without an enclosing SendReportVO.
     */
    public static class ReportItem {

        /**
         * JobID : 3
         * Status : 1
         * Message : null
         * Mail : 0
         */

        private String JobID;
        private int Status;
        /**
         * Typed Object, so any value or null can be held; callers must check its type before
         * casting.
         */
        private Object Message;
        /**
         * Stored as a String, unlike Status, which is an int.
         */
        private String Mail;

        public String getJobID() {
            return JobID;
        }

        public String getMail() {
            return Mail;
        }

        public Object getMessage() {
            return Message;
        }

        public int getStatus() {
            return Status;
        }

        public void setJobID(String JobID) {
            this.JobID = JobID;
        }

        public void setMail(String Mail) {
            this.Mail = Mail;
        }

        public void setMessage(Object Message) {
            this.Message = Message;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }
    }
}
