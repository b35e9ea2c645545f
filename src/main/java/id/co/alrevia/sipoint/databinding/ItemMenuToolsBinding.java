/*
 * Gives typed access to the item_menu_tools layout: its ConstraintLayout root, one image and one
 * title text. inflate builds the tree from the layout resource and passes it to bind. bind
 * searches the root's descendants for both views and either returns a new holder or throws, naming
 * the first id it could not find.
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

public final class ItemMenuToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final TextView titleMenu;

  private ItemMenuToolsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageMenu,
      @NonNull TextView titleMenu) {
    this.rootView = rootView;
    this.imageMenu = imageMenu;
    this.titleMenu = titleMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_menu_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuToolsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in order, image then title. The first null breaks out with id still set to that
    // view's id, so if the image is missing the title is never searched.
    missingId: {
      id = R.id.image_menu;
      ImageView imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.title_menu;
      TextView titleMenu = ViewBindings.findChildViewById(rootView, id);
      if (titleMenu == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is some other view type.
      return new ItemMenuToolsBinding((ConstraintLayout) rootView, imageMenu, titleMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
