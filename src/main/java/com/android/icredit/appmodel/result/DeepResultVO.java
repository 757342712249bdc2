/*
 * Holds a job id, a status, a message and a list of EntDeepVO entries; the list field is named
 * result but is read and written only through getData and setData.
 */
package com.android.icredit.appmodel.result;

import com.android.icredit.appmodel.search.EntDeepVO;

import java.util.List;

//深度概览
public class DeepResultVO {

    private String jobid;
    private String message;//返回信息
    private List<EntDeepVO> result;
    private int status;//接口返回状态



    /**
     * To JavaBeans introspection this property is named data; JobIdResultVO exposes the same kind
     * of field as result.
     */
    public List<EntDeepVO> getData() {
        return result;
    }

    public String getJobid() {
        return jobid;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<EntDeepVO> result) {
        this.result = result;
    }

    public void setJobid(String jobid) {
        this.jobid = jobid;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
