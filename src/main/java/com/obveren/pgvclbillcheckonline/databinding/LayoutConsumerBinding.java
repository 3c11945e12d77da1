/*
 * Binds the layout_consumer layout, whose RelativeLayout root holds a LinearLayout container, two
 * text views and three image views, to final public fields. Inflation always goes through bind,
 * which looks up the six children in the order container, name, number, edit, icon, trash. All six
 * must be found for a binding to be returned; the first absent one stops the lookups, and its
 * resource name goes into the thrown NullPointerException. The edit_rv image view is the one child
 * this binding requires beyond the layout_consumer1 binding.
 */
package com.obveren.pgvclbillcheckonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveren.pgvclbillcheckonline.R;

/**
 * A view binding class for the XML layout file 'layout_consumer.xml'.
 */
public final class LayoutConsumerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adapterRl;

  @NonNull
  public final TextView consumerNameRv;

  @NonNull
  public final TextView consumerNumRv;

  @NonNull
  public final ImageView editRv;

  @NonNull
  public final ImageView iconRv;

  @NonNull
  public final ImageView trashRv;

  private LayoutConsumerBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adapterRl,
      @NonNull TextView consumerNameRv, @NonNull TextView consumerNumRv,
      @NonNull ImageView editRv, @NonNull ImageView iconRv, @NonNull ImageView trashRv) {
    this.rootView = rootView;
    this.adapterRl = adapterRl;
    this.consumerNameRv = consumerNameRv;
    this.consumerNumRv = consumerNumRv;
    this.editRv = editRv;
    this.iconRv = iconRv;
    this.trashRv = trashRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConsumerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConsumerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; attaching is done separately by addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_consumer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConsumerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still set. If
    // icon_rv were missing, four lookups would have run, id would hold R.id.icon_rv, and trash_rv
    // would not be searched.
    missingId: {
      id = R.id.adapter_rl;
      LinearLayout adapterRl = ViewBindings.findChildViewById(rootView, id);
      if (adapterRl == null) {
        break missingId;
      }

      id = R.id.consumer_name_rv;
      TextView consumerNameRv = ViewBindings.findChildViewById(rootView, id);
      if (consumerNameRv == null) {
        break missingId;
      }

      id = R.id.consumer_num_rv;
      TextView consumerNumRv = ViewBindings.findChildViewById(rootView, id);
      if (consumerNumRv == null) {
        break missingId;
      }

      id = R.id.edit_rv;
      ImageView editRv = ViewBindings.findChildViewById(rootView, id);
      if (editRv == null) {
        break missingId;
      }

      id = R.id.icon_rv;
      ImageView iconRv = ViewBindings.findChildViewById(rootView, id);
      if (iconRv == null) {
        break missingId;
      }

      id = R.id.trash_rv;
      ImageView trashRv = ViewBindings.findChildViewById(rootView, id);
      if (trashRv == null) {
        break missingId;
      }

      return new LayoutConsumerBinding((RelativeLayout) rootView, adapterRl, consumerNameRv,
          consumerNumRv, editRv, iconRv, trashRv);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
