/*
 * Binds the rv_all_product layout, whose ConstraintLayout root holds an ImageView and two
 * TextViews, to final typed fields. inflate creates the layout and delegates to bind, which looks
 * up imageView, status and title in that order and throws a NullPointerException naming the first
 * absent id.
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

public final class RvAllProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the root itself, the same object getRoot() returns, rather than a child view.
   */
  @NonNull
  public final ConstraintLayout productConstraint;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  private RvAllProductBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout productConstraint, @NonNull TextView status,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.productConstraint = productConstraint;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvAllProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent requires a non-null parent, since otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static RvAllProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_all_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvAllProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after imageView has been found and before status is checked.
      ConstraintLayout productConstraint = (ConstraintLayout) rootView;

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RvAllProductBinding((ConstraintLayout) rootView, imageView, productConstraint,
          status, title);
    }
    // For a missing title, the name has the form package:id/title, and the message becomes
    // "Missing required view with ID: " followed by it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
