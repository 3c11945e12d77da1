/*
 * Drives the launcher and, when a number is given, the lookup reached through its first button,
 * all under Robolectric. For each screen reached it prints every visible, non-empty text in
 * view-tree order. Clicks only record intents, so each next screen is opened from the launcher's
 * recorded intent.
 */
package com.obveren.pgvclbillcheckonline.Activity;

import static com.obveren.pgvclbillcheckonline.Activity.Screens.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obveren.pgvclbillcheckonline.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric, its host here, with the stand-in server answering its
 * requests: prints the launcher, and with -Dnum=<consumer number> what its bill lookup shows.
 * Run by `mvn -q test -Dtest=AppStart`; the tests' default run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        MainActivity launcher = open(MainActivity.class, new Intent());
        print("MainActivity", launcher.getWindow().getDecorView());
        // Without the num property, only the launcher is printed and the test ends.
        String number = System.getProperty("num");
        if (number == null) {
            return;
        }
        launcher.findViewById(R.id.btn_bill_check).performClick();
        BillCheckerActivity checker = open(BillCheckerActivity.class, shadowOf(launcher).getNextStartedActivity());
        typeAndAsk(checker, number);
        // && binds tighter than ||, so the wait ends when an activity has been started, or when
        // the latest dialog holds a text_dialog view; a dialog without that view keeps the wait
        // going.
        await(() -> shadowOf(checker).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog) != null);
        // getNextStartedActivity consumes the intent peeked above; a null here means the wait
        // ended on the dialog instead.
        Intent details = shadowOf(checker).getNextStartedActivity();
        if (details == null) {
            print("BillCheckerActivity dialog", ShadowDialog.getLatestDialog().getWindow().getDecorView());
        } else {
            print("BillDetailActivity", open(BillDetailActivity.class, details).getWindow().getDecorView());
        }
    }

    static void print(String screen, View root) {
        System.out.println("== " + screen);
        print(root);
    }

    /**
     * The walk is depth-first. A view that is not VISIBLE (GONE and INVISIBLE alike) hides its
     * whole subtree from the output.
     */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped so blank labels print no empty lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
