/*
 * Gives typed access to the single required child, imgNull, of the fragment_loading_costume_dialog
 * layout, whose ConstraintLayout root is returned by getRoot. inflate builds the tree and then
 * calls bind, which throws if imgNull cannot be found.
 */
package id.co.alrevia.sipoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import id.co.alrevia.sipoint.R;

public final class FragmentLoadingCostumeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView imgNull;

  private FragmentLoadingCostumeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView imgNull) {
    this.rootView = rootView;
    this.imgNull = imgNull;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadingCostumeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadingCostumeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here; it is added to only when attachToParent is true,
    // and in that case the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_loading_costume_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadingCostumeDialogBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup misses, the break skips the return and the ID left in id is reported below.
    missingId: {
      id = R.id.imgNull;
      LottieAnimationView imgNull = ViewBindings.findChildViewById(rootView, id);
      if (imgNull == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentLoadingCostumeDialogBinding((ConstraintLayout) rootView, imgNull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
