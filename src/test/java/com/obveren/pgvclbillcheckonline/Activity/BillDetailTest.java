/*
 * Opens BillDetailActivity with the intent a lookup produces, then checks the summary fields, the
 * due-amount rules and where each button leads: clipboard plus dialog, a view intent, a Custom Tab
 * or another activity. All data comes from BillServer's replies for the fixed numbers in Screens.
 */
package com.obveren.pgvclbillcheckonline.Activity;

import static com.obveren.pgvclbillcheckonline.Activity.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.browser.customtabs.CustomTabsIntent;

import com.obveren.pgvclbillcheckonline.Model.BillDetails;
import com.obveren.pgvclbillcheckonline.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import standin.BillServer;

/** BillDetailActivity: the bill summary and its buttons. */
@RunWith(RobolectricTestRunner.class)
public class BillDetailTest {

    /**
     * details runs a lookup first, so each call is a full bill lookup followed by opening the
     * detail screen.
     */
    static BillDetailActivity details(String number) {
        return open(BillDetailActivity.class, lookup(number));
    }

    @Test
    public void showsTheBillAndStoresTheConsumerOnce() {
        BillDetailActivity screen = details(KNOWN);
        assertEquals("Ramesh Patel", text(screen, R.id.con_name));
        assertEquals(KNOWN, text(screen, R.id.con_no));
        assertEquals("1200.50", text(screen, R.id.total_bill_amount_bd));
        assertEquals("05-11-2026", text(screen, R.id.bill_date_bd));
        assertEquals("15-11-2026", text(screen, R.id.due_date_bd));
        assertEquals("Rs.1000", text(screen, R.id.last_paid_amount));
        assertEquals("10-11-2026", text(screen, R.id.last_payment_date));
        assertEquals("UPI", text(screen, R.id.last_payment_mode));
        // The due amount is the bill amount minus the last payment: 1200.50 − 1000 = 200.50.
        assertEquals("200.50", text(screen, R.id.due_amt));

        // Opening the same consumer a second time must not add a record; the stored list stays at
        // one entry, carrying the looked-up name.
        details(KNOWN);
        ArrayList<Object> stored = stored();
        assertEquals(1, stored.size());
        assertEquals("Ramesh Patel", ((BillDetails) stored.get(0)).getV_cons_name());
    }

    @Test
    public void dueAmountRules() {
        // For PAID_BEFORE_BILL the whole 860.00 is expected as due. When the reply has no bill
        // amount, the amount, due date and due fields all read "No Details".
        assertEquals("860.00", text(details(PAID_BEFORE_BILL), R.id.due_amt));
        BillDetailActivity noAmount = details(NO_BILL_AMOUNT);
        assertEquals("No Details", text(noAmount, R.id.total_bill_amount_bd));
        assertEquals("No Details", text(noAmount, R.id.due_date_bd));
        assertEquals("No Details", text(noAmount, R.id.due_amt));
    }

    @Test
    public void payAndUpdateMobileCopyTheNumberAndOpenTheirPages() {
        BillDetailActivity screen = details(KNOWN);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);

        // Pay copies the number to the clipboard before its dialog appears; only the dialog's
        // button starts the ACTION_VIEW intent.
        screen.findViewById(R.id.pay_bill).performClick();
        assertEquals(KNOWN, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(awaitDialogText().contains("Copy to Clipboard"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog).performClick();
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertEquals("https://mpay.guvnl.in/paytm/QuickPay.php?&company=PGVCL", pay.getDataString());

        // Clearing the clipboard first proves the second copy comes from update_mobile and not
        // from pay.
        clipboard.clearPrimaryClip();
        screen.findViewById(R.id.update_mobile).performClick();
        assertEquals(KNOWN, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Update Mobile Number", text(awaitDialog(R.id.btn_dialog).findViewById(R.id.btn_dialog)));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog).performClick();
        Intent contact = shadowOf(screen).getNextStartedActivity();
        assertEquals("http://202.8.125.17:8001/pgcontact/", contact.getDataString());
        // The session extra shows this contact page is opened through CustomTabsIntent.
        assertTrue(contact.hasExtra(CustomTabsIntent.EXTRA_SESSION));
    }

    @Test
    public void downloadOpensTheEBillAndOldBillsOpenTheHistory() {
        BillDetailActivity screen = details(KNOWN);
        screen.findViewById(R.id.download_bill_bd).performClick();
        // The e-bill needs a server reply for its xid, so the test waits for the start. The
        // old-bills intent is started at once and read directly.
        Intent eBill = awaitStarted(screen);
        assertEquals(PdfActivity.class.getName(), eBill.getComponent().getClassName());
        assertEquals(BillServer.xidFor(KNOWN), eBill.getStringExtra("xid"));

        screen.findViewById(R.id.old_bills).performClick();
        Intent oldBills = shadowOf(screen).getNextStartedActivity();
        assertEquals(BillDetailNewActivity.class.getName(), oldBills.getComponent().getClassName());
        // The history screen receives both the number and the displayed name as extras.
        assertEquals(KNOWN, oldBills.getStringExtra("num"));
        assertEquals("Ramesh Patel", oldBills.getStringExtra("name"));
    }
}
