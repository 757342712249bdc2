/*
 * Pairs an int invoiceAmt with one InvoiceVO; invoiceAmt reads 0 and invoiceInfo null until set,
 * and neither setter checks its input.
 */
package com.android.icredit.appmodel.result;

import com.android.icredit.appmodel.person.InvoiceVO;

public class InvoiceResultVO {
    private int invoiceAmt;
    private InvoiceVO invoiceInfo;

    public int getInvoiceAmt() {
        return invoiceAmt;
    }

    public InvoiceVO getInvoiceInfo() {
        return invoiceInfo;
    }

    public void setInvoiceAmt(int invoiceAmt) {
        this.invoiceAmt = invoiceAmt;
    }

    public void setInvoiceInfo(InvoiceVO invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }
}
