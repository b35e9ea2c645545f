/*
 * Binds the costum_snackbar_with_float_image layout into a parent supplied by the caller rather
 * than into a root of its own. inflate requires a non-null parent, adds the layout's views to it
 * and then calls bind on that parent, so getRoot returns the parent. bind resolves two image
 * views, two constraint layouts and two text views in a fixed order. It throws a
 * NullPointerException naming the first id it does not find.
 */
package id.co.alrevia.sipoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.alrevia.sipoint.R;

import java.util.Objects;

public final class CostumSnackbarWithFloatImageBinding implements ViewBinding {
  /**
   * Holds whatever view was given to bind; after inflate this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imActionLeft;

  @NonNull
  public final ImageView imActionLeft1;

  @NonNull
  public final ConstraintLayout parentSnackConstraint;

  @NonNull
  public final ConstraintLayout snackConstraint;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvMessage;

  private CostumSnackbarWithFloatImageBinding(@NonNull View rootView,
      @NonNull ImageView imActionLeft, @NonNull ImageView imActionLeft1,
      @NonNull ConstraintLayout parentSnackConstraint, @NonNull ConstraintLayout snackConstraint,
      @NonNull TextView tvAction, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.imActionLeft = imActionLeft;
    this.imActionLeft1 = imActionLeft1;
    this.parentSnackConstraint = parentSnackConstraint;
    this.snackConstraint = snackConstraint;
    this.tvAction = tvAction;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CostumSnackbarWithFloatImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before inflation, because both the
    // inflate call and bind depend on it.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the inflated views to parent, which
    // is why there is no attachToParent flag and bind runs on parent.
    inflater.inflate(R.layout.costum_snackbar_with_float_image, parent);
    return bind(parent);
  }

  @NonNull
  public static CostumSnackbarWithFloatImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // Lookups run as im_action_left, im_action_left1, parent_snack_constraint, snack_constraint,
      // tv_action, tv_message. For example, if only tv_action is missing, four lookups succeed,
      // the fifth breaks out and the message names tv_action.
      id = R.id.im_action_left;
      ImageView imActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (imActionLeft == null) {
        break missingId;
      }

      id = R.id.im_action_left1;
      ImageView imActionLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (imActionLeft1 == null) {
        break missingId;
      }

      id = R.id.parent_snack_constraint;
      ConstraintLayout parentSnackConstraint = ViewBindings.findChildViewById(rootView, id);
      if (parentSnackConstraint == null) {
        break missingId;
      }

      id = R.id.snack_constraint;
      ConstraintLayout snackConstraint = ViewBindings.findChildViewById(rootView, id);
      if (snackConstraint == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // rootView is stored without a cast, since this binding's root is typed as plain View and
      // may be any parent.
      return new CostumSnackbarWithFloatImageBinding(rootView, imActionLeft, imActionLeft1,
          parentSnackConstraint, snackConstraint, tvAction, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
