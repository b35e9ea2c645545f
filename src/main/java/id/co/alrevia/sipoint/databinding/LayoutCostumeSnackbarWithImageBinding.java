/*
 * Holds the root of the layout_costume_snackbar_with_image layout as a
 * CostumeSnackbarViewWithImage and has no child fields. inflate creates the view and passes it to
 * bind, which checks for null and casts. The root's contents are not searched, so any work with
 * its children happens in code outside this class.
 */
package id.co.alrevia.sipoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.customeview.CostumeSnackbarViewWithImage;

public final class LayoutCostumeSnackbarWithImageBinding implements ViewBinding {
  @NonNull
  private final CostumeSnackbarViewWithImage rootView;

  private LayoutCostumeSnackbarWithImageBinding(@NonNull CostumeSnackbarViewWithImage rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CostumeSnackbarViewWithImage getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCostumeSnackbarWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, producing a detached view without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCostumeSnackbarWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The addView below does that only when asked, and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_costume_snackbar_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCostumeSnackbarWithImageBinding bind(@NonNull View rootView) {
    // A null view fails immediately with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a CostumeSnackbarViewWithImage.
    return new LayoutCostumeSnackbarWithImageBinding((CostumeSnackbarViewWithImage) rootView);
  }
}
