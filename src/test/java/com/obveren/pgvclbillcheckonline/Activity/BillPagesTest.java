package com.obveren.pgvclbillcheckonline.Activity;

import static com.obveren.pgvclbillcheckonline.Activity.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.browser.customtabs.CustomTabsIntent;

import com.obveren.pgvclbillcheckonline.Model.BillDetails;
import com.obveren.pgvclbillcheckonline.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import standin.BillServer;

/** J12, J13, J15 and J6 on the bill page: PdfActivity, BillDownloadActivity and BillHistory. */
@RunWith(RobolectricTestRunner.class)
public class BillPagesTest {

    @Test
    public void eBillPageRecordsTheConsumer() {
        BillCheckerActivity checker = checker("detailed");
        typeAndAsk(checker, KNOWN);
        Intent intent = awaitStarted(checker);
        PdfActivity pdf = open(PdfActivity.class, intent);
        WebView page = pdf.findViewById(R.id.idPDFView);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("xid=" + BillServer.xidFor(KNOWN)));
        await(() -> stored().size() == 1);
        assertEquals("Ramesh Patel", ((BillDetails) stored().get(0)).getV_cons_name());

        open(PdfActivity.class, new Intent().putExtra("xid", "x").putExtra("num", UNKNOWN));
        await(() -> stored().size() == 2);
        assertEquals(UNKNOWN, ((BillDetails) stored().get(1)).getV_cons_no());
        assertEquals("-", ((BillDetails) stored().get(1)).getV_cons_name());
    }

    @Test
    public void billDownloadLoadsThePageOrRefusesAnEmptyNumber() {
        BillDownloadActivity screen = open(BillDownloadActivity.class, new Intent().putExtra("consumer_number", KNOWN));
        WebView page = screen.findViewById(R.id.web_view_bd);
        assertEquals("https://www.pgvcl.com/consumer/billview/BillHTML.php?cno=" + KNOWN, shadowOf(page).getLastLoadedUrl());
        assertEquals("https://www.pgvcl.com", shadowOf(page).getLastAdditionalHttpHeaders().get("Referer"));
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertFalse(screen.mainProgressDialog.isShowing());

        screen.findViewById(R.id.pay_bill).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(KNOWN, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        awaitDialog(R.id.btn_dialog).findViewById(R.id.btn_dialog).performClick();
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals("https://mpay.guvnl.in/paytm/QuickPay.php?&company=PGVCL", pay.getDataString());
        assertTrue(pay.hasExtra(CustomTabsIntent.EXTRA_SESSION));

        BillDownloadActivity empty = open(BillDownloadActivity.class, new Intent().putExtra("consumer_number", " "));
        assertEquals(empty.getString(R.string.error_empty_consumer_number), awaitToast());
        assertTrue(empty.isFinishing());
    }

    @Test
    public void billHistoryFillsTheBillsAndRowsOpenThem() {
        BillHistory history = open(BillHistory.class, new Intent().putExtra("num", KNOWN));
        await(() -> ((ViewGroup) history.findViewById(R.id.billHistoryLL)).getChildCount() > 0);
        assertEquals("1200.50", text(history, R.id.total_bill_amount_bd));
        assertEquals("142", text(history, R.id.units_bd));
        ViewGroup rows = history.findViewById(R.id.billHistoryLL);
        assertEquals(1 + 3, rows.getChildCount());
        rows.getChildAt(3).findViewById(R.id.lbh_download).performClick();
        Intent bill = shadowOf(history).getNextStartedActivity();
        assertEquals(BillDownloadNewActivity.class.getName(), bill.getComponent().getClassName());
        assertTrue(bill.getStringExtra("url").startsWith("http://billapps.example/pgvcl/bill.php?cno=" + KNOWN));
        assertEquals(history.sessionId, bill.getStringExtra("sessionId"));

        BillHistory unknown = open(BillHistory.class, new Intent().putExtra("num", UNKNOWN));
        assertEquals("Unable to get the bill history", awaitToast());
        assertFalse(unknown.isFinishing());
    }
}
