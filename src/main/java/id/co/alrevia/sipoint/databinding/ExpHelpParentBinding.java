/*
 * Binds the exp_help_parent layout: a LinearLayout root holding an arrow image, a nested
 * LinearLayout ll and a question text. Both inflate overloads build the tree and pass its root to
 * bind. bind looks the three views up in order and throws a NullPointerException naming the first
 * one it does not find.
 */
package id.co.alrevia.sipoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.alrevia.sipoint.R;

public final class ExpHelpParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Found by id below the root, so unlike the root it is a separate LinearLayout nested inside it.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView question;

  private ExpHelpParentBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull LinearLayout ll, @NonNull TextView question) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.ll = ll;
    this.question = question;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpHelpParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpHelpParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root rather than parent, which the cast in bind
    // relies on.
    View root = inflater.inflate(R.layout.exp_help_parent, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpHelpParentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // Checked as arrow, ll, question; if arrow is missing, id still holds the arrow id and the
      // other two are never searched.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // Casting the root requires it to be a LinearLayout; any other type throws a
      // ClassCastException.
      return new ExpHelpParentBinding((LinearLayout) rootView, arrow, ll, question);
    }
    // The failed lookup's id becomes a package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
