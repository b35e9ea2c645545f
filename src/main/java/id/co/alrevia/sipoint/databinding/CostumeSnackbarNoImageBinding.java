/*
 * Binds the costume_snackbar_no_image layout by inflating it straight into a caller-given parent
 * and then binding against that parent. Because of this, getRoot returns the parent and not a view
 * of its own. bind fetches one image view, two constraint layouts and two text views in order. It
 * stops with a NullPointerException at the first id with no matching descendant.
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

public final class CostumeSnackbarNoImageBinding implements ViewBinding {
  /**
   * Set to the view passed to bind; when created through inflate it is the parent the layout was
   * added to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imActionLeft;

  @NonNull
  public final ConstraintLayout parentSnackConstraint;

  @NonNull
  public final ConstraintLayout snackConstraint;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvMessage;

  private CostumeSnackbarNoImageBinding(@NonNull View rootView, @NonNull ImageView imActionLeft,
      @NonNull ConstraintLayout parentSnackConstraint, @NonNull ConstraintLayout snackConstraint,
      @NonNull TextView tvAction, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.imActionLeft = imActionLeft;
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
  public static CostumeSnackbarNoImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws a NullPointerException with the message "parent" if no parent is given, before
    // anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root the two-argument inflate adds the layout's views to parent, so they are
    // looked up beneath parent afterwards.
    inflater.inflate(R.layout.costume_snackbar_no_image, parent);
    return bind(parent);
  }

  @NonNull
  public static CostumeSnackbarNoImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // Order of checks: im_action_left, parent_snack_constraint, snack_constraint, tv_action,
      // tv_message; if the first two are both missing, only im_action_left is reported because the
      // block exits at the first null.
      id = R.id.im_action_left;
      ImageView imActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (imActionLeft == null) {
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

      return new CostumeSnackbarNoImageBinding(rootView, imActionLeft, parentSnackConstraint,
          snackConstraint, tvAction, tvMessage);
    }
    // The id left from the failed lookup is turned into its resource name for the message; an id
    // without a name would raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
