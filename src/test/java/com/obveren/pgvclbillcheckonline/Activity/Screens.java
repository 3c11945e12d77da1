package com.obveren.pgvclbillcheckonline.Activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obveren.pgvclbillcheckonline.Model.BillDetails;
import com.obveren.pgvclbillcheckonline.R;
import com.obveren.pgvclbillcheckonline.Utility.PrefManager;
import com.obreto.lib.data.storage.StorageUtility;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import standin.BillServer;

/** Drives the screens as a user does and waits for Volley's replies on the main looper. */
final class Screens {

    static final String KNOWN = "11223344556";
    static final String PAID_BEFORE_BILL = "22334455667";
    static final String NO_BILL_AMOUNT = "33445566778";
    static final String UNKNOWN = "99999999999";

    private Screens() {
    }

    static void await(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checked once more after the loop so that a condition met in the last round still passes.
        if (!done.getAsBoolean()) {
            throw new AssertionError("the screen did not get there in time");
        }
    }

    /** Opens the screen with the stand-in server answering the app's requests. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        try {
            // start returns the running port when the server is already up in this JVM, so every
            // open can call it.
            BillServer.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // setup takes the activity through create, start and resume, so its views and first
        // requests exist when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static BillCheckerActivity checker(String mode) {
        return open(BillCheckerActivity.class, new Intent().putExtra("mode", mode));
    }

    /** Types the number into the checker and presses Details. */
    static void typeAndAsk(BillCheckerActivity checker, String number) {
        ((EditText) checker.findViewById(R.id.et_number)).setText(number);
        checker.findViewById(R.id.btn_details).performClick();
    }

    static Intent awaitStarted(Activity activity) {
        // Waits with peek, which leaves the intent queued, then takes it with get.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The simple lookup of a known number: the intent that opens BillDetailActivity. */
    static Intent lookup(String number) {
        BillCheckerActivity checker = checker("simple");
        typeAndAsk(checker, number);
        return awaitStarted(checker);
    }

    static Dialog awaitDialog(int viewId) {
        // A showing dialog that lacks the wanted view, such as a progress dialog, does not end the
        // wait.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    static String awaitDialogText() {
        return text(awaitDialog(R.id.text_dialog).findViewById(R.id.text_dialog));
    }

    static String awaitToast() {
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lays the list out on a phone-sized area so that its rows exist. */
    static RecyclerView laidOut(RecyclerView list) {
        // Exact 480 by 1600 specs give the list a fixed area, so rows are made for whatever fits
        // in it.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    /** The consumers the screens have stored. */
    static ArrayList<Object> stored() {
        // Each stored element is read as BillDetails, and the read throws if one can't be.
        return StorageUtility.getListObject(PrefManager.CONSUMER, BillDetails.class);
    }

    static String text(View view) {
        // A missing view fails here by name instead of with a null pointer in the cast below.
        assertNotNull(view);
        return ((TextView) view).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }
}
