/*
 * Binds list_promo_item, a CoordinatorLayout root holding a promo image and a schedule text.
 * inflate builds the view and passes it to bind. bind finds the image and then the schedule,
 * throws a NullPointerException naming the first one it cannot find, and otherwise returns a
 * holder over the root and both views.
 */
package id.co.alrevia.sipoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.alrevia.sipoint.R;

public final class ListPromoItemBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView promoImage;

  @NonNull
  public final TextView promoSchedule;

  private ListPromoItemBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView promoImage,
      @NonNull TextView promoSchedule) {
    this.rootView = rootView;
    this.promoImage = promoImage;
    this.promoSchedule = promoSchedule;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPromoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the result is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the addView below. attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_promo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPromoItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The image is searched first. If it is missing, id stays at R.id.promo_image and the schedule
    // lookup is skipped.
    missingId: {
      id = R.id.promo_image;
      ImageView promoImage = ViewBindings.findChildViewById(rootView, id);
      if (promoImage == null) {
        break missingId;
      }

      id = R.id.promo_schedule;
      TextView promoSchedule = ViewBindings.findChildViewById(rootView, id);
      if (promoSchedule == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a CoordinatorLayout.
      return new ListPromoItemBinding((CoordinatorLayout) rootView, promoImage, promoSchedule);
    }
    // Reached only after a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
