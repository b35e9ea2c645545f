/*
 * Holds typed references to the views of the exp_top_up_parent layout, so callers can use them as
 * fields instead of looking each one up by id. Both inflate overloads build the view tree and pass
 * its root to bind. bind finds each required child, fails on the first one that is absent, and
 * passes all of them to the private constructor. bind can also be called directly on a tree that
 * is already inflated. The root must be a ConstraintLayout, and that one object is exposed both
 * through getRoot and through the constraintLayout field.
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

public final class ExpTopUpParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView atasNama;

  /**
   * Same object as rootView: bind fills this field by casting the root, not by looking up an id.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView noRek;

  private ExpTopUpParentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView atasNama, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView copy, @NonNull ImageView image, @NonNull TextView noRek) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.atasNama = atasNama;
    this.constraintLayout = constraintLayout;
    this.copy = copy;
    this.image = image;
    this.noRek = noRek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpTopUpParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpTopUpParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the layout's own
    // root rather than parent, while parent still supplies the layout params. When attachToParent
    // is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.exp_top_up_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpTopUpParentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.atasNama;
      TextView atasNama = ViewBindings.findChildViewById(rootView, id);
      if (atasNama == null) {
        break missingId;
      }

      // This cast runs before the copy lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view NullPointerException.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.noRek;
      TextView noRek = ViewBindings.findChildViewById(rootView, id);
      if (noRek == null) {
        break missingId;
      }

      return new ExpTopUpParentBinding((ConstraintLayout) rootView, arrow, atasNama,
          constraintLayout, copy, image, noRek);
    }
    // id still holds the last id tried, which is the one whose lookup returned null. For example,
    // with noRek absent but the other four views found, the message ends with id/noRek.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
