/*
 * Holds six string fields (Name, No, Unique, OperName, StartDate, Status) for one enterprise
 * record, exposed through getters and setters with no checks or conversion.
 */
package com.android.icredit.appmodel.search;

public class EntDeepVO {

    private String Name;
    private String No;
    private String Unique;
    private String OperName;
    /**
     * StartDate is kept as the received string and never parsed, so formatting or ordering by date
     * is left to the caller.
     */
    private String StartDate;
    private String Status;

    public String getName() {
        return Name;
    }

    public String getNo() {
        return No;
    }

    public String getOperName() {
        return OperName;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getStatus() {
        return Status;
    }

    public String getUnique() {
        return Unique;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNo(String no) {
        No = no;
    }

    public void setOperName(String operName) {
        OperName = operName;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setUnique(String unique) {
        Unique = unique;
    }
}
