/*
 * Holds a job id, a status, a message and a list of EntDeepVO entries, the same fields as
 * DeepResultVO but with the list reached through getResult and setResult.
 */
package com.android.icredit.appmodel.result;

import com.android.icredit.appmodel.search.EntDeepVO;

import java.util.List;

//深度概览
public class JobIdResultVO {

    private String jobid;
    private String message;//返回信息
    private List<EntDeepVO> result;
    /**
     * Reads 0 if never set, as the field is a primitive int.
     */
    private int status;//接口返回状态



    public String getJobid() {
        return jobid;
    }

    public String getMessage() {
        return message;
    }

    public List<EntDeepVO> getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setJobid(String jobid) {
        this.jobid = jobid;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(List<EntDeepVO> result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
