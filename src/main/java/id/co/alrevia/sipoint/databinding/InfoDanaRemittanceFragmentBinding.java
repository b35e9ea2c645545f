/*
 * Binds an info_dana_remittance_fragment tree to typed fields: a button, five MaterialEditText
 * inputs, three text labels, and the CoordinatorLayout root itself. Both inflate overloads lead to
 * bind, which looks up the nine children in a fixed order and builds the binding only when each
 * one is found. The root is also exposed as remittanceSenderLayout, so that field and getRoot
 * return the same object. A missing child stops the search and its resource name goes into the
 * thrown exception.
 */
package id.co.alrevia.sipoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import id.co.alrevia.sipoint.R;

/** The binding for info_dana_remittance_fragment.xml */
public final class InfoDanaRemittanceFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the root to be a CoordinatorLayout.
   */
  private final CoordinatorLayout rootView;

  public final Button buttonProsesRemittance;

  /**
   * MaterialEditText is a third-party EditText subclass, so these fields give the caller access to
   * its extra methods without casting.
   */
  public final MaterialEditText listBank;

  public final MaterialEditText listSumberdana;

  public final TextView mark1IdentitasRemittance;

  public final TextView markIdentitasRemittance;

  public final MaterialEditText nominalDanaRemittance;

  public final MaterialEditText nomorRekRemittance;

  /**
   * Holds the same object as rootView; it is filled from the root rather than by a child lookup.
   */
  public final CoordinatorLayout remittanceSenderLayout;

  public final TextView title1IdentitasRemittance;

  public final MaterialEditText tujuanRemittance;

  /**
   * Private, so instances exist only after bind has found every child and cast the root.
   */
  private InfoDanaRemittanceFragmentBinding(CoordinatorLayout rootView,
      Button buttonProsesRemittance, MaterialEditText listBank, MaterialEditText listSumberdana,
      TextView mark1IdentitasRemittance, TextView markIdentitasRemittance,
      MaterialEditText nominalDanaRemittance, MaterialEditText nomorRekRemittance,
      CoordinatorLayout remittanceSenderLayout, TextView title1IdentitasRemittance,
      MaterialEditText tujuanRemittance) {
    this.rootView = rootView;
    this.buttonProsesRemittance = buttonProsesRemittance;
    this.listBank = listBank;
    this.listSumberdana = listSumberdana;
    this.mark1IdentitasRemittance = mark1IdentitasRemittance;
    this.markIdentitasRemittance = markIdentitasRemittance;
    this.nominalDanaRemittance = nominalDanaRemittance;
    this.nomorRekRemittance = nomorRekRemittance;
    this.remittanceSenderLayout = remittanceSenderLayout;
    this.title1IdentitasRemittance = title1IdentitasRemittance;
    this.tujuanRemittance = tujuanRemittance;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static InfoDanaRemittanceFragmentBinding inflate(LayoutInflater inflater) {
    // With a null parent the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  public static InfoDanaRemittanceFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives layout params suited to it; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.info_dana_remittance_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InfoDanaRemittanceFragmentBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.button_proses_remittance;
      // The declared type fixes the expected class: a view with this id that is not a Button
      // throws ClassCastException rather than counting as missing.
      Button buttonProsesRemittance = ViewBindings.findChildViewById(rootView, id);
      if (buttonProsesRemittance == null) {
        break missingId;
      }

      id = R.id.list_bank;
      // A view with id list_bank that is not a MaterialEditText throws ClassCastException at this
      // assignment.
      MaterialEditText listBank = ViewBindings.findChildViewById(rootView, id);
      if (listBank == null) {
        break missingId;
      }

      id = R.id.list_sumberdana;
      MaterialEditText listSumberdana = ViewBindings.findChildViewById(rootView, id);
      if (listSumberdana == null) {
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

      id = R.id.nominal_dana_remittance;
      // Example: if the button, both list inputs and both mark labels are found but
      // nominal_dana_remittance is not, id stays R.id.nominal_dana_remittance and the message ends
      // in id/nominal_dana_remittance.
      MaterialEditText nominalDanaRemittance = ViewBindings.findChildViewById(rootView, id);
      if (nominalDanaRemittance == null) {
        break missingId;
      }

      id = R.id.nomor_rek_remittance;
      MaterialEditText nomorRekRemittance = ViewBindings.findChildViewById(rootView, id);
      if (nomorRekRemittance == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up, so this step can never break to the
      // error path and leaves id unchanged. Its ClassCastException for a non-CoordinatorLayout
      // root happens here, before the last two lookups.
      CoordinatorLayout remittanceSenderLayout = (CoordinatorLayout) rootView;

      id = R.id.title1_identitas_remittance;
      TextView title1IdentitasRemittance = ViewBindings.findChildViewById(rootView, id);
      if (title1IdentitasRemittance == null) {
        break missingId;
      }

      id = R.id.tujuan_remittance;
      // This is the last lookup; once it succeeds, all nine children are known to be non-null.
      MaterialEditText tujuanRemittance = ViewBindings.findChildViewById(rootView, id);
      if (tujuanRemittance == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, because the cast before
      // title1_identitas_remittance already succeeded.
      return new InfoDanaRemittanceFragmentBinding((CoordinatorLayout) rootView,
          buttonProsesRemittance, listBank, listSumberdana, mark1IdentitasRemittance,
          markIdentitasRemittance, nominalDanaRemittance, nomorRekRemittance,
          remittanceSenderLayout, title1IdentitasRemittance, tujuanRemittance);
    }
    // id still holds the lookup that broke out, because each lookup assigns id before searching
    // and the root step assigns nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
