/*
 * Gives typed, non-null references to the about screen's views: the root LinearLayout, an AdView,
 * a contact row, two images, a toolbar and a version text. inflate builds the layout and hands the
 * new tree to bind. bind looks up each required child by id and either returns a filled binding or
 * throws, so a caller never receives a binding with a missing view. getRoot returns the top view
 * of that tree.
 */
package com.obveren.pgvclbillcheckonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.obveren.pgvclbillcheckonline.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout contactme;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final ImageView imgGebguru;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView version;

  /**
   * Private, so bind is the only way to build one, and only after all lookups succeed.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull LinearLayout contactme, @NonNull ImageView imgEmail, @NonNull ImageView imgGebguru,
      @NonNull Toolbar toolbar, @NonNull TextView version) {
    this.rootView = rootView;
    this.adView = adView;
    this.contactme = contactme;
    this.imgEmail = imgEmail;
    this.imgGebguru = imgGebguru;
    this.toolbar = toolbar;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // params, and then adds the view by hand. The parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Ids are tried in a fixed order. If img_email were missing, adView and contactme would pass
    // and id would become R.id.img_email. The break then skips the return, and the message names
    // that id.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.contactme;
      LinearLayout contactme = ViewBindings.findChildViewById(rootView, id);
      if (contactme == null) {
        break missingId;
      }

      id = R.id.img_email;
      ImageView imgEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgEmail == null) {
        break missingId;
      }

      id = R.id.img_gebguru;
      ImageView imgGebguru = ViewBindings.findChildViewById(rootView, id);
      if (imgGebguru == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, adView, contactme, imgEmail,
          imgGebguru, toolbar, version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
