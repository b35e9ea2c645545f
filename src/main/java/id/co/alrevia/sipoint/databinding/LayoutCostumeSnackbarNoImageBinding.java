/*
 * Holds the root of the layout_costume_snackbar_no_image layout, typed as
 * CostumeSnackbarViewNoImage, and exposes no child views. Both inflate paths end in bind, which
 * rejects null and casts the root. No lookup by id takes place, so this bind has no missing-view
 * error.
 */
package id.co.alrevia.sipoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.customeview.CostumeSnackbarViewNoImage;

public final class LayoutCostumeSnackbarNoImageBinding implements ViewBinding {
  @NonNull
  private final CostumeSnackbarViewNoImage rootView;

  private LayoutCostumeSnackbarNoImageBinding(@NonNull CostumeSnackbarViewNoImage rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CostumeSnackbarViewNoImage getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCostumeSnackbarNoImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params are built.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCostumeSnackbarNoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A true attachToParent needs a non-null parent for the addView
    // call.
    View root = inflater.inflate(R.layout.layout_costume_snackbar_no_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCostumeSnackbarNoImageBinding bind(@NonNull View rootView) {
    // A null argument throws a NullPointerException carrying "rootView" as its message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new LayoutCostumeSnackbarNoImageBinding((CostumeSnackbarViewNoImage) rootView);
  }
}
