/*
 * Binds the consumer-name dialog layout (a title, an edit field, an update button and a dismiss
 * button) to typed fields. inflate creates the view tree and passes it to bind. bind requires
 * every child and throws naming the first id it cannot find. The root is cast to LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obveren.pgvclbillcheckonline.R;

/**
 * A view binding class for the XML layout file 'dialog_consumer_name.xml'.
 */
public final class DialogConsumerNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button consNameDismiss;

  @NonNull
  public final EditText consNameEdit;

  @NonNull
  public final TextView consNameTitle;

  @NonNull
  public final Button consNameUpdate;

  private DialogConsumerNameBinding(@NonNull LinearLayout rootView, @NonNull Button consNameDismiss,
      @NonNull EditText consNameEdit, @NonNull TextView consNameTitle,
      @NonNull Button consNameUpdate) {
    this.rootView = rootView;
    this.consNameDismiss = consNameDismiss;
    this.consNameEdit = consNameEdit;
    this.consNameTitle = consNameTitle;
    this.consNameUpdate = consNameUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsumerNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsumerNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the parent only supplies layout params. A caller
    // passing attachToParent true must supply a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_consumer_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsumerNameBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in this order: dismiss, edit field, title, update. A break leaves id at the
    // absent view's id, for the message below.
    missingId: {
      id = R.id.cons_name_dismiss;
      Button consNameDismiss = ViewBindings.findChildViewById(rootView, id);
      if (consNameDismiss == null) {
        break missingId;
      }

      id = R.id.cons_name_edit;
      EditText consNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (consNameEdit == null) {
        break missingId;
      }

      id = R.id.cons_name_title;
      TextView consNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (consNameTitle == null) {
        break missingId;
      }

      id = R.id.cons_name_update;
      Button consNameUpdate = ViewBindings.findChildViewById(rootView, id);
      if (consNameUpdate == null) {
        break missingId;
      }

      // Reaching this line means all four views were found; a root that is not a LinearLayout
      // still fails on the cast.
      return new DialogConsumerNameBinding((LinearLayout) rootView, consNameDismiss, consNameEdit,
          consNameTitle, consNameUpdate);
    }
    // Example: with the update button absent, id is R.id.cons_name_update and the exception names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
