/*
 * Binds the layout_bill_history layout, a RelativeLayout root with four text views and one image
 * view, to public fields for calling code. Both inflate overloads end in bind, which resolves the
 * five children in a fixed order: amount, bill date, download, serial number, unit. A lookup that
 * returns null exits the labeled block, and the thrown NullPointerException carries the resource
 * name of that first missing ID; IDs after it are not checked. An instance therefore exists only
 * with every field non-null.
 */
package com.obveren.pgvclbillcheckonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveren.pgvclbillcheckonline.R;

/**
 * A view binding class for the XML layout file 'layout_bill_history.xml'.
 */
public final class LayoutBillHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView lbhAmount;

  @NonNull
  public final AppCompatTextView lbhBillDate;

  @NonNull
  public final AppCompatImageView lbhDownload;

  @NonNull
  public final AppCompatTextView lbhSno;

  @NonNull
  public final AppCompatTextView lbhUnit;

  private LayoutBillHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView lbhAmount, @NonNull AppCompatTextView lbhBillDate,
      @NonNull AppCompatImageView lbhDownload, @NonNull AppCompatTextView lbhSno,
      @NonNull AppCompatTextView lbhUnit) {
    this.rootView = rootView;
    this.lbhAmount = lbhAmount;
    this.lbhBillDate = lbhBillDate;
    this.lbhDownload = lbhDownload;
    this.lbhSno = lbhSno;
    this.lbhUnit = lbhUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBillHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBillHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflate call; the view is added afterward only when attachToParent
    // is true, and a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.layout_bill_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBillHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lbh_amount;
      AppCompatTextView lbhAmount = ViewBindings.findChildViewById(rootView, id);
      if (lbhAmount == null) {
        break missingId;
      }

      id = R.id.lbh_bill_date;
      AppCompatTextView lbhBillDate = ViewBindings.findChildViewById(rootView, id);
      if (lbhBillDate == null) {
        break missingId;
      }

      id = R.id.lbh_download;
      // The generic lookup takes its type from this variable, so a view of another class under
      // this ID would fail with a ClassCastException at this assignment.
      AppCompatImageView lbhDownload = ViewBindings.findChildViewById(rootView, id);
      if (lbhDownload == null) {
        break missingId;
      }

      id = R.id.lbh_sno;
      AppCompatTextView lbhSno = ViewBindings.findChildViewById(rootView, id);
      if (lbhSno == null) {
        break missingId;
      }

      id = R.id.lbh_unit;
      AppCompatTextView lbhUnit = ViewBindings.findChildViewById(rootView, id);
      if (lbhUnit == null) {
        break missingId;
      }

      return new LayoutBillHistoryBinding((RelativeLayout) rootView, lbhAmount, lbhBillDate,
          lbhDownload, lbhSno, lbhUnit);
    }
    // This is reached only by a break, and id still names the child that was not found; for
    // example, it is lbh_sno if the first three lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
