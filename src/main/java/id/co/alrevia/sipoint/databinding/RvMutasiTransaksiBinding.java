/*
 * Binds the rv_mutasi_transaksi layout, a ConstraintLayout holding a TextView and a nested
 * RecyclerView. inflate produces the tree, and bind checks dt_waktu first and rv_mutasi_items
 * second, throwing on the first one that is absent, before building the holder. The RecyclerView
 * is only located here; its adapter and layout manager are left to the caller.
 */
package id.co.alrevia.sipoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.alrevia.sipoint.R;

public final class RvMutasiTransaksiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dtWaktu;

  @NonNull
  public final RecyclerView rvMutasiItems;

  private RvMutasiTransaksiBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dtWaktu,
      @NonNull RecyclerView rvMutasiItems) {
    this.rootView = rootView;
    this.dtWaktu = dtWaktu;
    this.rvMutasiItems = rvMutasiItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvMutasiTransaksiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvMutasiTransaksiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns this root rather than the parent, while the
    // parent still supplies layout params. addView attaches the root afterwards, and only if
    // asked; a null parent then throws.
    View root = inflater.inflate(R.layout.rv_mutasi_transaksi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvMutasiTransaksiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.dt_waktu;
      TextView dtWaktu = ViewBindings.findChildViewById(rootView, id);
      if (dtWaktu == null) {
        break missingId;
      }

      id = R.id.rv_mutasi_items;
      RecyclerView rvMutasiItems = ViewBindings.findChildViewById(rootView, id);
      if (rvMutasiItems == null) {
        break missingId;
      }

      // If dt_waktu exists but rv_mutasi_items does not, the second check breaks with id equal to
      // R.id.rv_mutasi_items, and that name appears in the exception.
      return new RvMutasiTransaksiBinding((ConstraintLayout) rootView, dtWaktu, rvMutasiItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
