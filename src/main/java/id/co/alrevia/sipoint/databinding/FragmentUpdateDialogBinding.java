/*
 * Binds a fragment_update_dialog tree with a ConstraintLayout root to typed fields for a title
 * text, an image and a button. Each inflate overload ends in bind, which looks up the three
 * children in order and constructs the binding only when all are present. Otherwise the first
 * missing id is named in a NullPointerException.
 */
package id.co.alrevia.sipoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.alrevia.sipoint.R;

/** The binding for fragment_update_dialog.xml */
public final class FragmentUpdateDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView costumeDialogTitle;

  public final ImageView imageDialog;

  /**
   * The button is exposed as a public final field; this class attaches no click listener, so any
   * action must be set by the caller.
   */
  public final Button update;

  private FragmentUpdateDialogBinding(ConstraintLayout rootView, TextView costumeDialogTitle,
      ImageView imageDialog, Button update) {
    this.rootView = rootView;
    this.costumeDialogTitle = costumeDialogTitle;
    this.imageDialog = imageDialog;
    this.update = update;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root is neither attached nor given container layout params.
   */
  public static FragmentUpdateDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentUpdateDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentUpdateDialogBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if costume_dialog_title and update are both
      // absent, only costume_dialog_title appears in the message.
      id = R.id.costume_dialog_title;
      TextView costumeDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (costumeDialogTitle == null) {
        break missingId;
      }

      id = R.id.image_dialog;
      ImageView imageDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageDialog == null) {
        break missingId;
      }

      id = R.id.update;
      Button update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new FragmentUpdateDialogBinding((ConstraintLayout) rootView, costumeDialogTitle,
          imageDialog, update);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
