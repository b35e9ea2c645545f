/*
 * Binds the activity_mutasi_transaksi layout to nine typed child views under a ConstraintLayout
 * root. Both inflate overloads build the tree from that layout and pass the root to bind. bind
 * resolves the nine ids one after another, and the first null result ends the lookup with a
 * NullPointerException naming that id. Only a complete lookup constructs the binding, so no field
 * of a returned instance is null. The views come from the platform, AndroidX, Material Components
 * and the Lottie and MaterialEditText libraries, and each lookup must match its field's class.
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
import com.rengwuxian.materialedittext.MaterialEditText;

import id.co.alrevia.sipoint.R;

public final class ActivityMutasiTransaksiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialEditText date1Mutasi;

  @NonNull
  public final MaterialEditText date2Mutasi;

  /**
   * Typed LottieAnimationView, so the view declared under img_null must be a Lottie animation view
   * or subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final LottieAnimationView imgNull;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Only the RecyclerView reference is held; it carries no adapter or layout manager, and setting
   * them is left to the caller.
   */
  @NonNull
  public final RecyclerView rvMutasiTransaksi;

  @NonNull
  public final TextView tvMutasi;

  private ActivityMutasiTransaksiBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView back,
      @NonNull MaterialEditText date1Mutasi, @NonNull MaterialEditText date2Mutasi,
      @NonNull LottieAnimationView imgNull, @NonNull TextView productTitle,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView rvMutasiTransaksi,
      @NonNull TextView tvMutasi) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.date1Mutasi = date1Mutasi;
    this.date2Mutasi = date2Mutasi;
    this.imgNull = imgNull;
    this.productTitle = productTitle;
    this.progressbar = progressbar;
    this.rvMutasiTransaksi = rvMutasiTransaksi;
    this.tvMutasi = tvMutasi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMutasiTransaksiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, the one combination where the later addView cannot
    // run on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMutasiTransaksiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The layout resource is fixed, so every binding of this class expects the same set of ids; a
    // changed layout must keep all nine ids and their view classes.
    View root = inflater.inflate(R.layout.activity_mutasi_transaksi, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMutasiTransaksiBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field declaration order, so when several views are missing the error
      // reports the earliest in this sequence, starting with appBarLayout.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Layout ids such as date1_mutasi map to fields by dropping underscores and capitalising the
      // following letter: date1_mutasi becomes date1Mutasi and img_null becomes imgNull.
      id = R.id.date1_mutasi;
      MaterialEditText date1Mutasi = ViewBindings.findChildViewById(rootView, id);
      if (date1Mutasi == null) {
        break missingId;
      }

      id = R.id.date2_mutasi;
      MaterialEditText date2Mutasi = ViewBindings.findChildViewById(rootView, id);
      if (date2Mutasi == null) {
        break missingId;
      }

      id = R.id.img_null;
      LottieAnimationView imgNull = ViewBindings.findChildViewById(rootView, id);
      if (imgNull == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rv_mutasi_transaksi;
      RecyclerView rvMutasiTransaksi = ViewBindings.findChildViewById(rootView, id);
      if (rvMutasiTransaksi == null) {
        break missingId;
      }

      id = R.id.tv_mutasi;
      TextView tvMutasi = ViewBindings.findChildViewById(rootView, id);
      if (tvMutasi == null) {
        break missingId;
      }

      // The root cast happens only after every child was found, so a non-ConstraintLayout root
      // surfaces as ClassCastException, not as a missing-view error.
      return new ActivityMutasiTransaksiBinding((ConstraintLayout) rootView, appBarLayout, back,
          date1Mutasi, date2Mutasi, imgNull, productTitle, progressbar, rvMutasiTransaksi, tvMutasi);
    }
    // getResourceName throws Resources.NotFoundException if id has no name, but id here is always
    // a resource id taken from R.id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
