/*
 * Binds the three views of the activity_bill_history layout: a LinearLayoutCompat, a ProgressBar
 * and the toolbar. Both inflate methods inflate that layout and hand its root to bind. bind checks
 * billHistoryLL, then billHistoryLoader, then toolbar, and throws with the first missing id's
 * name. Otherwise it builds an instance whose fields are all non-null.
 */
package com.obveren.pgvclbillcheckonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveren.pgvclbillcheckonline.R;

public final class ActivityBillHistoryBinding implements ViewBinding {
  /**
   * Root of the layout; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat billHistoryLL;

  @NonNull
  public final ProgressBar billHistoryLoader;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only constructor path and runs it only after all three views are
   * found.
   */
  private ActivityBillHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat billHistoryLL, @NonNull ProgressBar billHistoryLoader,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.billHistoryLL = billHistoryLL;
    this.billHistoryLoader = billHistoryLoader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's XML layout params are not applied to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the returned view; attaching is done by hand below, and
    // a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_bill_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillHistoryBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // If both billHistoryLL and toolbar are missing, the exception names billHistoryLL, because
      // it is checked first.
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only with all three views non-null; the cast throws if the root element is not a
      // LinearLayout.
      return new ActivityBillHistoryBinding((LinearLayout) rootView, billHistoryLL, billHistoryLoader,
          toolbar);
    }
    // getResourceName converts the failing id into a package:id/name string, for example ending in
    // id/toolbar when the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
