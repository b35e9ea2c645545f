/*
 * Wraps an inflated fragment_promo_detail_dialog layout so callers reach its eight child views
 * through typed final fields instead of repeated id lookups. Both inflate overloads end in bind,
 * which looks up each child by id in a fixed order and builds the object only when all eight are
 * found. If any is absent it throws, naming the first missing id. The root must be a
 * NestedScrollView and is returned by getRoot.
 */
package id.co.alrevia.sipoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import id.co.alrevia.sipoint.R;

/** The binding for fragment_promo_detail_dialog.xml */
public final class FragmentPromoDetailDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows the ViewBinding
   * contract to NestedScrollView.
   */
  private final NestedScrollView rootView;

  public final AppBarLayout appBarLayout;

  public final TextView detailTermsPromo;

  public final TextView detailTextPromo;

  public final ImageView homeBack;

  public final ImageView imagePromo;

  public final TextView scanTitle;

  public final TextView termsPromo;

  public final TextView titlePromo;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentPromoDetailDialogBinding(NestedScrollView rootView, AppBarLayout appBarLayout,
      TextView detailTermsPromo, TextView detailTextPromo, ImageView homeBack,
      ImageView imagePromo, TextView scanTitle, TextView termsPromo, TextView titlePromo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.detailTermsPromo = detailTermsPromo;
    this.detailTextPromo = detailTextPromo;
    this.homeBack = homeBack;
    this.imagePromo = imagePromo;
    this.scanTitle = scanTitle;
    this.termsPromo = termsPromo;
    this.titlePromo = titlePromo;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static FragmentPromoDetailDialogBinding inflate(LayoutInflater inflater) {
    // With a null parent the root view gets no layout params from a container, and nothing
    // attaches it, so the caller must add it somewhere, for example as a dialog's content.
    return inflate(inflater, null, false);
  }

  public static FragmentPromoDetailDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that parent type
    // without adding the view, so the addView below is the single point of attachment; parent must
    // be non-null when attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.fragment_promo_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPromoDetailDialogBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      // A missing view jumps past the return to the throw below with id still set to this lookup,
      // so the error names the first missing view in this order even if later ones are also
      // absent.
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.detail_terms_promo;
      TextView detailTermsPromo = ViewBindings.findChildViewById(rootView, id);
      if (detailTermsPromo == null) {
        break missingId;
      }

      id = R.id.detail_text_promo;
      TextView detailTextPromo = ViewBindings.findChildViewById(rootView, id);
      if (detailTextPromo == null) {
        break missingId;
      }

      id = R.id.home_back;
      ImageView homeBack = ViewBindings.findChildViewById(rootView, id);
      if (homeBack == null) {
        break missingId;
      }

      id = R.id.image_promo;
      ImageView imagePromo = ViewBindings.findChildViewById(rootView, id);
      if (imagePromo == null) {
        break missingId;
      }

      id = R.id.scan_title;
      TextView scanTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanTitle == null) {
        break missingId;
      }

      id = R.id.terms_promo;
      TextView termsPromo = ViewBindings.findChildViewById(rootView, id);
      if (termsPromo == null) {
        break missingId;
      }

      id = R.id.title_promo;
      TextView titlePromo = ViewBindings.findChildViewById(rootView, id);
      if (titlePromo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a view that is not a
      // NestedScrollView.
      return new FragmentPromoDetailDialogBinding((NestedScrollView) rootView, appBarLayout,
          detailTermsPromo, detailTextPromo, homeBack, imagePromo, scanTitle, termsPromo,
          titlePromo);
    }
    // getResourceName turns the int id into a readable name, for example one ending in
    // id/title_promo when that view was the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
