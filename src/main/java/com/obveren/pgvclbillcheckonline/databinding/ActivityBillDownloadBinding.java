/*
 * Binds the six views of the activity_bill_download layout to typed fields. Either inflate method
 * inflates that layout and passes its root to bind. bind checks adView, download_bill, pay_bill,
 * swipe_refresh, toolbar and web_view_bd in that order and throws on the first one absent. Only a
 * fully resolved tree produces an instance, so each field stays non-null.
 */
package com.obveren.pgvclbillcheckonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.obveren.pgvclbillcheckonline.R;

public final class ActivityBillDownloadBinding implements ViewBinding {
  /**
   * Root of the layout; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button downloadBill;

  @NonNull
  public final Button payBill;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webViewBd;

  /**
   * Private, so each instance comes from bind after all six lookups have succeeded.
   */
  private ActivityBillDownloadBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull Button downloadBill, @NonNull Button payBill,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar,
      @NonNull WebView webViewBd) {
    this.rootView = rootView;
    this.adView = adView;
    this.downloadBill = downloadBill;
    this.payBill = payBill;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.webViewBd = webViewBd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root's XML layout params are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the return value; a null parent together with
    // attachToParent true throws in addView below.
    View root = inflater.inflate(R.layout.activity_bill_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillDownloadBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // The first absent id leaves the block with id still set, so a layout missing both
      // download_bill and toolbar reports download_bill.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.download_bill;
      Button downloadBill = ViewBindings.findChildViewById(rootView, id);
      if (downloadBill == null) {
        break missingId;
      }

      id = R.id.pay_bill;
      Button payBill = ViewBindings.findChildViewById(rootView, id);
      if (payBill == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view_bd;
      WebView webViewBd = ViewBindings.findChildViewById(rootView, id);
      if (webViewBd == null) {
        break missingId;
      }

      // Only reached with all six views non-null; the cast fails if the root element is not a
      // LinearLayout.
      return new ActivityBillDownloadBinding((LinearLayout) rootView, adView, downloadBill, payBill,
          swipeRefresh, toolbar, webViewBd);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
