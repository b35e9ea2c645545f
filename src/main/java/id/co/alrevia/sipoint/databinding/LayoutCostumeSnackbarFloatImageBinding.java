/*
 * Holds the root of the layout_costume_snackbar_float_image layout, typed as
 * CostumeSnackbarViewWithFloatImage, with no child fields. inflate creates the view and passes it
 * to bind, which only checks for null and casts. Nothing inside the root is looked up here.
 */
package id.co.alrevia.sipoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.customeview.CostumeSnackbarViewWithFloatImage;

public final class LayoutCostumeSnackbarFloatImageBinding implements ViewBinding {
  @NonNull
  private final CostumeSnackbarViewWithFloatImage rootView;

  private LayoutCostumeSnackbarFloatImageBinding(
      @NonNull CostumeSnackbarViewWithFloatImage rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CostumeSnackbarViewWithFloatImage getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCostumeSnackbarFloatImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCostumeSnackbarFloatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_costume_snackbar_float_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCostumeSnackbarFloatImageBinding bind(@NonNull View rootView) {
    // A null view fails here with the message "rootView" rather than at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a CostumeSnackbarViewWithFloatImage.
    return new LayoutCostumeSnackbarFloatImageBinding((CostumeSnackbarViewWithFloatImage) rootView);
  }
}
