package com.obveren.pgvclbillcheckonline.Activity;

import static com.obveren.pgvclbillcheckonline.Activity.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obveren.pgvclbillcheckonline.Model.BillDetails;
import com.obveren.pgvclbillcheckonline.Model.PaymentHistory;
import com.obveren.pgvclbillcheckonline.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/** BillDetailNewActivity, PaymentHistoryActivity and BillDownloadNewActivity. */
@RunWith(RobolectricTestRunner.class)
public class OldBillsTest {

    /** Opens the old bills as BillDetailActivity's button does. */
    static BillDetailNewActivity oldBills(String number) {
        Intent intent = new Intent().putExtra("num", number).putExtra("name", "Ramesh Patel").putExtra("API_RESPONSE", "");
        BillDetailNewActivity screen = open(BillDetailNewActivity.class, intent);
        // Waits until the view main is visible, which these tests take as the bill data having
        // arrived.
        await(() -> screen.findViewById(R.id.main).getVisibility() == View.VISIBLE);
        return screen;
    }

    /**
     * Returns the download view inside the given child of billHistoryLL. Row 1 is one of the three
     * bill rows checked below.
     */
    static View historyRow(BillDetailNewActivity screen, int row) {
        return ((ViewGroup) screen.findViewById(R.id.billHistoryLL)).getChildAt(row).findViewById(R.id.lbh_download);
    }

