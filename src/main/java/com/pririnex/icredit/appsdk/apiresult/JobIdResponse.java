/*
 * Response envelope that adds a jobId string to status, message and result.
 */
package com.pririnex.icredit.appsdk.apiresult;

public class JobIdResponse<T> extends ApiResponse<T> {

    public String jobId;

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }
}
