/*
 * Binds rv_mutasi_transaksi_items, a ConstraintLayout with eight TextViews: four dt_ fields and
 * textView3 to textView6. bind resolves them in name order and passes all eight to the private
 * constructor, so an instance exists only when every child was found. The ids dt_keterangan,
 * dt_lembar, dt_rupiah and dt_trx also appear in RvMutasiBinding. The two classes stay independent
 * because each searches only below its own root.
 */
package id.co.alrevia.sipoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.alrevia.sipoint.R;

public final class RvMutasiTransaksiItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dtKeterangan;

  @NonNull
  public final TextView dtLembar;

  @NonNull
  public final TextView dtRupiah;

  @NonNull
  public final TextView dtTrx;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * The eight TextViews are passed by position and all share one type, so the argument order in
   * bind must match the assignment order here or fields will point at the wrong views.
   */
  private RvMutasiTransaksiItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dtKeterangan, @NonNull TextView dtLembar, @NonNull TextView dtRupiah,
      @NonNull TextView dtTrx, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.dtKeterangan = dtKeterangan;
    this.dtLembar = dtLembar;
    this.dtRupiah = dtRupiah;
    this.dtTrx = dtTrx;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvMutasiTransaksiItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent, so the root gets no layout params from its layout_
    // attributes until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvMutasiTransaksiItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Because attach is false, the inflated root itself
    // is returned and handed to bind, while attaching happens below under the caller's control.
    View root = inflater.inflate(R.layout.rv_mutasi_transaksi_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvMutasiTransaksiItemsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // If dt_keterangan, dt_lembar and dt_rupiah exist but dt_trx does not, the fourth check
      // breaks with id equal to R.id.dt_trx, and the three views already found are dropped.
      id = R.id.dt_keterangan;
      TextView dtKeterangan = ViewBindings.findChildViewById(rootView, id);
      if (dtKeterangan == null) {
        break missingId;
      }

      id = R.id.dt_lembar;
      TextView dtLembar = ViewBindings.findChildViewById(rootView, id);
      if (dtLembar == null) {
        break missingId;
      }

      id = R.id.dt_rupiah;
      TextView dtRupiah = ViewBindings.findChildViewById(rootView, id);
      if (dtRupiah == null) {
        break missingId;
      }

      id = R.id.dt_trx;
      TextView dtTrx = ViewBindings.findChildViewById(rootView, id);
      if (dtTrx == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs last, so a root of another class that has all eight
      // children throws a ClassCastException here.
      return new RvMutasiTransaksiItemsBinding((ConstraintLayout) rootView, dtKeterangan,
          dtLembar, dtRupiah, dtTrx, textView3, textView4, textView5, textView6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
