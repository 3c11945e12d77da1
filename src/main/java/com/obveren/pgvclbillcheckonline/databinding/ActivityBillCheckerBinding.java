/*
 * Binds the bill checker screen's views under a root LinearLayout: an AdView, a button, a
 * RecyclerView, an EditText, a toolbar and a text view. inflate creates the layout and hands it to
 * bind. A binding is returned only when all six looked-up views exist; the first absent id ends
 * the lookups with a NullPointerException. All fields are final, so the binding keeps pointing at
 * the views it was bound to, even if the tree changes later.
 */
package com.obveren.pgvclbillcheckonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.obveren.pgvclbillcheckonline.R;

public final class ActivityBillCheckerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final RecyclerView consumerRv;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtHistory;

  /**
   * Reached only from bind, after every argument has been checked non-null.
   */
  private ActivityBillCheckerBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button btnDetails, @NonNull RecyclerView consumerRv, @NonNull EditText etNumber,
      @NonNull Toolbar toolbar, @NonNull TextView txtHistory) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnDetails = btnDetails;
    this.consumerRv = consumerRv;
    this.etNumber = etNumber;
    this.toolbar = toolbar;
    this.txtHistory = txtHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillCheckerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillCheckerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false lets inflation use the parent's layout
    // params without adding the view. The next lines add it only when asked.
    View root = inflater.inflate(R.layout.activity_bill_checker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillCheckerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in the order adView, btn_details, consumer_rv, et_number, toolbar, txt_history.
    // For a layout without consumer_rv, the first two succeed and the error names consumer_rv,
    // whatever else is missing after it.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btn_details;
      Button btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.consumer_rv;
      RecyclerView consumerRv = ViewBindings.findChildViewById(rootView, id);
      if (consumerRv == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_history;
      TextView txtHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtHistory == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityBillCheckerBinding((LinearLayout) rootView, adView, btnDetails,
          consumerRv, etNumber, toolbar, txtHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
