/*
 * Checks under Robolectric that the launcher's buttons start the checker, download and history
 * screens with the right extras, and that the saved-numbers list shows, opens and deletes stored
 * numbers. Screens opens each activity and lays lists out, and press returns the intent a click
 * started. The second test writes the numbers to storage before it opens the launcher, so the list
 * shows both on first layout.
 */
package com.obveren.pgvclbillcheckonline.Activity;

import static com.obveren.pgvclbillcheckonline.Activity.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obveren.pgvclbillcheckonline.R;
import com.obveren.pgvclbillcheckonline.Utils.PrefManager;
import com.obreto.lib.data.storage.StorageUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The launcher and its saved numbers. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * getNextStartedActivity removes the intent it returns from the shadow's queue, so each press
     * sees only what its own click started, or null when nothing started.
     */
    static Intent press(MainActivity launcher, int button) {
        launcher.findViewById(button).performClick();
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void buttonsStartEachScreenWithItsExtras() {
        MainActivity launcher = open(MainActivity.class, new Intent());
        assertEquals("simple", press(launcher, R.id.btn_bill_check).getStringExtra("mode"));
        Intent eBill = press(launcher, R.id.btn_e_bill);
        assertEquals(BillCheckerActivity.class.getName(), eBill.getComponent().getClassName());
        assertEquals("detailed", eBill.getStringExtra("mode"));

        ((EditText) launcher.findViewById(R.id.et_consumer_number)).setText(KNOWN);
        // The typed number goes to the download page as "consumer_number" but to the history
        // screen as "num".
        Intent page = press(launcher, R.id.btn_bill_download);
        assertEquals(BillDownloadActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(KNOWN, page.getStringExtra("consumer_number"));
        Intent history = press(launcher, R.id.btn_bill_history);
        assertEquals(BillHistory.class.getName(), history.getComponent().getClassName());
        assertEquals(KNOWN, history.getStringExtra("num"));
    }

    @Test
    public void savedNumbersListDeleteAndOpen() {
        StorageUtility.initLibrary(RuntimeEnvironment.getApplication());
        StorageUtility.setListObject(PrefManager.CONSUMER, new ArrayList<>(Arrays.asList(KNOWN, PAID_BEFORE_BILL)));
        MainActivity launcher = open(MainActivity.class, new Intent());
        // A RecyclerView builds no rows until it is measured and laid out, so getChildCount would
        // be 0 without laidOut.
        RecyclerView list = laidOut(launcher.findViewById(R.id.saved_rv));
        assertEquals(2, list.getChildCount());
        assertEquals(PAID_BEFORE_BILL, text(list.getChildAt(1).findViewById(R.id.consumer_num_rv)));

        // Clicking a row's body opens the download page for that row's number, here the second
        // one.
        list.getChildAt(1).findViewById(R.id.adapter_rl).performClick();
        Intent page = shadowOf(launcher).getNextStartedActivity();
        assertEquals(BillDownloadActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(PAID_BEFORE_BILL, page.getStringExtra("consumer_number"));

        // Deleting row 0 removes KNOWN from both the list and storage. Only after a fresh layout
        // does the list report one row.
        list.getChildAt(0).findViewById(R.id.trash_rv).performClick();
        assertEquals(1, laidOut(list).getChildCount());
        assertEquals(Arrays.asList(PAID_BEFORE_BILL), StorageUtility.getListObject(PrefManager.CONSUMER, String.class));
    }
}
