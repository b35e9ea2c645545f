/*
 * Binds the fragment_dialog_helper_game layout: one Button, one ImageView and two TextViews under
 * a ConstraintLayout root, exposed as final public fields. Either inflate overload leads into
 * bind. bind looks up the four ids in turn, throws as soon as one is absent, and otherwise calls
 * the private constructor, which only stores the references. Callers that already hold a view tree
 * can call bind directly.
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

public final class FragmentDialogHelperGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button helperGameButton;

  @NonNull
  public final ImageView helperGameImage;

  @NonNull
  public final TextView helperGameSubtitle;

  @NonNull
  public final TextView helperGameTitle;

  private FragmentDialogHelperGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button helperGameButton, @NonNull ImageView helperGameImage,
      @NonNull TextView helperGameSubtitle, @NonNull TextView helperGameTitle) {
    this.rootView = rootView;
    this.helperGameButton = helperGameButton;
    this.helperGameImage = helperGameImage;
    this.helperGameSubtitle = helperGameSubtitle;
    this.helperGameTitle = helperGameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogHelperGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogHelperGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // expects. The manual addView then attaches it when asked, and that step needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_dialog_helper_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogHelperGameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The order of the lookups decides which id is reported when several are absent. With both
      // the button and the title missing, the error names helper_game_button.
      id = R.id.helper_game_button;
      Button helperGameButton = ViewBindings.findChildViewById(rootView, id);
      if (helperGameButton == null) {
        break missingId;
      }

      id = R.id.helper_game_image;
      ImageView helperGameImage = ViewBindings.findChildViewById(rootView, id);
      if (helperGameImage == null) {
        break missingId;
      }

      id = R.id.helper_game_subtitle;
      TextView helperGameSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (helperGameSubtitle == null) {
        break missingId;
      }

      id = R.id.helper_game_title;
      TextView helperGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (helperGameTitle == null) {
        break missingId;
      }

      return new FragmentDialogHelperGameBinding((ConstraintLayout) rootView, helperGameButton,
          helperGameImage, helperGameSubtitle, helperGameTitle);
    }
    // getResourceName turns the int id into its text name for the message. bind never returns
    // null, so this NullPointerException is its only way of signalling failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
