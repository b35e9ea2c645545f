/*
 * Binds the list_all_promo_dialog_fragment layout. Its ConstraintLayout root holds an app bar, a
 * back image, a Lottie animation view, a progress bar, a RecyclerView and a title text. inflate
 * builds the tree and hands it to bind, which looks up all six children in a fixed order. It stops
 * at the first missing one and throws a NullPointerException naming it. An instance is built only
 * when all six are found, so every public field is non-null.
 */
package id.co.alrevia.sipoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import id.co.alrevia.sipoint.R;

public final class ListAllPromoDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Material AppBarLayout. Its resource id is appBarLayout in camel case, unlike the snake_case
   * ids of the other children.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView homeBack;

  /**
   * A Lottie animation view, found by id like the platform views.
   */
  @NonNull
  public final LottieAnimationView imgNull;

  @NonNull
  public final ProgressBar loadingPromo;

  @NonNull
  public final RecyclerView rvPromo;

  @NonNull
  public final TextView scanTitle;

  private ListAllPromoDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView homeBack,
      @NonNull LottieAnimationView imgNull, @NonNull ProgressBar loadingPromo,
      @NonNull RecyclerView rvPromo, @NonNull TextView scanTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.homeBack = homeBack;
    this.imgNull = imgNull;
    this.loadingPromo = loadingPromo;
    this.rvPromo = rvPromo;
    this.scanTitle = scanTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAllPromoDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAllPromoDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the addView below. attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_all_promo_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAllPromoDialogFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Six lookups run in this order: appBarLayout, home_back, img_null, loading_promo, rv_promo,
    // scan_title. For example, if the first three are found and loading_promo is not, id is left
    // at R.id.loading_promo. The last two are never searched, and the error names loading_promo.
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

      id = R.id.img_null;
      // findChildViewById is generic and takes its type from the assignment. A view with this id
      // but of another class throws ClassCastException here instead of returning null.
      LottieAnimationView imgNull = ViewBindings.findChildViewById(rootView, id);
      if (imgNull == null) {
        break missingId;
      }

      id = R.id.loading_promo;
      ProgressBar loadingPromo = ViewBindings.findChildViewById(rootView, id);
      if (loadingPromo == null) {
        break missingId;
      }

      id = R.id.rv_promo;
      RecyclerView rvPromo = ViewBindings.findChildViewById(rootView, id);
      if (rvPromo == null) {
        break missingId;
      }

      id = R.id.scan_title;
      TextView scanTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException if the layout's root
      // is another type.
      return new ListAllPromoDialogFragmentBinding((ConstraintLayout) rootView, appBarLayout,
          homeBack, imgNull, loadingPromo, rvPromo, scanTitle);
    }
    // Reached only through a break, with id holding the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
