/*
 * Binds the views of the activity_product_tagihan layout to typed, non-null fields. The inflate
 * methods inflate the layout and pass its root to bind, which checks seven required children by
 * id, in order, before building the object. A root lacking one of them yields an exception naming
 * the first missing id instead of a binding, and the CoordinatorLayout root is returned by
 * getRoot.
 */
package id.co.alrevia.sipoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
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

import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.customeview.DrawableEditText;

public final class ActivityProductTagihanBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Only the GridView itself is bound; its cells are not part of this binding.
   */
  @NonNull
  public final GridView gridView;

  /**
   * nomor is typed as the custom DrawableEditText, so the view at that id must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final DrawableEditText nomor;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarImage;

  @NonNull
  public final TextView tvProduk;

  /**
   * Private so that bind, after its null checks, is the only caller.
   */
  private ActivityProductTagihanBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull GridView gridView, @NonNull DrawableEditText nomor, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarImage, @NonNull TextView tvProduk) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.gridView = gridView;
    this.nomor = nomor;
    this.toolbar = toolbar;
    this.toolbarImage = toolbarImage;
    this.tvProduk = tvProduk;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductTagihanBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a standalone inflate with no parent, suited to passing getRoot to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductTagihanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when given, only supplies layout params, and attaching
    // is done below so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.activity_product_tagihan, parent, false);
    if (attachToParent) {
      // addView is called on parent, so passing true with a null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductTagihanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // With appBar, collapsing_toolbar and gridView present but nomor absent, the block exits with
    // id set to R.id.nomor, and toolbar, toolbar_image and tvProduk are not checked.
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

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.nomor;
      DrawableEditText nomor = ViewBindings.findChildViewById(rootView, id);
      if (nomor == null) {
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

      id = R.id.tvProduk;
      TextView tvProduk = ViewBindings.findChildViewById(rootView, id);
      if (tvProduk == null) {
        break missingId;
      }

      // Every local here is non-null by the checks above; the cast requires the root to be a
      // CoordinatorLayout.
      return new ActivityProductTagihanBinding((CoordinatorLayout) rootView, appBar,
          collapsingToolbar, gridView, nomor, toolbar, toolbarImage, tvProduk);
    }
    // Only reached via break, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
