/*
 * Binds the views of the activity_product_travel layout to typed fields. The inflate methods
 * inflate that layout and hand its root to bind, which checks seventeen required children by id in
 * a fixed order. Unlike the other fields, remittanceSenderLayout is not looked up but taken from
 * the root itself, so it and getRoot return the same CoordinatorLayout. If any child is missing,
 * no binding is built and the exception names the first id not found.
 */
package id.co.alrevia.sipoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

import id.co.alrevia.sipoint.R;

public final class ActivityProductTravelBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Seven fields are MaterialEditText from the materialedittext library; bind assigns each lookup
   * to that type, so a view of another class at one of those ids fails with ClassCastException.
   */
  @NonNull
  public final MaterialEditText agenTravel;

  @NonNull
  public final TextView alamatAsal;

  @NonNull
  public final TextView alamatTujuan;

  @NonNull
  public final MaterialEditText anak;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backRemittanceInfo;

  @NonNull
  public final MaterialEditText bayi;

  @NonNull
  public final Button cancelKai;

  @NonNull
  public final Button cekJadwalKai;

  @NonNull
  public final MaterialEditText dariLokasiKai;

  @NonNull
  public final MaterialEditText dariTgl;

  @NonNull
  public final MaterialEditText dewasa;

  @NonNull
  public final ImageView imgSwap;

  @NonNull
  public final MaterialEditText keLokasiKai;

  @NonNull
  public final LinearLayout linearPassenger;

  @NonNull
  public final TextView markKai;

  @NonNull
  public final TextView productTitle;

  /**
   * Holds the same object as rootView; bind assigns it from the root rather than searching for it,
   * so it is never a separate child view.
   */
  @NonNull
  public final CoordinatorLayout remittanceSenderLayout;

  /**
   * Private so that bind, which checks every looked-up argument, is the only way to create an
   * instance.
   */
  private ActivityProductTravelBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialEditText agenTravel, @NonNull TextView alamatAsal,
      @NonNull TextView alamatTujuan, @NonNull MaterialEditText anak,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView backRemittanceInfo,
      @NonNull MaterialEditText bayi, @NonNull Button cancelKai, @NonNull Button cekJadwalKai,
      @NonNull MaterialEditText dariLokasiKai, @NonNull MaterialEditText dariTgl,
      @NonNull MaterialEditText dewasa, @NonNull ImageView imgSwap,
      @NonNull MaterialEditText keLokasiKai, @NonNull LinearLayout linearPassenger,
      @NonNull TextView markKai, @NonNull TextView productTitle,
      @NonNull CoordinatorLayout remittanceSenderLayout) {
    this.rootView = rootView;
    this.agenTravel = agenTravel;
    this.alamatAsal = alamatAsal;
    this.alamatTujuan = alamatTujuan;
    this.anak = anak;
    this.appBarLayout = appBarLayout;
    this.backRemittanceInfo = backRemittanceInfo;
    this.bayi = bayi;
    this.cancelKai = cancelKai;
    this.cekJadwalKai = cekJadwalKai;
    this.dariLokasiKai = dariLokasiKai;
    this.dariTgl = dariTgl;
    this.dewasa = dewasa;
    this.imgSwap = imgSwap;
    this.keLokasiKai = keLokasiKai;
    this.linearPassenger = linearPassenger;
    this.markKai = markKai;
    this.productTitle = productTitle;
    this.remittanceSenderLayout = remittanceSenderLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductTravelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout_ attributes are left unapplied until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, which keeps the returned view the layout root; a non-null parent
    // only lends its layout params.
    View root = inflater.inflate(R.layout.activity_product_travel, parent, false);
    // Requires a non-null parent when true, since addView is called on it; attaching happens
    // before bind, so a binding failure still leaves the root in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductTravelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // If the first sixteen lookups succeed and product_title is missing, the block exits with id
    // set to R.id.product_title and no binding is built.
    missingId: {
      id = R.id.agen_travel;
      MaterialEditText agenTravel = ViewBindings.findChildViewById(rootView, id);
      if (agenTravel == null) {
        break missingId;
      }

      id = R.id.alamat_asal;
      TextView alamatAsal = ViewBindings.findChildViewById(rootView, id);
      if (alamatAsal == null) {
        break missingId;
      }

      id = R.id.alamat_tujuan;
      TextView alamatTujuan = ViewBindings.findChildViewById(rootView, id);
      if (alamatTujuan == null) {
        break missingId;
      }

      id = R.id.anak;
      MaterialEditText anak = ViewBindings.findChildViewById(rootView, id);
      if (anak == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_remittance_info;
      ImageView backRemittanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (backRemittanceInfo == null) {
        break missingId;
      }

      id = R.id.bayi;
      MaterialEditText bayi = ViewBindings.findChildViewById(rootView, id);
      if (bayi == null) {
        break missingId;
      }

      id = R.id.cancel_kai;
      Button cancelKai = ViewBindings.findChildViewById(rootView, id);
      if (cancelKai == null) {
        break missingId;
      }

      id = R.id.cek_jadwal_kai;
      Button cekJadwalKai = ViewBindings.findChildViewById(rootView, id);
      if (cekJadwalKai == null) {
        break missingId;
      }

      id = R.id.dari_lokasi_kai;
      MaterialEditText dariLokasiKai = ViewBindings.findChildViewById(rootView, id);
      if (dariLokasiKai == null) {
        break missingId;
      }

      id = R.id.dariTgl;
      MaterialEditText dariTgl = ViewBindings.findChildViewById(rootView, id);
      if (dariTgl == null) {
        break missingId;
      }

      id = R.id.dewasa;
      MaterialEditText dewasa = ViewBindings.findChildViewById(rootView, id);
      if (dewasa == null) {
        break missingId;
      }

      id = R.id.img_swap;
      ImageView imgSwap = ViewBindings.findChildViewById(rootView, id);
      if (imgSwap == null) {
        break missingId;
      }

      id = R.id.ke_lokasi_kai;
      MaterialEditText keLokasiKai = ViewBindings.findChildViewById(rootView, id);
      if (keLokasiKai == null) {
        break missingId;
      }

      id = R.id.linear_passenger;
      LinearLayout linearPassenger = ViewBindings.findChildViewById(rootView, id);
      if (linearPassenger == null) {
        break missingId;
      }

      id = R.id.mark_kai;
      TextView markKai = ViewBindings.findChildViewById(rootView, id);
      if (markKai == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      // No lookup and no null check here, because the root itself is used, so this step cannot
      // break out; a root that is not a CoordinatorLayout throws ClassCastException instead of
      // reaching the exception below.
      CoordinatorLayout remittanceSenderLayout = (CoordinatorLayout) rootView;

      // Arguments must follow the constructor's parameter order; swapping two of the same type,
      // such as alamatAsal and alamatTujuan, would still compile yet bind the wrong views.
      return new ActivityProductTravelBinding((CoordinatorLayout) rootView, agenTravel, alamatAsal,
          alamatTujuan, anak, appBarLayout, backRemittanceInfo, bayi, cancelKai, cekJadwalKai,
          dariLokasiKai, dariTgl, dewasa, imgSwap, keLokasiKai, linearPassenger, markKai,
          productTitle, remittanceSenderLayout);
    }
    // Only reached through a break, so id is the first missing view; getResourceName renders it in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the only place the failing id appears, since the exception type is the same
    // for every missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
