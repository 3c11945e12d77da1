/*
 * Wraps one ProgressDialog per activity: show sets the message and opens the dialog, and cancel
 * closes it only if it is open.
 */
package com.obveren.pgvclbillcheckonline.Utility;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Blocking, indeterminate progress dialog shown while a lookup runs.
 */
public class MyLoader {
    ProgressDialog progressDialog;

    public MyLoader(Activity activity) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setIndeterminate(true);
        // The dialog is not cancelable, so the back key cannot close it; code must call
        // cancelIndeterminantLoader.
        progressDialog.setCancelable(false);
    }

    public void showIndeterminantLoader(String message) {
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void cancelIndeterminantLoader() {
        // The isShowing check turns a second cancel, or a cancel before any show, into a no-op.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
