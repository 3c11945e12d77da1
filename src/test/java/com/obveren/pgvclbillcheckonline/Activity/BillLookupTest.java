/*
 * Types numbers into BillCheckerActivity in simple or detailed mode and checks what it starts or
 * which dialog or toast it shows. Cases covered: bill details, refusals, the web fallback after a
 * failed request, the e-bill, the no-network exit, and the saved-consumer list with tap, rename
 * and delete. One test changes a static endpoint and restores it; others change network info or
 * seed storage before opening the screen.
 */
package com.obveren.pgvclbillcheckonline.Activity;

import static com.obveren.pgvclbillcheckonline.Activity.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obveren.pgvclbillcheckonline.Model.BillDetails;
import com.obreto.lib.data.storage.StorageUtility;

import com.obveren.pgvclbillcheckonline.R;
import com.obveren.pgvclbillcheckonline.Utility.PrefManager;
import com.obveren.pgvclbillcheckonline.WebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import standin.BillServer;

/** BillCheckerActivity's lookups and saved consumers. */
@RunWith(RobolectricTestRunner.class)
public class BillLookupTest {

    @Test
    public void knownNumberOpensTheBillDetails() {
        Intent intent = lookup(KNOWN);
        assertEquals(BillDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(KNOWN, intent.getStringExtra("num"));
        // The details intent carries the number under "num" and the server's reply text under
        // "API_RESPONSE".
        assertTrue(intent.getStringExtra("API_RESPONSE").contains("Ramesh Patel"));
    }

    @Test
    public void unknownOrEmptyNumberIsRefused() {
        BillCheckerActivity checker = checker("simple");
        typeAndAsk(checker, UNKNOWN);
        assertEquals("Wrong Consumer Number Try again", awaitDialogText());

        // Resetting makes awaitDialogText read the new dialog rather than the wrong-number one
        // still recorded.
        ShadowDialog.reset();
        typeAndAsk(checker, "");
        assertEquals("Enter 11 Digit Consumer Number", awaitDialogText());
        // An empty number is refused on the device with the 11-digit message, and no activity is
        // started.
        assertEquals(null, shadowOf(checker).getNextStartedActivity());
    }

    @Test
    public void failedLookupOffersTheWebPage() {
        // GET_BILL_DETAILS is a mutable static. Pointing it at a path the server does not serve
        // makes the request fail, and the finally block restores it so later tests in the same
        // process use the real endpoint.
        String endpoint = PrefManager.GET_BILL_DETAILS;
        PrefManager.GET_BILL_DETAILS = PrefManager.BASE_URL + "Missing.php";
        try {
            BillCheckerActivity checker = checker("simple");
            typeAndAsk(checker, KNOWN);
            assertTrue(awaitDialogText().startsWith("Unable to Get Details"));
            // The failure dialog's button is what starts WebviewActivity.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog).performClick();
            Intent intent = shadowOf(checker).getNextStartedActivity();
            assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());

            WebviewActivity web = open(WebviewActivity.class, intent);
            android.webkit.WebView page = web.findViewById(R.id.webview);
            assertEquals("https://mpay.guvnl.in/paytm/QuickPay.php?&company=PGVCL", shadowOf(page).getLastLoadedUrl());
            // Robolectric does not finish page loads by itself, so onPageFinished is called by
            // hand; the progress bar must then be GONE.
            shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
            assertEquals(android.view.View.GONE, web.findViewById(R.id.progressbar).getVisibility());
        } finally {
            PrefManager.GET_BILL_DETAILS = endpoint;
        }
    }

    @Test
    public void detailedModeOpensTheEBill() {
        BillCheckerActivity checker = checker("detailed");
        typeAndAsk(checker, KNOWN);
        Intent intent = awaitStarted(checker);
        assertEquals(PdfActivity.class.getName(), intent.getComponent().getClassName());
        // Detailed mode forwards the xid from the server's reply together with the typed number.
        assertEquals(BillServer.xidFor(KNOWN), intent.getStringExtra("xid"));
        assertEquals(KNOWN, intent.getStringExtra("num"));

        // The same checker is reused. An unknown number in this mode gets the e-bill failure
        // dialog, not the wrong-number one.
        typeAndAsk(checker, UNKNOWN);
        assertTrue(awaitDialogText().startsWith("Unable to get E-Bill"));
    }

    @Test
    public void noNetworkDialogExitsTheScreen() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Network info is cleared before the checker is created, so its check at startup finds no
        // network and shows the exit dialog.
        shadowOf(cm).setActiveNetworkInfo(null);
        BillCheckerActivity checker = checker("simple");
        awaitDialog(R.id.btn_exit).findViewById(R.id.btn_exit).performClick();
        assertTrue(checker.isFinishing());
    }

    @Test
    public void savedConsumersLookUpDeleteAndRename() {
        StorageUtility.initLibrary(RuntimeEnvironment.getApplication());
        // Two records are seeded before the checker opens, so its list shows them in stored order:
        // KNOWN at row 0 and PAID_BEFORE_BILL at row 1.
        StorageUtility.setListObject(PrefManager.CONSUMER, new ArrayList<>(Arrays.asList(
                new BillDetails(KNOWN, "Home", "1200.50", "2026-11-05"),
                new BillDetails(PAID_BEFORE_BILL, "-", "860.00", "2026-11-08"))));
        BillCheckerActivity checker = checker("simple");
        RecyclerView list = laidOut(checker.findViewById(R.id.consumer_rv));
        assertEquals(2, list.getChildCount());

        // Tapping a row starts a lookup of that row's number.
        list.getChildAt(1).findViewById(R.id.adapter_rl).performClick();
        assertEquals(PAID_BEFORE_BILL, awaitStarted(checker).getStringExtra("num"));

        list.getChildAt(1).findViewById(R.id.edit_rv).performClick();
        Dialog sheet = awaitDialog(R.id.cons_name_edit);
        // Updating with an empty name is refused with a toast. After text is typed, update
        // rewrites the name of stored record 1.
        sheet.findViewById(R.id.cons_name_update).performClick();
        assertEquals("Consumer name should not be empty", awaitToast());
        ((EditText) sheet.findViewById(R.id.cons_name_edit)).setText("Shop");
        sheet.findViewById(R.id.cons_name_update).performClick();
        assertEquals("Shop", ((BillDetails) stored().get(1)).getV_cons_name());

        // Deleting row 0 removes both the row and its stored record, leaving only
        // PAID_BEFORE_BILL.
        list.getChildAt(0).findViewById(R.id.trash_rv).performClick();
        assertEquals(1, laidOut(list).getChildCount());
        assertEquals(1, stored().size());
        assertEquals(PAID_BEFORE_BILL, ((BillDetails) stored().get(0)).getV_cons_no());
    }
}
