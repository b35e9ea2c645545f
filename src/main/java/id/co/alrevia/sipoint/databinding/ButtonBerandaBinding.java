/*
 * Binds the button_beranda layout: an icon, a status text and a title text under a
 * ConstraintLayout root. Both inflate overloads create the view tree and pass its root to bind.
 * bind resolves the three children in a fixed order and stops at the first one it cannot find. It
 * reports that id in a NullPointerException, and it exposes the root a second time as
 * productConstraint.
 */
package id.co.alrevia.sipoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.alrevia.sipoint.R;

public final class ButtonBerandaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemProductIcon;

  @NonNull
  public final TextView itemProductStatus;

  @NonNull
  public final TextView itemProductTitle;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout productConstraint;

  private ButtonBerandaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemProductIcon, @NonNull TextView itemProductStatus,
      @NonNull TextView itemProductTitle, @NonNull ConstraintLayout productConstraint) {
    this.rootView = rootView;
    this.itemProductIcon = itemProductIcon;
    this.itemProductStatus = itemProductStatus;
    this.itemProductTitle = itemProductTitle;
    this.productConstraint = productConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBerandaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonBerandaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_beranda, parent, false);
    // With attachToParent true, parent must not be null; the layout params already came from
    // parent during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonBerandaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // Ids are checked in the order icon, status, title. If both status and title are absent, id
      // still holds item_product_status when the block is left, so only that name appears in the
      // message.
      id = R.id.item_product_icon;
      ImageView itemProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemProductIcon == null) {
        break missingId;
      }

      id = R.id.item_product_status;
      TextView itemProductStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemProductStatus == null) {
        break missingId;
      }

      id = R.id.item_product_title;
      TextView itemProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemProductTitle == null) {
        break missingId;
      }

      // The root is reused instead of being searched for, because findChildViewById skips the view
      // it is given and only matches its descendants.
      ConstraintLayout productConstraint = (ConstraintLayout) rootView;

      return new ButtonBerandaBinding((ConstraintLayout) rootView, itemProductIcon,
          itemProductStatus, itemProductTitle, productConstraint);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message; an id
    // with no resource name throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
