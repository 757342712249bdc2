/*
 * Wraps one EntIndexVO with a job id and an outer status and message; the getters return the
 * stored values and the setters replace them, with no checks.
 */
package com.android.icredit.appmodel.result;

//企业首页
public class EntIndexResultVO {

    private String jobId;
    private String message;
    private EntIndexVO result;
    /**
     * Defaults to 0 when never set, and is distinct from the Status inside result.
     */
    private int status;

    public String getJobId() {
        return jobId;
    }

    public String getMessage() {
        return message;
    }

    public EntIndexVO getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(EntIndexVO result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
