/*
 * Walks the invoice screens. It opens the invoice list page, then opens a new-invoice page for a
 * result. A back press there goes to the open province picker first. A request over the
 * invoiceable amount is refused, and a smaller one closes the screen with RESULT_OK.
 */
package com.android.icredit.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.android.icredit.AppRun;
import com.android.icredit.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserInvoiceTest {

    @BeforeClass
    public static void server() {
        Me.serve(null, null);
        AppRun.newProcess();
    }

    /** P15: the invoice list page; a new invoice asked for through its page (back closes its province picker first): over the amount refused, then sent. */
    @Test
    public void requestAnInvoice() {
        AppRun.login("13800000001", "abc12345");
        UserInvoiceActivity invoices = (UserInvoiceActivity) Me.open(Me.tab(), R.id.tv_person_invoice);
        assertEquals("https://share.invoice-portal.example/app-new/features/invoice_list.html?deviceType=android",
                shadowOf(invoices.wvContainer).getLastLoadedUrl());
        // The bridge hands the list page JSON that includes the access token.
        assertTrue(invoices.new HostJSBridge().getJson4group().contains("accessToken"));

        invoices.findViewById(R.id.tv_toolbar_rightmenu).performClick();
        // The toolbar's right menu starts the billing screen for a result, which is read back at
        // the end.
        Intent request = shadowOf(invoices).getNextStartedActivityForResult().intent;
        UserBillingActivity billing = (UserBillingActivity) AppRun.start(request);
        WebView page = billing.wvContainer;
        assertEquals("https://share.example/app-new/features/invoice.html?deviceType=android", shadowOf(page).getLastLoadedUrl());
        // Imitates the page opening its province picker. The back press then goes to the page as
        // javascript:isBack() instead of closing the screen.
        billing.new HostJs4Billing().callOpenProviceLabel();
        billing.onBackPressed();
        assertEquals("javascript:isBack()", shadowOf(page).getLastLoadedUrl());
        assertFalse(billing.isFinishing());
        // The form query without its amount; the two submits differ only in invoiceAmt.
        String form = "https://share.example/submit?title=云图科技&content=技术服务&receiver=王小明&province=北京&city=北京"
                + "&tel=13800000001&address=中关村1号&postcode=100080&invoiceAmt=";
        // StubServer's addInvoice refuses an amount of zero or more than the user's invoiceable
        // total (its invoiceAmt minus earlier invoices). So 500 is refused with the screen still
        // open, and 80 passes; both hold only while that total is from 80 to 499.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, form + "500");
        AppRun.run(1000);
        assertEquals("开票金额超出可开票额度", AppRun.toast());
        assertFalse(billing.isFinishing());
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, form + "80");
        AppRun.run(1000);
        assertTrue(billing.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(billing).getResultCode());
    }
}
