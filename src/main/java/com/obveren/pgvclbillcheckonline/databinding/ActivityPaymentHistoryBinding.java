/*
 * Binds the payment-history layout to typed fields: a list and a toolbar. inflate builds the view
 * tree and passes it to bind, which looks up each required child by id and throws as soon as one
 * is absent. The root must be a LinearLayout, because bind casts it.
 */
package com.obveren.pgvclbillcheckonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveren.pgvclbillcheckonline.R;

/**
 * A view binding class for the XML layout file 'activity_payment_history.xml'.
 */
public final class ActivityPaymentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView phRv;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPaymentHistoryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView phRv,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.phRv = phRv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still applies the parent's layout params; the view is
    // attached separately below. A caller passing true must also give a non-null parent.
    View root = inflater.inflate(R.layout.activity_payment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path while id still holds
    // the id that was missing.
    missingId: {
      id = R.id.ph_rv;
      RecyclerView phRv = ViewBindings.findChildViewById(rootView, id);
      if (phRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPaymentHistoryBinding((LinearLayout) rootView, phRv, toolbar);
    }
    // Example: if the toolbar is absent, id still holds R.id.toolbar, and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
