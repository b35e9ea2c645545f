/*
 * Binds the rv_mutasi layout: a ConstraintLayout root with twenty TextViews and one plain View,
 * each exposed as a public final field. inflate builds the tree and passes its root to bind, which
 * must find all twenty-one children before it calls the constructor. A single absent child aborts
 * the whole bind with an exception naming it. Nothing is cached or shared between instances, so
 * each inflated root gets its own holder and its own set of references.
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

public final class RvMutasiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dtDtime;

  @NonNull
  public final TextView dtKeterangan;

  @NonNull
  public final TextView dtLembar;

  @NonNull
  public final TextView dtRupiah;

  @NonNull
  public final TextView dtSetor;

  @NonNull
  public final TextView dtTlembar;

  @NonNull
  public final TextView dtTrupiah;

  @NonNull
  public final TextView dtTrx;

  @NonNull
  public final TextView dtTsetor;

  @NonNull
  public final TextView dtWaktu;

  /**
   * Fields, constructor parameters and lookups all follow the names sorted as text, ignoring case.
   * That is why textView10 and textView11 come before textView2, and dtTrx falls between dtTrupiah
   * and dtTsetor.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Typed as a plain View, so bind accepts any view class under this id. It is the only child here
   * with no type check beyond View.
   */
  @NonNull
  public final View view2;

  /**
   * The twenty-one children are passed by position, and most share the TextView type. Swapping two
   * arguments would still compile but would bind fields to the wrong views, so parameter order
   * must match the field assignments below.
   */
  private RvMutasiBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dtDtime,
      @NonNull TextView dtKeterangan, @NonNull TextView dtLembar, @NonNull TextView dtRupiah,
      @NonNull TextView dtSetor, @NonNull TextView dtTlembar, @NonNull TextView dtTrupiah,
      @NonNull TextView dtTrx, @NonNull TextView dtTsetor, @NonNull TextView dtWaktu,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView textView9, @NonNull View view2) {
    this.rootView = rootView;
    this.dtDtime = dtDtime;
    this.dtKeterangan = dtKeterangan;
    this.dtLembar = dtLembar;
    this.dtRupiah = dtRupiah;
    this.dtSetor = dtSetor;
    this.dtTlembar = dtTlembar;
    this.dtTrupiah = dtTrupiah;
    this.dtTrx = dtTrx;
    this.dtTsetor = dtTsetor;
    this.dtWaktu = dtWaktu;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static RvMutasiBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are built from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvMutasiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. With attach set to false, the inflater
    // returns the new root itself, which bind must search, instead of the parent.
    View root = inflater.inflate(R.layout.rv_mutasi, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvMutasiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // findChildViewById searches only below rootView, never the root itself. It returns null
      // when rootView is not a ViewGroup, and with duplicate ids it returns the first match in
      // child order.
      id = R.id.dt_dtime;
      TextView dtDtime = ViewBindings.findChildViewById(rootView, id);
      if (dtDtime == null) {
        break missingId;
      }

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

      id = R.id.dt_setor;
      TextView dtSetor = ViewBindings.findChildViewById(rootView, id);
      if (dtSetor == null) {
        break missingId;
      }

      // dt_Tlembar, dt_Trupiah and dt_Tsetor use an upper-case T, unlike dt_trx. Resource names
      // are case-sensitive, so the layout must spell each id exactly this way.
      id = R.id.dt_Tlembar;
      TextView dtTlembar = ViewBindings.findChildViewById(rootView, id);
      if (dtTlembar == null) {
        break missingId;
      }

      id = R.id.dt_Trupiah;
      TextView dtTrupiah = ViewBindings.findChildViewById(rootView, id);
      if (dtTrupiah == null) {
        break missingId;
      }

      id = R.id.dt_trx;
      TextView dtTrx = ViewBindings.findChildViewById(rootView, id);
      if (dtTrx == null) {
        break missingId;
      }

      id = R.id.dt_Tsetor;
      TextView dtTsetor = ViewBindings.findChildViewById(rootView, id);
      if (dtTsetor == null) {
        break missingId;
      }

      id = R.id.dt_waktu;
      TextView dtWaktu = ViewBindings.findChildViewById(rootView, id);
      if (dtWaktu == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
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

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // This is the last lookup. If only view2 is missing, all twenty earlier lookups succeed and
      // the exception names view2.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast only once every child is known to exist. A root of another class fails
      // here with a ClassCastException.
      return new RvMutasiBinding((ConstraintLayout) rootView, dtDtime, dtKeterangan, dtLembar,
          dtRupiah, dtSetor, dtTlembar, dtTrupiah, dtTrx, dtTsetor, dtWaktu, textView10, textView11,
          textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9,
          view2);
    }
    // The message uses the full resource name of whichever id was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
