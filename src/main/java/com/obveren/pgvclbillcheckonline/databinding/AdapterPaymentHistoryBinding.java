/*
 * Binds one payment row's five text views (serial number, receipt number, date, amount and mode)
 * to typed fields. inflate always inflates detached, adds the view to the parent only when asked,
 * and then calls bind. bind checks the ids in a fixed order and throws NullPointerException naming
 * the first one it cannot find.
 */
package com.obveren.pgvclbillcheckonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveren.pgvclbillcheckonline.R;

/**
 * A view binding class for the XML layout file 'adapter_payment_history.xml'.
 */
public final class AdapterPaymentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adapterPhAmount;

  @NonNull
  public final TextView adapterPhDate;

  @NonNull
  public final TextView adapterPhMode;

  @NonNull
  public final TextView adapterPhRno;

  @NonNull
  public final TextView adapterPhSno;

  private AdapterPaymentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adapterPhAmount, @NonNull TextView adapterPhDate,
      @NonNull TextView adapterPhMode, @NonNull TextView adapterPhRno,
      @NonNull TextView adapterPhSno) {
    this.rootView = rootView;
    this.adapterPhAmount = adapterPhAmount;
    this.adapterPhDate = adapterPhDate;
    this.adapterPhMode = adapterPhMode;
    this.adapterPhRno = adapterPhRno;
    this.adapterPhSno = adapterPhSno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent, so no parent layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater use its layout params without attaching the
    // view. A caller passing true must give a non-null parent.
    View root = inflater.inflate(R.layout.adapter_payment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPaymentHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run amount, date, mode, receipt number, then serial number. When several views are
    // absent, only the first one in this order is reported.
    missingId: {
      id = R.id.adapter_ph_amount;
      TextView adapterPhAmount = ViewBindings.findChildViewById(rootView, id);
      if (adapterPhAmount == null) {
        break missingId;
      }

      id = R.id.adapter_ph_date;
      TextView adapterPhDate = ViewBindings.findChildViewById(rootView, id);
      if (adapterPhDate == null) {
        break missingId;
      }

      id = R.id.adapter_ph_mode;
      TextView adapterPhMode = ViewBindings.findChildViewById(rootView, id);
      if (adapterPhMode == null) {
        break missingId;
      }

      id = R.id.adapter_ph_rno;
      TextView adapterPhRno = ViewBindings.findChildViewById(rootView, id);
      if (adapterPhRno == null) {
        break missingId;
      }

      id = R.id.adapter_ph_sno;
      TextView adapterPhSno = ViewBindings.findChildViewById(rootView, id);
      if (adapterPhSno == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a row layout with any other root type fails here with
      // ClassCastException.
      return new AdapterPaymentHistoryBinding((LinearLayout) rootView, adapterPhAmount,
          adapterPhDate, adapterPhMode, adapterPhRno, adapterPhSno);
    }
    // The resource name is looked up only on the failure path, from whichever id was last assigned
    // before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
