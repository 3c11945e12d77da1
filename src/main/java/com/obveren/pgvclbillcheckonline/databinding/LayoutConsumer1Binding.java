/*
 * Binds the layout_consumer1 layout: a RelativeLayout root, a LinearLayout container, two text
 * views and two image views. inflate passes the inflated root to bind, which finds the five
 * children in order (container, name, number, icon, trash) and constructs the binding only if all
 * of them exist. The first missing child ends the search and is reported by resource name in a
 * NullPointerException. bind never looks up an edit_rv view, which the layout_consumer binding
 * does require.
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
 * A view binding class for the XML layout file 'layout_consumer1.xml'.
 */
public final class LayoutConsumer1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adapterRl;

  @NonNull
  public final TextView consumerNameRv;

  @NonNull
  public final TextView consumerNumRv;

  @NonNull
  public final ImageView iconRv;

  @NonNull
  public final ImageView trashRv;

  private LayoutConsumer1Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adapterRl, @NonNull TextView consumerNameRv,
      @NonNull TextView consumerNumRv, @NonNull ImageView iconRv, @NonNull ImageView trashRv) {
    this.rootView = rootView;
    this.adapterRl = adapterRl;
    this.consumerNameRv = consumerNameRv;
    this.consumerNumRv = consumerNumRv;
    this.iconRv = iconRv;
    this.trashRv = trashRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConsumer1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConsumer1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_consumer1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConsumer1Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id on the failed lookup. For
    // instance, if consumer_num_rv is absent, the container and name were found and trash_rv is
    // never searched.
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

      // The root is cast to RelativeLayout here; a layout with a different root type fails with a
      // ClassCastException.
      return new LayoutConsumer1Binding((RelativeLayout) rootView, adapterRl, consumerNameRv,
          consumerNumRv, iconRv, trashRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
