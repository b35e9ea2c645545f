/*
 * Binds rv_seat_layout, a ConstraintLayout with an ImageView and a TextView. inflate and bind work
 * as in the other item bindings. The image is looked up before the number, the first one missing
 * ends the bind with an exception, and success yields a holder whose fields never change.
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

public final class RvSeatLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout must place an ImageView, or a subclass of it, under rv_seat_image. Any other view
   * class fails with a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ImageView rvSeatImage;

  @NonNull
  public final TextView rvSeatNumber;

  private RvSeatLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView rvSeatImage,
      @NonNull TextView rvSeatNumber) {
    this.rootView = rootView;
    this.rvSeatImage = rvSeatImage;
    this.rvSeatNumber = rvSeatNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSeatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSeatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params suited to that
    // parent. addView below attaches the root only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_seat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSeatLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.rv_seat_image;
      ImageView rvSeatImage = ViewBindings.findChildViewById(rootView, id);
      if (rvSeatImage == null) {
        break missingId;
      }

      id = R.id.rv_seat_number;
      TextView rvSeatNumber = ViewBindings.findChildViewById(rootView, id);
      if (rvSeatNumber == null) {
        break missingId;
      }

      // The root is cast only after both children are found.
      return new RvSeatLayoutBinding((ConstraintLayout) rootView, rvSeatImage, rvSeatNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
