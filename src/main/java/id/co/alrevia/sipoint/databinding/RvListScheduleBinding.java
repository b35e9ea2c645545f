/*
 * Wraps the rv_list_schedule layout, whose root must be a ConstraintLayout holding one ImageView
 * and nine TextViews under fixed ids. Both inflate overloads end in bind. bind resolves all ten
 * children in a fixed order and either returns a holder with every field set or throws, naming the
 * first id it could not find. The holder keeps no mutable state, so one instance stays paired with
 * its root for that root's whole life.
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

import id.co.alrevia.sipoint.R;

public final class RvListScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every view field is final and set once by the constructor, so it always points at the child
   * found by bind and never at a view put into the layout later.
   */
  @NonNull
  public final TextView rvListScheduleHarga;

  @NonNull
  public final TextView rvListScheduleHargaIsi;

  /**
   * The only child that is not a TextView. A view of another class under this id fails at its
   * assignment in bind with a ClassCastException.
   */
  @NonNull
  public final ImageView rvListScheduleIcon;

  @NonNull
  public final TextView rvListScheduleJumlahBooking;

  @NonNull
  public final TextView rvListScheduleJumlahBookingIsi;

  @NonNull
  public final TextView rvListScheduleJumlahKursi;

  @NonNull
  public final TextView rvListScheduleJumlahKursiIsi;

  @NonNull
  public final TextView rvListScheduleKeberangkatan;

  @NonNull
  public final TextView rvListScheduleKeberangkatanIsi;

  @NonNull
  public final TextView rvListScheduleNama;

  private RvListScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView rvListScheduleHarga, @NonNull TextView rvListScheduleHargaIsi,
      @NonNull ImageView rvListScheduleIcon, @NonNull TextView rvListScheduleJumlahBooking,
      @NonNull TextView rvListScheduleJumlahBookingIsi, @NonNull TextView rvListScheduleJumlahKursi,
      @NonNull TextView rvListScheduleJumlahKursiIsi,
      @NonNull TextView rvListScheduleKeberangkatan,
      @NonNull TextView rvListScheduleKeberangkatanIsi, @NonNull TextView rvListScheduleNama) {
    this.rootView = rootView;
    this.rvListScheduleHarga = rvListScheduleHarga;
    this.rvListScheduleHargaIsi = rvListScheduleHargaIsi;
    this.rvListScheduleIcon = rvListScheduleIcon;
    this.rvListScheduleJumlahBooking = rvListScheduleJumlahBooking;
    this.rvListScheduleJumlahBookingIsi = rvListScheduleJumlahBookingIsi;
    this.rvListScheduleJumlahKursi = rvListScheduleJumlahKursi;
    this.rvListScheduleJumlahKursiIsi = rvListScheduleJumlahKursiIsi;
    this.rvListScheduleKeberangkatan = rvListScheduleKeberangkatan;
    this.rvListScheduleKeberangkatanIsi = rvListScheduleKeberangkatanIsi;
    this.rvListScheduleNama = rvListScheduleNama;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvListScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params, so
    // whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvListScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when a parent is given, because attaching during inflate would
    // return the parent instead of the new root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.rv_list_schedule, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvListScheduleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is updated before each lookup so that, after a break, it still names the view whose
      // lookup failed. For example, if harga, harga_isi, icon and jumlah_booking exist but
      // rv_list_schedule_jumlah_booking_isi does not, the fifth check breaks with id set to that
      // value.
      id = R.id.rv_list_schedule_harga;
      TextView rvListScheduleHarga = ViewBindings.findChildViewById(rootView, id);
      if (rvListScheduleHarga == null) {
        break missingId;
      }

      id = R.id.rv_list_schedule_harga_isi;
      TextView rvListScheduleHargaIsi = ViewBindings.findChildViewById(rootView, id);
      if (rvListScheduleHargaIsi == null) {
        break missingId;
      }

      id = R.id.rv_list_schedule_icon;
      ImageView rvListScheduleIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvListScheduleIcon == null) {
        break missingId;
      }

      id = R.id.rv_list_schedule_jumlah_booking;
      TextView rvListScheduleJumlahBooking = ViewBindings.findChildViewById(rootView, id);
      if (rvListScheduleJumlahBooking == null) {
        break missingId;
      }

      id = R.id.rv_list_schedule_jumlah_booking_isi;
      TextView rvListScheduleJumlahBookingIsi = ViewBindings.findChildViewById(rootView, id);
      if (rvListScheduleJumlahBookingIsi == null) {
        break missingId;
      }

      id = R.id.rv_list_schedule_jumlah_kursi;
      TextView rvListScheduleJumlahKursi = ViewBindings.findChildViewById(rootView, id);
      if (rvListScheduleJumlahKursi == null) {
        break missingId;
      }

      id = R.id.rv_list_schedule_jumlah_kursi_isi;
      TextView rvListScheduleJumlahKursiIsi = ViewBindings.findChildViewById(rootView, id);
      if (rvListScheduleJumlahKursiIsi == null) {
        break missingId;
      }

      id = R.id.rv_list_schedule_keberangkatan;
      TextView rvListScheduleKeberangkatan = ViewBindings.findChildViewById(rootView, id);
      if (rvListScheduleKeberangkatan == null) {
        break missingId;
      }

      id = R.id.rv_list_schedule_keberangkatan_isi;
      TextView rvListScheduleKeberangkatanIsi = ViewBindings.findChildViewById(rootView, id);
      if (rvListScheduleKeberangkatanIsi == null) {
        break missingId;
      }

      id = R.id.rv_list_schedule_nama;
      TextView rvListScheduleNama = ViewBindings.findChildViewById(rootView, id);
      if (rvListScheduleNama == null) {
        break missingId;
      }

      // The cast runs only after all ten children are found, so a root of another class throws a
      // ClassCastException here rather than the missing-view exception.
      return new RvListScheduleBinding((ConstraintLayout) rootView, rvListScheduleHarga,
          rvListScheduleHargaIsi, rvListScheduleIcon, rvListScheduleJumlahBooking,
          rvListScheduleJumlahBookingIsi, rvListScheduleJumlahKursi, rvListScheduleJumlahKursiIsi,
          rvListScheduleKeberangkatan, rvListScheduleKeberangkatanIsi, rvListScheduleNama);
    }
    // This line is reached only through a break, so each failed call reports exactly one missing
    // view, the first one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
