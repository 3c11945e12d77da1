/*
 * Binds the bill detail screen, the largest of these layouts: eighteen views under a root
 * LinearLayout. They are nine text views, four buttons, a CardView, two inner LinearLayouts, an
 * AdView and a toolbar. inflate creates the tree and passes it to bind, which looks the views up
 * one by one. bind either returns a binding holding all of them or throws a NullPointerException
 * naming the first id it could not find. The fields are public and final, so callers read views
 * straight from them and cannot swap one out.
 */
package com.obveren.pgvclbillcheckonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.obveren.pgvclbillcheckonline.R;

public final class ActivityBillDetailBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot; the other eighteen fields are the child
   * views.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView billDateBd;

  /**
   * buttons and main are looked up by id like the rest. Each must be a descendant of the root, not
   * the root itself, because findChildViewById skips the view it starts from.
   */
  @NonNull
  public final LinearLayout buttons;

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
  public final Button oldBills;

  @NonNull
  public final Button payBill;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalBillAmountBd;

  @NonNull
  public final Button updateMobile;

  /**
   * Takes the views in the same order bind finds them. With nineteen parameters of repeated types,
   * swapping two TextView arguments would still compile but put views in the wrong fields.
   */
  private ActivityBillDetailBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull TextView billDateBd, @NonNull LinearLayout buttons, @NonNull CardView cardDue,
      @NonNull TextView conName, @NonNull TextView conNo, @NonNull Button downloadBillBd,
      @NonNull TextView dueAmt, @NonNull TextView dueDateBd, @NonNull TextView lastPaidAmount,
      @NonNull TextView lastPaymentDate, @NonNull TextView lastPaymentMode,
      @NonNull LinearLayout main, @NonNull Button oldBills, @NonNull Button payBill,
      @NonNull Toolbar toolbar, @NonNull TextView totalBillAmountBd,
      @NonNull Button updateMobile) {
    this.rootView = rootView;
    this.adView = adView;
    this.billDateBd = billDateBd;
    this.buttons = buttons;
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
    this.oldBills = oldBills;
    this.payBill = payBill;
    this.toolbar = toolbar;
    this.totalBillAmountBd = totalBillAmountBd;
    this.updateMobile = updateMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, typed as LinearLayout rather than View.
    return rootView;
  }

  @NonNull
  public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be created. Attaching happens through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation is always followed by bind, so a layout missing any of the eighteen ids fails here
    // rather than later, when a field is used.
    return bind(root);
  }

  @NonNull
  public static ActivityBillDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each lookup sets id before searching, so after a break, id names the view that failed. With
    // card_due missing, adView, bill_date_bd and buttons pass, id is R.id.card_due, and the
    // message reports it even if later views are missing too.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.bill_date_bd;
      TextView billDateBd = ViewBindings.findChildViewById(rootView, id);
      if (billDateBd == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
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

      // main is fetched as a LinearLayout. A view with this id but of another type would throw
      // ClassCastException rather than the missing-view error.
      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.old_bills;
      Button oldBills = ViewBindings.findChildViewById(rootView, id);
      if (oldBills == null) {
        break missingId;
      }

      id = R.id.pay_bill;
      Button payBill = ViewBindings.findChildViewById(rootView, id);
      if (payBill == null) {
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

      id = R.id.update_mobile;
      Button updateMobile = ViewBindings.findChildViewById(rootView, id);
      if (updateMobile == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have succeeded. The root cast requires a
      // LinearLayout root.
      return new ActivityBillDetailBinding((LinearLayout) rootView, adView, billDateBd, buttons,
          cardDue, conName, conNo, downloadBillBd, dueAmt, dueDateBd, lastPaidAmount,
          lastPaymentDate, lastPaymentMode, main, oldBills, payBill, toolbar, totalBillAmountBd,
          updateMobile);
    }
    // getResourceName gives the package, type and entry name of the missing id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
