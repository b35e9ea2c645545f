/*
 * Gives typed, final references to the views of the remittance_receiver_fragment layout, so
 * callers reach each input field, button and label without doing their own id lookups. Both
 * inflate methods end in bind, which walks a fixed sequence of ids, collects each view and hands
 * all of them to the private constructor. At the first id that finds nothing, bind stops and
 * throws a NullPointerException carrying that id's resource name. A root that is not a
 * CoordinatorLayout fails with ClassCastException instead. Nothing is changed after construction,
 * and the class sets no listeners or text on any view.
 */
package id.co.alrevia.sipoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import id.co.alrevia.sipoint.R;

/**
 * Implementing ViewBinding lets code that only knows the interface get the root through getRoot().
 * Instances come only from bind, since the constructor is private.
 */
public final class RemittanceReceiverFragmentBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and exposed through getRoot(); bind fills it
   * with the same object it stores in remittanceSenderLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialEditText alamatIdentitasRemittance;

  @NonNull
  public final MaterialEditText bulanIdentitasRemittance;

  /**
   * No click handler is set on this or the other two Button fields here, so the caller must attach
   * one after binding.
   */
  @NonNull
  public final Button cekDesaIdentitasRemittance;

  @NonNull
  public final Button cekIdentitasRemittance;

  @NonNull
  public final MaterialEditText desaIdentitasRemittance;

  @NonNull
  public final MaterialEditText jenisIdentitasRemittance;

  @NonNull
  public final MaterialEditText kecamatanIdentitasRemittance;

  @NonNull
  public final MaterialEditText kotaIdentitasRemittance;

  /**
   * Typed as TextView rather than MaterialEditText, as markIdentitasRemittance is, so bind fails
   * with ClassCastException if the view under this id is not a TextView.
   */
  @NonNull
  public final TextView mark1IdentitasRemittance;

  @NonNull
  public final TextView markIdentitasRemittance;

  @NonNull
  public final MaterialEditText namaIdentitasRemittance;

  @NonNull
  public final Button nextSenderIdentitasRemittance;

  @NonNull
  public final MaterialEditText nomorIdentitasRemittance;

  @NonNull
  public final MaterialEditText nomorTelponIdentitasRemittance;

  @NonNull
  public final MaterialEditText pekerjaanIdentitasRemittance;

  @NonNull
  public final MaterialEditText posIdentitasRemittance;

  @NonNull
  public final MaterialEditText provinsiIdentitasRemittance;

  /**
   * Not a child lookup: bind assigns the root view itself here, so this field and getRoot() return
   * one and the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout remittanceSenderLayout;

  @NonNull
  public final MaterialEditText rtIdentitasRemittance;

  @NonNull
  public final MaterialEditText rwIdentitasRemittance;

  @NonNull
  public final MaterialEditText statusKenegaraanIdentitasRemittance;

  @NonNull
  public final MaterialEditText tahunIdentitasRemittance;

  @NonNull
  public final MaterialEditText tanggalIdentitasRemittance;

  @NonNull
  public final MaterialEditText tempatIdentitasRemittance;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is ever null.
   * The parameter order must match the argument order in bind. A new view needs a field, a
   * parameter, an assignment here and a lookup there.
   */
  private RemittanceReceiverFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialEditText alamatIdentitasRemittance,
      @NonNull MaterialEditText bulanIdentitasRemittance,
      @NonNull Button cekDesaIdentitasRemittance, @NonNull Button cekIdentitasRemittance,
      @NonNull MaterialEditText desaIdentitasRemittance,
      @NonNull MaterialEditText jenisIdentitasRemittance,
      @NonNull MaterialEditText kecamatanIdentitasRemittance,
      @NonNull MaterialEditText kotaIdentitasRemittance, @NonNull TextView mark1IdentitasRemittance,
      @NonNull TextView markIdentitasRemittance, @NonNull MaterialEditText namaIdentitasRemittance,
      @NonNull Button nextSenderIdentitasRemittance,
      @NonNull MaterialEditText nomorIdentitasRemittance,
      @NonNull MaterialEditText nomorTelponIdentitasRemittance,
      @NonNull MaterialEditText pekerjaanIdentitasRemittance,
      @NonNull MaterialEditText posIdentitasRemittance,
      @NonNull MaterialEditText provinsiIdentitasRemittance,
      @NonNull CoordinatorLayout remittanceSenderLayout,
      @NonNull MaterialEditText rtIdentitasRemittance,
      @NonNull MaterialEditText rwIdentitasRemittance,
      @NonNull MaterialEditText statusKenegaraanIdentitasRemittance,
      @NonNull MaterialEditText tahunIdentitasRemittance,
      @NonNull MaterialEditText tanggalIdentitasRemittance,
      @NonNull MaterialEditText tempatIdentitasRemittance) {
    this.rootView = rootView;
    this.alamatIdentitasRemittance = alamatIdentitasRemittance;
    this.bulanIdentitasRemittance = bulanIdentitasRemittance;
    this.cekDesaIdentitasRemittance = cekDesaIdentitasRemittance;
    this.cekIdentitasRemittance = cekIdentitasRemittance;
    this.desaIdentitasRemittance = desaIdentitasRemittance;
    this.jenisIdentitasRemittance = jenisIdentitasRemittance;
    this.kecamatanIdentitasRemittance = kecamatanIdentitasRemittance;
    this.kotaIdentitasRemittance = kotaIdentitasRemittance;
    this.mark1IdentitasRemittance = mark1IdentitasRemittance;
    this.markIdentitasRemittance = markIdentitasRemittance;
    this.namaIdentitasRemittance = namaIdentitasRemittance;
    this.nextSenderIdentitasRemittance = nextSenderIdentitasRemittance;
    this.nomorIdentitasRemittance = nomorIdentitasRemittance;
    this.nomorTelponIdentitasRemittance = nomorTelponIdentitasRemittance;
    this.pekerjaanIdentitasRemittance = pekerjaanIdentitasRemittance;
    this.posIdentitasRemittance = posIdentitasRemittance;
    this.provinsiIdentitasRemittance = provinsiIdentitasRemittance;
    this.remittanceSenderLayout = remittanceSenderLayout;
    this.rtIdentitasRemittance = rtIdentitasRemittance;
    this.rwIdentitasRemittance = rwIdentitasRemittance;
    this.statusKenegaraanIdentitasRemittance = statusKenegaraanIdentitasRemittance;
    this.tahunIdentitasRemittance = tahunIdentitasRemittance;
    this.tanggalIdentitasRemittance = tanggalIdentitasRemittance;
    this.tempatIdentitasRemittance = tempatIdentitasRemittance;
  }

  /**
   * The covariant return type narrows ViewBinding's View to CoordinatorLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout root's layout_* attributes are not resolved against any
   * container, and the returned view is left detached for the caller to place.
   */
  @NonNull
  public static RemittanceReceiverFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Runs inflate, an optional attach, then bind, in that order. Setting attachToParent to true
   * requires a non-null parent, because that case reaches parent.addView and a null parent throws
   * NullPointerException there.
   */
  @NonNull
  public static RemittanceReceiverFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attaching, so a given parent only supplies layout
    // parameters here, and the single attach happens in the next step under the caller's flag.
    View root = inflater.inflate(R.layout.remittance_receiver_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before bind checks its children, so a missing id throws after the view
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Inflates nothing: it accepts any view whose descendants carry the required ids, so it also
   * serves a root inflated from this layout by other means.
   */
  @NonNull
  public static RemittanceReceiverFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Each failed check breaks out with id still holding the id just searched. The successful path
    // ends in the return, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first in the
      // sequence is reported. For example, with both alamat_identitas_remittance and
      // tempat_identitas_remittance absent, the error names alamat_identitas_remittance.
      id = R.id.alamat_identitas_remittance;
      // findChildViewById infers its result type from this variable, so a view with the right id
      // but an unrelated class fails with ClassCastException rather than with the missing-view
      // error.
      MaterialEditText alamatIdentitasRemittance = ViewBindings.findChildViewById(rootView, id);
      if (alamatIdentitasRemittance == null) {
        break missingId;
      }

      id = R.id.bulan_identitas_remittance;
      MaterialEditText bulanIdentitasRemittance = ViewBindings.findChildViewById(rootView, id);
      if (bulanIdentitasRemittance == null) {
        break missingId;
      }

      id = R.id.cek_desa_identitas_remittance;
      Button cekDesaIdentitasRemittance = ViewBindings.findChildViewById(rootView, id);
      if (cekDesaIdentitasRemittance == null) {
        break missingId;
      }

      id = R.id.cek_identitas_remittance;
      Button cekIdentitasRemittance = ViewBindings.findChildViewById(rootView, id);
      if (cekIdentitasRemittance == null) {
        break missingId;
      }

      id = R.id.desa_identitas_remittance;
      MaterialEditText desaIdentitasRemittance = ViewBindings.findChildViewById(rootView, id);
      if (desaIdentitasRemittance == null) {
        break missingId;
      }

      id = R.id.jenis_identitas_remittance;
      MaterialEditText jenisIdentitasRemittance = ViewBindings.findChildViewById(rootView, id);
      if (jenisIdentitasRemittance == null) {
        break missingId;
      }

      id = R.id.kecamatan_identitas_remittance;
      MaterialEditText kecamatanIdentitasRemittance = ViewBindings.findChildViewById(rootView, id);
      if (kecamatanIdentitasRemittance == null) {
        break missingId;
      }

      id = R.id.kota_identitas_remittance;
      MaterialEditText kotaIdentitasRemittance = ViewBindings.findChildViewById(rootView, id);
      if (kotaIdentitasRemittance == null) {
        break missingId;
      }

      id = R.id.mark1_identitas_remittance;
      TextView mark1IdentitasRemittance = ViewBindings.findChildViewById(rootView, id);
      if (mark1IdentitasRemittance == null) {
        break missingId;
      }

      id = R.id.mark_identitas_remittance;
      TextView markIdentitasRemittance = ViewBindings.findChildViewById(rootView, id);
      if (markIdentitasRemittance == null) {
        break missingId;
      }

      id = R.id.nama_identitas_remittance;
      MaterialEditText namaIdentitasRemittance = ViewBindings.findChildViewById(rootView, id);
      if (namaIdentitasRemittance == null) {
        break missingId;
      }

      id = R.id.next_sender_identitas_remittance;
      Button nextSenderIdentitasRemittance = ViewBindings.findChildViewById(rootView, id);
      if (nextSenderIdentitasRemittance == null) {
        break missingId;
      }

      id = R.id.nomor_identitas_remittance;
      MaterialEditText nomorIdentitasRemittance = ViewBindings.findChildViewById(rootView, id);
      if (nomorIdentitasRemittance == null) {
        break missingId;
      }

      id = R.id.nomor_telpon_identitas_remittance;
      MaterialEditText nomorTelponIdentitasRemittance = ViewBindings.findChildViewById(rootView, id);
      if (nomorTelponIdentitasRemittance == null) {
        break missingId;
      }

      id = R.id.pekerjaan_identitas_remittance;
      MaterialEditText pekerjaanIdentitasRemittance = ViewBindings.findChildViewById(rootView, id);
      if (pekerjaanIdentitasRemittance == null) {
        break missingId;
      }

      id = R.id.pos_identitas_remittance;
      MaterialEditText posIdentitasRemittance = ViewBindings.findChildViewById(rootView, id);
      if (posIdentitasRemittance == null) {
        break missingId;
      }

      id = R.id.provinsi_identitas_remittance;
      MaterialEditText provinsiIdentitasRemittance = ViewBindings.findChildViewById(rootView, id);
      if (provinsiIdentitasRemittance == null) {
        break missingId;
      }

      // Reached only after every earlier lookup succeeded. The root is cast rather than searched
      // for, so a root that is not a CoordinatorLayout throws ClassCastException here, before the
      // remaining ids are checked.
      CoordinatorLayout remittanceSenderLayout = (CoordinatorLayout) rootView;

      id = R.id.rt_identitas_remittance;
      MaterialEditText rtIdentitasRemittance = ViewBindings.findChildViewById(rootView, id);
      if (rtIdentitasRemittance == null) {
        break missingId;
      }

      id = R.id.rw_identitas_remittance;
      MaterialEditText rwIdentitasRemittance = ViewBindings.findChildViewById(rootView, id);
      if (rwIdentitasRemittance == null) {
        break missingId;
      }

      id = R.id.status_kenegaraan_identitas_remittance;
      MaterialEditText statusKenegaraanIdentitasRemittance = ViewBindings.findChildViewById(rootView, id);
      if (statusKenegaraanIdentitasRemittance == null) {
        break missingId;
      }

      id = R.id.tahun_identitas_remittance;
      MaterialEditText tahunIdentitasRemittance = ViewBindings.findChildViewById(rootView, id);
      if (tahunIdentitasRemittance == null) {
        break missingId;
      }

      id = R.id.tanggal_identitas_remittance;
      MaterialEditText tanggalIdentitasRemittance = ViewBindings.findChildViewById(rootView, id);
      if (tanggalIdentitasRemittance == null) {
        break missingId;
      }

      id = R.id.tempat_identitas_remittance;
      MaterialEditText tempatIdentitasRemittance = ViewBindings.findChildViewById(rootView, id);
      if (tempatIdentitasRemittance == null) {
        break missingId;
      }

      // All lookups have passed. rootView is cast again for the first argument, so it and
      // remittanceSenderLayout end up as the same object.
      return new RemittanceReceiverFragmentBinding((CoordinatorLayout) rootView,
          alamatIdentitasRemittance, bulanIdentitasRemittance, cekDesaIdentitasRemittance,
          cekIdentitasRemittance, desaIdentitasRemittance, jenisIdentitasRemittance,
          kecamatanIdentitasRemittance, kotaIdentitasRemittance, mark1IdentitasRemittance,
          markIdentitasRemittance, namaIdentitasRemittance, nextSenderIdentitasRemittance,
          nomorIdentitasRemittance, nomorTelponIdentitasRemittance, pekerjaanIdentitasRemittance,
          posIdentitasRemittance, provinsiIdentitasRemittance, remittanceSenderLayout,
          rtIdentitasRemittance, rwIdentitasRemittance, statusKenegaraanIdentitasRemittance,
          tahunIdentitasRemittance, tanggalIdentitasRemittance, tempatIdentitasRemittance);
    }
    // id holds the lookup that failed, and getResourceName turns it into a full name of the form
    // package:id/entry; for example, a missing rt_identitas_remittance gives a name ending in
    // :id/rt_identitas_remittance. This local shares the block label's name without clashing,
    // because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is that text plus the full name, for example "Missing required view with ID: "
    // followed by the name ending in :id/rt_identitas_remittance, and no partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
