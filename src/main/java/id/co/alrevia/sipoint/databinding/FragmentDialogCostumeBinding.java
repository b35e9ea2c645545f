/*
 * Gives typed access to the button, the image and the two text views of the
 * fragment_dialog_costume layout, whose root must be a ConstraintLayout. Both inflate overloads
 * create the tree from that layout and end in bind. bind resolves the four children by id in a
 * fixed order and builds an instance only when every one of them is present. An instance only
 * keeps these references; it holds neither the inflater nor the parent.
 */
package id.co.alrevia.sipoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.alrevia.sipoint.R;

public final class FragmentDialogCostumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button costumeDialogButton;

  @NonNull
  public final ImageView costumeDialogImage;

  @NonNull
  public final TextView costumeDialogSubtitle;

  @NonNull
  public final TextView costumeDialogTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every child argument
   * is non-null.
   */
  private FragmentDialogCostumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button costumeDialogButton, @NonNull ImageView costumeDialogImage,
      @NonNull TextView costumeDialogSubtitle, @NonNull TextView costumeDialogTitle) {
    this.rootView = rootView;
    this.costumeDialogButton = costumeDialogButton;
    this.costumeDialogImage = costumeDialogImage;
    this.costumeDialogSubtitle = costumeDialogSubtitle;
    this.costumeDialogTitle = costumeDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCostumeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCostumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root that bind expects, while parent
    // still shapes the layout params. Attaching is done by hand below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_dialog_costume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCostumeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.costume_dialog_button;
      // findChildViewById returns its result as the declared type, so an id that belongs to a
      // different widget class fails with ClassCastException at this assignment, not at the null
      // check.
      Button costumeDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (costumeDialogButton == null) {
        break missingId;
      }

      id = R.id.costume_dialog_image;
      ImageView costumeDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (costumeDialogImage == null) {
        break missingId;
      }

      id = R.id.costume_dialog_subtitle;
      TextView costumeDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (costumeDialogSubtitle == null) {
        break missingId;
      }

      id = R.id.costume_dialog_title;
      TextView costumeDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (costumeDialogTitle == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another class throws ClassCastException after all
      // four children have been found.
      return new FragmentDialogCostumeBinding((ConstraintLayout) rootView, costumeDialogButton,
          costumeDialogImage, costumeDialogSubtitle, costumeDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
