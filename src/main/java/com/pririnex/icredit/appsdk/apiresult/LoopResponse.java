/*
 * Envelope with a jobId that the response converter treats specially when the status is 200.
 */
package com.pririnex.icredit.appsdk.apiresult;

public class LoopResponse<T> extends ApiResponse<T> {

    public String jobId;

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

}