    @Test
    public void fillsCurrentBillHistoryAndPaymentsAndStoresTheConsumerOnce() {
        BillDetailNewActivity screen = oldBills(KNOWN);
        assertEquals("1200.50", text(screen, R.id.total_bill_amount_bd));
        assertEquals("142", text(screen, R.id.units_bd));
        assertEquals("1200.50", text(screen, R.id.payable_bd));
        LinearLayoutCompat rows = screen.findViewById(R.id.billHistoryLL);
        // Three bill rows plus one more child.
        assertEquals(1 + 3, rows.getChildCount());
        assertEquals("980.00", text(rows.getChildAt(2).findViewById(R.id.lbh_amount)));
        assertEquals(2, screen.paymentHistoryArrayList.size());
        assertEquals("RC90017", screen.paymentHistoryArrayList.get(0).getReceipt_no());

        // Opening the same number again must not store it twice, so storage still holds one
        // record.
        oldBills(KNOWN);
        ArrayList<Object> stored = stored();
        assertEquals(1, stored.size());
        // The stored record's name is "-", not the "Ramesh Patel" passed in the intent.
        assertEquals("-", ((BillDetails) stored.get(0)).getV_cons_name());

        screen.findViewById(R.id.payment_history_bd).performClick();
        Intent history = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaymentHistoryActivity.class.getName(), history.getComponent().getClassName());
    }

    @Test
    public void unknownNumberShowsTheErrorAndGoesBack() {
        BillDetailNewActivity screen = open(BillDetailNewActivity.class,
                new Intent().putExtra("num", UNKNOWN).putExtra("name", "").putExtra("API_RESPONSE", ""));
        assertTrue(awaitDialogText().startsWith("Unable to get the Bill Details"));
        // Pressing the dialog's button finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void paymentHistoryListsThePaymentsOrToastsWhenNone() {
        ArrayList<PaymentHistory> payments = new ArrayList<>(Arrays.asList(
                new PaymentHistory("1", "RC90017", "10-11-2026", "1000", "UPI"),
                new PaymentHistory("2", "RC88231", "12-09-2026", "1135.25", "Net Banking")));
        PaymentHistoryActivity list = open(PaymentHistoryActivity.class,
                new Intent().putExtra("ph", new Gson().toJson(payments)));
        RecyclerView rv = laidOut(list.findViewById(R.id.ph_rv));
        assertEquals(2, rv.getChildCount());
        View second = rv.getChildAt(1);
        // The serial gets a trailing dot, and date and amount get "Date : " and "Rs : " prefixes.
        // The rest is shown as sent.
        assertEquals("2.", text(second.findViewById(R.id.adapter_ph_sno)));
        assertEquals("RC88231", text(second.findViewById(R.id.adapter_ph_rno)));
        assertEquals("Date : 12-09-2026", text(second.findViewById(R.id.adapter_ph_date)));
        assertEquals("Rs : 1135.25", text(second.findViewById(R.id.adapter_ph_amount)));
        assertEquals("Net Banking", text(second.findViewById(R.id.adapter_ph_mode)));

        // UNKNOWN has no bills or payments, so the payment and download buttons only toast.
        BillDetailNewActivity none = open(BillDetailNewActivity.class,
                new Intent().putExtra("num", UNKNOWN).putExtra("name", "").putExtra("API_RESPONSE", ""));
        none.findViewById(R.id.payment_history_bd).performClick();
        assertEquals("No payment history found.", awaitToast());
    }

    @Test
    public void historyRowsOpenTheBillOrFirstOfferTheAd() throws Exception {
        BillDetailNewActivity none = open(BillDetailNewActivity.class,
                new Intent().putExtra("num", UNKNOWN).putExtra("name", "").putExtra("API_RESPONSE", ""));
        none.findViewById(R.id.download_bill_bd).performClick();
        assertEquals("No bill found to download.", awaitToast());

        BillDetailNewActivity screen = oldBills(KNOWN);
        historyRow(screen, 1).performClick();
        Intent bill = shadowOf(screen).getNextStartedActivity();
        assertEquals(BillDownloadNewActivity.class.getName(), bill.getComponent().getClassName());
        // The URL is the bill link the server put in the history row for KNOWN.
        assertTrue(bill.getStringExtra("url").startsWith("http://billapps.example/pgvcl/bill.php?cno=" + KNOWN));
        // The session id the screen got from the server travels on with the bill.
        assertEquals(screen.sessionId, bill.getStringExtra("sessionId"));

        BillDownloadNewActivity download = open(BillDownloadNewActivity.class, bill);
        WebView page = download.findViewById(R.id.web_view_bd);
        assertEquals(bill.getStringExtra("url"), shadowOf(page).getLastLoadedUrl());
        // The page is loaded with that session sent as a PHPSESSID cookie.
        assertEquals("PHPSESSID=" + screen.sessionId, shadowOf(page).getLastAdditionalHttpHeaders().get("Cookie"));
        // The shadow WebView loads nothing, so the test fires onPageFinished itself. Only after
        // that is the download button visible.
        shadowOf(page).getWebViewClient().onPageFinished(page, bill.getStringExtra("url"));
        assertEquals(View.VISIBLE, download.findViewById(R.id.download_bill).getVisibility());
        // Clearing old toasts first means a null afterwards shows the click raised no toast at
        // all.
        ShadowToast.reset();
        download.findViewById(R.id.download_bill).performClick();
        assertNull(ShadowToast.getTextOfLatestToast());

        // With no extras the screen toasts the empty-number error, finishes, hides its progress
        // dialog and never loads a page.
        BillDownloadNewActivity noNumber = open(BillDownloadNewActivity.class, new Intent());
        assertEquals(noNumber.getString(R.string.error_empty_consumer_number), awaitToast());
        assertTrue(noNumber.isFinishing());
        assertFalse(noNumber.mainProgressDialog.isShowing());
        assertNull(shadowOf((WebView) noNumber.findViewById(R.id.web_view_bd)).getLastLoadedUrl());

        File database = File.createTempFile("database", ".json");
        Files.write(database.toPath(), "{\"oldbillads\":\"on\"}".getBytes());
        System.setProperty("firebase.database.file", database.getPath());
        try {
            BillDetailNewActivity gated = oldBills(KNOWN);
            historyRow(gated, 1).performClick();
            assertTrue(awaitDialogText().startsWith("For Download old Bill"));
            // While the dialog is up, the row click has started nothing.
            assertNull(shadowOf(gated).getNextStartedActivity());
            // No ad is ready, so OK unlocks the rows.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog).performClick();
            // The same row now opens the bill directly.
            historyRow(gated, 1).performClick();
            assertEquals(BillDownloadNewActivity.class.getName(), shadowOf(gated).getNextStartedActivity().getComponent().getClassName());
        } finally {
            System.clearProperty("firebase.database.file");
        }
    }
}
