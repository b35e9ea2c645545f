/*
 * Inflates the barcode_dialog_fragment layout and keeps typed references to its FrameLayout root
 * and the img_result_barcode ImageView. Both inflate overloads build the view tree and pass its
 * root to bind. Callers can also give bind an already inflated view. bind looks the image up once
 * and, if it is absent, throws a NullPointerException naming that id.
 */
package id.co.alrevia.sipoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.alrevia.sipoint.R;

public final class BarcodeDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgResultBarcode;

  private BarcodeDialogFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgResultBarcode) {
    this.rootView = rootView;
    this.imgResultBarcode = imgResultBarcode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the layout from parent while
    // still returning the layout's own root, which bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.barcode_dialog_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent or this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeDialogFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.img_result_barcode;
      ImageView imgResultBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imgResultBarcode == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root type throws a
      // ClassCastException here.
      return new BarcodeDialogFragmentBinding((FrameLayout) rootView, imgResultBarcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
