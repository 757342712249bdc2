/*
 * Generic envelope for an API reply that holds a status code, a message and a typed result.
 * Callers can reach these through public fields or through getters and setters, and isSuccess
 * tells whether the status counts as success.
 */
package com.pririnex.icredit.appsdk.apiresult;

public class ApiResponse<T> {
    /**
     * This is a per-instance final field rather than a static one, and it is exposed through
     * getSUCCESS_CODE.
     */
    public final int SUCCESS_CODE = 201;

    public int status;
    public String message;
    public T result;

    /**
     * Leaves status at 0 and both message and result null until they are set.
     */
    public ApiResponse() {
    }

    public ApiResponse(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Statuses 200, 201 and 204 count as success. No other code does, including 0 from an unset
     * status.
     */
    public boolean isSuccess() {
        return ((this.status == this.SUCCESS_CODE) || (this.status == 200) ||
                (this.status == 204));

    }

    public T getResult() {
        return this.result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public int getSUCCESS_CODE() {
        return SUCCESS_CODE;
    }

}
