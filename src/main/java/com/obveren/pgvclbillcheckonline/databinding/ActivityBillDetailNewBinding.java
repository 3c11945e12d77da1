/*
 * Gives typed access to the views of the activity_bill_detail_new layout, so they need not be
 * looked up again one by one. Instances come only from bind: the two inflate methods inflate that
 * layout and pass its root to bind. bind looks up 25 child ids in a fixed order, stops at the
 * first one that is absent and throws with that id's resource name. Only when every id is found
 * does it build the object, so each field then points at a view inside the tree returned by
 * getRoot and never changes.
 */
package com.obveren.pgvclbillcheckonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.obveren.pgvclbillcheckonline.R;

/**
 * Implements ViewBinding, whose contract is getRoot; the public fields beyond that are specific to
 * this layout.
 */
public final class ActivityBillDetailNewBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts it to LinearLayout, so the layout's root element has to
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All 25 public view fields are final and non-null, because the constructor runs only after bind
   * has found each of them.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView arrearsBd;

  @NonNull
  public final TextView billDateBd;

  @NonNull
  public final LinearLayoutCompat billHistoryLL;

  @NonNull
  public final ProgressBar billHistoryLoader;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final LinearLayout buttons2;

  @NonNull
  public final CardView cardDue;

  @NonNull
  public final TextView conName;

  @NonNull
  public final TextView conNo;

  @NonNull
  public final Button downloadBillBd;

  @NonNull
  public final TextView dueAmt;

  @NonNull
  public final TextView dueDateBd;

  @NonNull
  public final TextView lastPaidAmount;

  @NonNull
  public final TextView lastPaymentDate;

  @NonNull
  public final TextView lastPaymentMode;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Button payBill;

  @NonNull
  public final TextView payableBd;

  @NonNull
  public final Button paymentHistoryBd;

  @NonNull
  public final AppCompatTextView periodBd;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalBillAmountBd;

  @NonNull
  public final TextView unitsBd;

  @NonNull
  public final Button updateMobile;

  /**
   * Private, so bind is the only way to create an instance, which keeps the all-found guarantee on
   * every field.
   */
  private ActivityBillDetailNewBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull TextView arrearsBd, @NonNull TextView billDateBd,
      @NonNull LinearLayoutCompat billHistoryLL, @NonNull ProgressBar billHistoryLoader,
      @NonNull LinearLayout buttons, @NonNull LinearLayout buttons2, @NonNull CardView cardDue,
      @NonNull TextView conName, @NonNull TextView conNo, @NonNull Button downloadBillBd,
      @NonNull TextView dueAmt, @NonNull TextView dueDateBd, @NonNull TextView lastPaidAmount,
      @NonNull TextView lastPaymentDate, @NonNull TextView lastPaymentMode,
      @NonNull LinearLayout main, @NonNull Button payBill, @NonNull TextView payableBd,
      @NonNull Button paymentHistoryBd, @NonNull AppCompatTextView periodBd,
      @NonNull Toolbar toolbar, @NonNull TextView totalBillAmountBd, @NonNull TextView unitsBd,
      @NonNull Button updateMobile) {
    this.rootView = rootView;
    this.adView = adView;
    this.arrearsBd = arrearsBd;
    this.billDateBd = billDateBd;
    this.billHistoryLL = billHistoryLL;
    this.billHistoryLoader = billHistoryLoader;
    this.buttons = buttons;
    this.buttons2 = buttons2;
    this.cardDue = cardDue;
    this.conName = conName;
    this.conNo = conNo;
    this.downloadBillBd = downloadBillBd;
    this.dueAmt = dueAmt;
    this.dueDateBd = dueDateBd;
    this.lastPaidAmount = lastPaidAmount;
    this.lastPaymentDate = lastPaymentDate;
    this.lastPaymentMode = lastPaymentMode;
    this.main = main;
    this.payBill = payBill;
    this.payableBd = payableBd;
    this.paymentHistoryBd = paymentHistoryBd;
    this.periodBd = periodBd;
    this.toolbar = toolbar;
    this.totalBillAmountBd = totalBillAmountBd;
    this.unitsBd = unitsBd;
    this.updateMobile = updateMobile;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, not a freshly inflated tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root element's XML layout params are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityBillDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so that its layout params apply, but attaches the result only when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityBillDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root; with true, LayoutInflater
    // would return parent, and bind would search the wrong tree and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_bill_detail_new, parent, false);
    // attachToParent true with a null parent fails with a NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view under rootView in field order; the binding it returns shares those
   * views rather than creating new ones.
   */
  @NonNull
  public static ActivityBillDetailNewBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // Lookup order decides what is reported: if adView and toolbar were both missing, only
      // adView's name would appear in the exception.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.arrears_bd;
      TextView arrearsBd = ViewBindings.findChildViewById(rootView, id);
      if (arrearsBd == null) {
        break missingId;
      }

      id = R.id.bill_date_bd;
      TextView billDateBd = ViewBindings.findChildViewById(rootView, id);
      if (billDateBd == null) {
        break missingId;
      }

      id = R.id.billHistoryLL;
      LinearLayoutCompat billHistoryLL = ViewBindings.findChildViewById(rootView, id);
      if (billHistoryLL == null) {
        break missingId;
      }

      id = R.id.billHistoryLoader;
      ProgressBar billHistoryLoader = ViewBindings.findChildViewById(rootView, id);
      if (billHistoryLoader == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.buttons2;
      LinearLayout buttons2 = ViewBindings.findChildViewById(rootView, id);
      if (buttons2 == null) {
        break missingId;
      }

      id = R.id.card_due;
      CardView cardDue = ViewBindings.findChildViewById(rootView, id);
      if (cardDue == null) {
        break missingId;
      }

      id = R.id.con_name;
      TextView conName = ViewBindings.findChildViewById(rootView, id);
      if (conName == null) {
        break missingId;
      }

      id = R.id.con_no;
      TextView conNo = ViewBindings.findChildViewById(rootView, id);
      if (conNo == null) {
        break missingId;
      }

      id = R.id.download_bill_bd;
      Button downloadBillBd = ViewBindings.findChildViewById(rootView, id);
      if (downloadBillBd == null) {
        break missingId;
      }

      id = R.id.due_amt;
      TextView dueAmt = ViewBindings.findChildViewById(rootView, id);
      if (dueAmt == null) {
        break missingId;
      }

      id = R.id.due_date_bd;
      TextView dueDateBd = ViewBindings.findChildViewById(rootView, id);
      if (dueDateBd == null) {
        break missingId;
      }

      id = R.id.last_paid_amount;
      TextView lastPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (lastPaidAmount == null) {
        break missingId;
      }

      id = R.id.last_payment_date;
      TextView lastPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (lastPaymentDate == null) {
        break missingId;
      }

      id = R.id.last_payment_mode;
      TextView lastPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (lastPaymentMode == null) {
        break missingId;
      }

      // The view with id main is looked up among rootView's descendants like the others and is
      // stored apart from the root field.
      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.pay_bill;
      Button payBill = ViewBindings.findChildViewById(rootView, id);
      if (payBill == null) {
        break missingId;
      }

      id = R.id.payable_bd;
      TextView payableBd = ViewBindings.findChildViewById(rootView, id);
      if (payableBd == null) {
        break missingId;
      }

      id = R.id.payment_history_bd;
      Button paymentHistoryBd = ViewBindings.findChildViewById(rootView, id);
      if (paymentHistoryBd == null) {
        break missingId;
      }

      id = R.id.period_bd;
      AppCompatTextView periodBd = ViewBindings.findChildViewById(rootView, id);
      if (periodBd == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_bill_amount_bd;
      TextView totalBillAmountBd = ViewBindings.findChildViewById(rootView, id);
      if (totalBillAmountBd == null) {
        break missingId;
      }

      id = R.id.units_bd;
      TextView unitsBd = ViewBindings.findChildViewById(rootView, id);
      if (unitsBd == null) {
        break missingId;
      }

      id = R.id.update_mobile;
      Button updateMobile = ViewBindings.findChildViewById(rootView, id);
      if (updateMobile == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null; the cast still throws
      // ClassCastException if rootView is not a LinearLayout.
      return new ActivityBillDetailNewBinding((LinearLayout) rootView, adView, arrearsBd,
          billDateBd, billHistoryLL, billHistoryLoader, buttons, buttons2, cardDue, conName, conNo,
          downloadBillBd, dueAmt, dueDateBd, lastPaidAmount, lastPaymentDate, lastPaymentMode, main,
          payBill, payableBd, paymentHistoryBd, periodBd, toolbar, totalBillAmountBd, unitsBd,
          updateMobile);
    }
    // id still holds the value from the failed step; for example, a layout lacking con_no yields a
    // name of the form package:id/con_no.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
