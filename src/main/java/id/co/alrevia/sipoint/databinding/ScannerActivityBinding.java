/*
 * Binds the scanner screen's layout to typed view references. inflate turns the scanner_activity
 * layout into a view tree, attaching it to a parent if asked, and passes the root to bind. bind
 * looks up six child views by id and wraps them, with the root, in a holder whose fields are
 * final. If any view is missing, bind throws a NullPointerException that names the first missing
 * id, so a holder is only ever built with every view present.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import id.co.alrevia.sipoint.R;

public final class ScannerActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView homeBack;

  @NonNull
  public final LottieAnimationView imgNull;

  @NonNull
  public final TextView scanTitle;

  @NonNull
  public final TextView switchFlashlight;

  /**
   * Camera preview with barcode decoding, from the journeyapps barcode scanner library.
   */
  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  private ScannerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView homeBack,
      @NonNull LottieAnimationView imgNull, @NonNull TextView scanTitle,
      @NonNull TextView switchFlashlight, @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.homeBack = homeBack;
    this.imgNull = imgNull;
    this.scanTitle = scanTitle;
    this.switchFlashlight = switchFlashlight;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout because bind casts the root to that type.
    return rootView;
  }

  @NonNull
  public static ScannerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScannerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand, so root stays the layout's
    // own root view; passing true to inflate would return the parent instead.
    View root = inflater.inflate(R.layout.scanner_activity, parent, false);
    if (attachToParent) {
      // A caller that passes attachToParent true must also pass a non-null parent, or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannerActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each lookup stores its id before searching, so a break leaves id holding the
    // first missing view's id for the error message after the block.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.home_back;
      ImageView homeBack = ViewBindings.findChildViewById(rootView, id);
      if (homeBack == null) {
        break missingId;
      }

      id = R.id.imgNull;
      LottieAnimationView imgNull = ViewBindings.findChildViewById(rootView, id);
      if (imgNull == null) {
        break missingId;
      }

      id = R.id.scan_title;
      TextView scanTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanTitle == null) {
        break missingId;
      }

      id = R.id.switch_flashlight;
      TextView switchFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (switchFlashlight == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_scanner;
      DecoratedBarcodeView zxingBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root
      // throws ClassCastException.
      return new ScannerActivityBinding((ConstraintLayout) rootView, appBarLayout, homeBack,
          imgNull, scanTitle, switchFlashlight, zxingBarcodeScanner);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name,
    // such as package:id/scan_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
