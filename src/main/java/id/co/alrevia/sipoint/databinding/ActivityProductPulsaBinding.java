/*
 * Binds the views of the activity_product_pulsa layout to typed, non-null fields so callers reach
 * them without their own lookups. Callers start at one of the inflate methods, which inflate the
 * layout and hand its root to bind, or call bind directly on an already inflated root. bind looks
 * up each required child by id in a fixed order and builds the object only once every lookup
 * succeeds, so a finished binding never holds a null view. The root, a CoordinatorLayout, is
 * reached through getRoot.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;

import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.customeview.DrawableEditText;

public final class ActivityProductPulsaBinding implements ViewBinding {
  /**
   * Kept private; callers get the root through getRoot, which is what the ViewBinding interface
   * asks for.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Button productPulsaButton;

  @NonNull
  public final TextView productPulsaContentTotal;

  /**
   * The three DrawableEditText fields hold the app's custom edit text view; bind assigns each
   * lookup to that type, so a plain view of another class at one of these ids fails with
   * ClassCastException.
   */
  @NonNull
  public final DrawableEditText productPulsaDenom;

  @NonNull
  public final DrawableEditText productPulsaNomor;

  @NonNull
  public final DrawableEditText productPulsaProvider;

  @NonNull
  public final TextView productPulsaTitleTotal;

  @NonNull
  public final MaterialCardView productPulsaTitleTotalBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarImage;

  private ActivityProductPulsaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull Button productPulsaButton, @NonNull TextView productPulsaContentTotal,
      @NonNull DrawableEditText productPulsaDenom, @NonNull DrawableEditText productPulsaNomor,
      @NonNull DrawableEditText productPulsaProvider, @NonNull TextView productPulsaTitleTotal,
      @NonNull MaterialCardView productPulsaTitleTotalBack, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarImage) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.productPulsaButton = productPulsaButton;
    this.productPulsaContentTotal = productPulsaContentTotal;
    this.productPulsaDenom = productPulsaDenom;
    this.productPulsaNomor = productPulsaNomor;
    this.productPulsaProvider = productPulsaProvider;
    this.productPulsaTitleTotal = productPulsaTitleTotal;
    this.productPulsaTitleTotalBack = productPulsaTitleTotalBack;
    this.toolbar = toolbar;
    this.toolbarImage = toolbarImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductPulsaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductPulsaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; a non-null parent is still used to build the root's layout params. Attaching is
    // done below by hand.
    View root = inflater.inflate(R.layout.activity_product_pulsa, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProductPulsaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and the first missing view ends the search; if appBar and
    // collapsing_toolbar are found but product_pulsa_button is not, id holds
    // R.id.product_pulsa_button and the remaining eight views are never looked up.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.product_pulsa_button;
      Button productPulsaButton = ViewBindings.findChildViewById(rootView, id);
      if (productPulsaButton == null) {
        break missingId;
      }

      id = R.id.product_pulsa_content_total;
      TextView productPulsaContentTotal = ViewBindings.findChildViewById(rootView, id);
      if (productPulsaContentTotal == null) {
        break missingId;
      }

      id = R.id.product_pulsa_denom;
      DrawableEditText productPulsaDenom = ViewBindings.findChildViewById(rootView, id);
      if (productPulsaDenom == null) {
        break missingId;
      }

      id = R.id.product_pulsa_nomor;
      DrawableEditText productPulsaNomor = ViewBindings.findChildViewById(rootView, id);
      if (productPulsaNomor == null) {
        break missingId;
      }

      id = R.id.product_pulsa_provider;
      DrawableEditText productPulsaProvider = ViewBindings.findChildViewById(rootView, id);
      if (productPulsaProvider == null) {
        break missingId;
      }

      id = R.id.product_pulsa_title_total;
      TextView productPulsaTitleTotal = ViewBindings.findChildViewById(rootView, id);
      if (productPulsaTitleTotal == null) {
        break missingId;
      }

      id = R.id.product_pulsa_title_total_back;
      MaterialCardView productPulsaTitleTotalBack = ViewBindings.findChildViewById(rootView, id);
      if (productPulsaTitleTotalBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_image;
      ImageView toolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImage == null) {
        break missingId;
      }

      // The cast needs rootView to be a CoordinatorLayout; any other root fails here with
      // ClassCastException even after all eleven lookups succeeded.
      return new ActivityProductPulsaBinding((CoordinatorLayout) rootView, appBar,
          collapsingToolbar, productPulsaButton, productPulsaContentTotal, productPulsaDenom,
          productPulsaNomor, productPulsaProvider, productPulsaTitleTotal,
          productPulsaTitleTotalBack, toolbar, toolbarImage);
    }
    // Reached only through a break, so id is the first view not found; getResourceName turns it
    // into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
