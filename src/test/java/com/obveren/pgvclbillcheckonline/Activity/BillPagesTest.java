/*
 * Checks the three screens that show a bill in a WebView. PdfActivity loads the e-bill by xid and
 * records the consumer. BillDownloadActivity loads the bill page by number, detects a wrong number
 * by searching the page text, and keeps its own list of plain numbers apart from the lookup list.
 * BillHistory fills bill rows from a request and opens each bill. The WebView shadow below keeps
 * the find listener so tests can feed search results back to the activity.
 */
package com.obveren.pgvclbillcheckonline.Activity;

import static com.obveren.pgvclbillcheckonline.Activity.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;

import com.obveren.pgvclbillcheckonline.Model.BillDetails;
import com.obveren.pgvclbillcheckonline.R;
import com.obveren.pgvclbillcheckonline.Utils.PrefManager;
import com.obreto.lib.data.storage.StorageUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import standin.BillServer;

/** The bill pages: PdfActivity, BillDownloadActivity and BillHistory. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BillPagesTest.FindingWebView.class)
public class BillPagesTest {

    /** Keeps the find listener that Robolectric's WebView drops, so a test can report the search. */
    @Implements(WebView.class)
    public static class FindingWebView extends ShadowWebView {
        /**
         * Set when the activity calls setFindListener; null until then, so pageShowsErrorText
         * fails if no listener was registered.
         */
        WebView.FindListener findListener;

        @Implementation
        protected void setFindListener(WebView.FindListener listener) {
            findListener = listener;
        }
    }

    /** Finishes loading the bill page and reports how often it shows the error text. */
    static void pageShowsErrorText(BillDownloadActivity screen, int matches) {
        // matches is the count handed to the activity's listener: 0 leaves the page in place, and
        // 1 brings up the wrong-number dialog, as the tests below assert.
        WebView page = screen.findViewById(R.id.web_view_bd);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        ((FindingWebView) shadowOf(page)).findListener.onFindResultReceived(0, matches, true);
    }

    @Test
    public void eBillPageRecordsTheConsumer() {
        BillCheckerActivity checker = checker("detailed");
        typeAndAsk(checker, KNOWN);
        Intent intent = awaitStarted(checker);
        PdfActivity pdf = open(PdfActivity.class, intent);
        WebView page = pdf.findViewById(R.id.idPDFView);
        // The loaded e-bill address must end with the xid the server returned for KNOWN.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("xid=" + BillServer.xidFor(KNOWN)));
        // The consumer is stored after an asynchronous request, so the test waits for the list to
        // grow instead of reading it at once.
        await(() -> stored().size() == 1);
        assertEquals("Ramesh Patel", ((BillDetails) stored().get(0)).getV_cons_name());

        // Even an unknown number with an arbitrary xid is recorded, with "-" as its name.
        open(PdfActivity.class, new Intent().putExtra("xid", "x").putExtra("num", UNKNOWN));
        await(() -> stored().size() == 2);
        assertEquals(UNKNOWN, ((BillDetails) stored().get(1)).getV_cons_no());
        assertEquals("-", ((BillDetails) stored().get(1)).getV_cons_name());
    }

    @Test
    public void billDownloadStoresItsNumberOnceBesideTheLookedUpConsumers() {
        // The lookup list is seeded with KNOWN first, so the test can show that the download page
        // does not add to it.
        BillDetailTest.details(KNOWN);
        await(() -> stored().size() == 1);
        BillDownloadActivity screen = open(BillDownloadActivity.class, new Intent().putExtra("consumer_number", PAID_BEFORE_BILL));
        // The page finishes twice with no error text, yet its number is stored only once.
        pageShowsErrorText(screen, 0);
        pageShowsErrorText(screen, 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.download_bill).getVisibility());
        // The download page stores bare strings under the Utils PrefManager.CONSUMER key, the same
        // key MainActivity reads.
        assertEquals(Arrays.asList(PAID_BEFORE_BILL), StorageUtility.getListObject(PrefManager.CONSUMER, String.class));

        // MainActivity lists only the download page's number, and the checker lists only the
        // looked-up consumer; the two lists stay separate.
        RecyclerView numbers = laidOut(open(MainActivity.class, new Intent()).findViewById(R.id.saved_rv));
        assertEquals(1, numbers.getChildCount());
        assertEquals(PAID_BEFORE_BILL, text(numbers.getChildAt(0).findViewById(R.id.consumer_num_rv)));
        RecyclerView consumers = laidOut(checker("simple").findViewById(R.id.consumer_rv));
        assertEquals(1, consumers.getChildCount());
        assertEquals(KNOWN, text(consumers.getChildAt(0).findViewById(R.id.consumer_num_rv)));
    }

    @Test
    public void billDownloadLoadsThePageOrRefusesAWrongOrEmptyNumber() {
        BillDownloadActivity screen = open(BillDownloadActivity.class, new Intent().putExtra("consumer_number", KNOWN));
        WebView page = screen.findViewById(R.id.web_view_bd);
        // The page is requested by consumer number, with a Referer header naming the site.
        assertEquals("https://www.pgvcl.com/consumer/billview/BillHTML.php?cno=" + KNOWN, shadowOf(page).getLastLoadedUrl());
        assertEquals("https://www.pgvcl.com", shadowOf(page).getLastAdditionalHttpHeaders().get("Referer"));
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        // Finishing the load must dismiss the progress dialog.
        assertFalse(screen.mainProgressDialog.isShowing());

        // Pay copies the number, and the dialog's button then opens the payment page as a Custom
        // Tab.
        screen.findViewById(R.id.pay_bill).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(KNOWN, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        awaitDialog(R.id.btn_dialog).findViewById(R.id.btn_dialog).performClick();
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals("https://mpay.guvnl.in/paytm/QuickPay.php?&company=PGVCL", pay.getDataString());
        assertTrue(pay.hasExtra(CustomTabsIntent.EXTRA_SESSION));

        // One match of the error text brings up the wrong-number dialog, and its button closes the
        // page.
        BillDownloadActivity wrong = open(BillDownloadActivity.class, new Intent().putExtra("consumer_number", UNKNOWN));
        pageShowsErrorText(wrong, 1);
        assertEquals("Wrong Consumer Number Try again", awaitDialogText());
        awaitDialog(R.id.btn_dialog).findViewById(R.id.btn_dialog).performClick();
        assertTrue(wrong.isFinishing());

        // A single space counts as empty: the page shows a toast and finishes.
        BillDownloadActivity empty = open(BillDownloadActivity.class, new Intent().putExtra("consumer_number", " "));
        assertEquals(empty.getString(R.string.error_empty_consumer_number), awaitToast());
        assertTrue(empty.isFinishing());
    }

    @Test
    public void billHistoryFillsTheBillsAndRowsOpenThem() {
        BillHistory history = open(BillHistory.class, new Intent().putExtra("num", KNOWN));
        // History rows are added after a request returns, so the test waits for the first child to
        // appear.
        await(() -> ((ViewGroup) history.findViewById(R.id.billHistoryLL)).getChildCount() > 0);
        assertEquals("1200.50", text(history, R.id.total_bill_amount_bd));
        assertEquals("142", text(history, R.id.units_bd));
        // The stand-in dates the newest bill in the last asked month: this month.
        assertEquals(LocalDate.now().withDayOfMonth(5).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), text(history, R.id.bill_date_bd));
        ViewGroup rows = history.findViewById(R.id.billHistoryLL);
        // The container is expected to hold four children, written as 1 + 3. The download button
        // in the last one opens BillDownloadNewActivity with that bill's address and the screen's
        // sessionId.
        assertEquals(1 + 3, rows.getChildCount());
        rows.getChildAt(3).findViewById(R.id.lbh_download).performClick();
        Intent bill = shadowOf(history).getNextStartedActivity();
        assertEquals(BillDownloadNewActivity.class.getName(), bill.getComponent().getClassName());
        assertTrue(bill.getStringExtra("url").startsWith("http://billapps.example/pgvcl/bill.php?cno=" + KNOWN));
        assertEquals(history.sessionId, bill.getStringExtra("sessionId"));

        // An unknown number shows a toast but leaves the history screen open.
        BillHistory unknown = open(BillHistory.class, new Intent().putExtra("num", UNKNOWN));
        assertEquals("Unable to get the bill history", awaitToast());
        assertFalse(unknown.isFinishing());
    }
}
