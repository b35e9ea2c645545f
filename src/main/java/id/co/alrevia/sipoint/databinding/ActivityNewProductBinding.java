/*
 * Binds the activity_new_product layout, rooted at a CoordinatorLayout, to fourteen typed child
 * views spanning an app bar with a collapsing toolbar, cards, images, three text inputs, a button
 * and a label. inflate builds the tree from the fixed layout and hands the root to bind. bind
 * looks each child up by id in field order and stops at the first absent one with a
 * NullPointerException naming it. Only when all fourteen are found is the private constructor
 * called, so every public field of a returned binding refers to a view inside the same tree as
 * getRoot().
 */
package id.co.alrevia.sipoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import id.co.alrevia.sipoint.R;

public final class ActivityNewProductBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button beli;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Both contact and scan are CardView fields, so the view under each id must be a CardView or
   * subclass; the image views inside them are bound separately as contactImage and scanBarcode.
   */
  @NonNull
  public final CardView contact;

  @NonNull
  public final ImageView contactImage;

  @NonNull
  public final LinearLayout feature;

  @NonNull
  public final EditText noMeter;

  @NonNull
  public final EditText nominal;

  @NonNull
  public final EditText produk;

  @NonNull
  public final CardView scan;

  @NonNull
  public final ImageView scanBarcode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarImage;

  @NonNull
  public final TextView warnLabel;

  private ActivityNewProductBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button beli,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CardView contact,
      @NonNull ImageView contactImage, @NonNull LinearLayout feature, @NonNull EditText noMeter,
      @NonNull EditText nominal, @NonNull EditText produk, @NonNull CardView scan,
      @NonNull ImageView scanBarcode, @NonNull Toolbar toolbar, @NonNull ImageView toolbarImage,
      @NonNull TextView warnLabel) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.beli = beli;
    this.collapsingToolbar = collapsingToolbar;
    this.contact = contact;
    this.contactImage = contactImage;
    this.feature = feature;
    this.noMeter = noMeter;
    this.nominal = nominal;
    this.produk = produk;
    this.scan = scan;
    this.scanBarcode = scanBarcode;
    this.toolbar = toolbar;
    this.toolbarImage = toolbarImage;
    this.warnLabel = warnLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience path with no parent: the root receives no parent-derived layout params and is
    // not attached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflation with false leaves attaching to the branch below. That branch needs a non-null
    // parent whenever attachToRoot is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_product, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Every child lookup is cast on assignment; an id present on a view of another class throws
      // ClassCastException here rather than ending the block.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.beli;
      Button beli = ViewBindings.findChildViewById(rootView, id);
      if (beli == null) {
        break missingId;
      }

      // Ids in this layout mix camelCase and underscores; camelCase ids such as collapsingToolbar
      // and noMeter keep their spelling as field names, while contact_image becomes contactImage
      // and warn_label becomes warnLabel.
      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.contact;
      CardView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.contact_image;
      ImageView contactImage = ViewBindings.findChildViewById(rootView, id);
      if (contactImage == null) {
        break missingId;
      }

      id = R.id.feature;
      LinearLayout feature = ViewBindings.findChildViewById(rootView, id);
      if (feature == null) {
        break missingId;
      }

      // The three EditText fields (noMeter, nominal, produk) share a type, so the per-id lookups
      // are what keep each field tied to its own input.
      id = R.id.noMeter;
      EditText noMeter = ViewBindings.findChildViewById(rootView, id);
      if (noMeter == null) {
        break missingId;
      }

      id = R.id.nominal;
      EditText nominal = ViewBindings.findChildViewById(rootView, id);
      if (nominal == null) {
        break missingId;
      }

      id = R.id.produk;
      EditText produk = ViewBindings.findChildViewById(rootView, id);
      if (produk == null) {
        break missingId;
      }

      id = R.id.scan;
      CardView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.scan_barcode;
      ImageView scanBarcode = ViewBindings.findChildViewById(rootView, id);
      if (scanBarcode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarImage;
      ImageView toolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImage == null) {
        break missingId;
      }

      id = R.id.warn_label;
      TextView warnLabel = ViewBindings.findChildViewById(rootView, id);
      if (warnLabel == null) {
        break missingId;
      }

      // Fifteen arguments in field order; same-typed neighbours such as the EditText and ImageView
      // groups would compile if swapped, so their order must stay matched to the constructor.
      return new ActivityNewProductBinding((CoordinatorLayout) rootView, appBar, beli,
          collapsingToolbar, contact, contactImage, feature, noMeter, nominal, produk, scan,
          scanBarcode, toolbar, toolbarImage, warnLabel);
    }
    // Example: a layout missing scan and warn_label reports only scan, because its lookup comes
    // first and the break skips the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
