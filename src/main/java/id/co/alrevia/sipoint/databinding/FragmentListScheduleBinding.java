/*
 * Gives typed access to the views of the fragment_list_schedule layout, whose root is a
 * ConstraintLayout. inflate builds the tree from that layout, optionally adds it to a parent, and
 * then passes it to bind. bind can also be called on its own for a tree that already exists. bind
 * resolves every child by ID in a set order and throws as soon as one is missing, so a returned
 * binding never has a null field. The binding only holds these references; the RecyclerView and
 * text views are filled in by whatever code uses it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import id.co.alrevia.sipoint.R;

/**
 * All fields are final and filled once by the private constructor, so one instance is tied to one
 * inflated tree.
 */
public final class FragmentListScheduleBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot, which returns it as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView back;

  /**
   * Only the reference is held; nothing here sets an adapter or layout manager, so callers must do
   * that before the list shows items.
   */
  @NonNull
  public final RecyclerView listScheduleRv;

  @NonNull
  public final TextView listScheduleTitleText;

  /**
   * Asal, Penumpang, Tanggal and Tujuan each have a plain field and an Isi field, and bind
   * requires all eight views to be present.
   */
  @NonNull
  public final TextView listScheduleTitleTextAsal;

  @NonNull
  public final TextView listScheduleTitleTextAsalIsi;

  @NonNull
  public final TextView listScheduleTitleTextPenumpang;

  @NonNull
  public final TextView listScheduleTitleTextPenumpangIsi;

  @NonNull
  public final TextView listScheduleTitleTextTanggal;

  @NonNull
  public final TextView listScheduleTitleTextTanggalIsi;

  @NonNull
  public final TextView listScheduleTitleTextTujuan;

  @NonNull
  public final TextView listScheduleTitleTextTujuanIsi;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final View view1;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private FragmentListScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView back,
      @NonNull RecyclerView listScheduleRv, @NonNull TextView listScheduleTitleText,
      @NonNull TextView listScheduleTitleTextAsal, @NonNull TextView listScheduleTitleTextAsalIsi,
      @NonNull TextView listScheduleTitleTextPenumpang,
      @NonNull TextView listScheduleTitleTextPenumpangIsi,
      @NonNull TextView listScheduleTitleTextTanggal,
      @NonNull TextView listScheduleTitleTextTanggalIsi,
      @NonNull TextView listScheduleTitleTextTujuan,
      @NonNull TextView listScheduleTitleTextTujuanIsi, @NonNull TextView productTitle,
      @NonNull View view1) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.listScheduleRv = listScheduleRv;
    this.listScheduleTitleText = listScheduleTitleText;
    this.listScheduleTitleTextAsal = listScheduleTitleTextAsal;
    this.listScheduleTitleTextAsalIsi = listScheduleTitleTextAsalIsi;
    this.listScheduleTitleTextPenumpang = listScheduleTitleTextPenumpang;
    this.listScheduleTitleTextPenumpangIsi = listScheduleTitleTextPenumpangIsi;
    this.listScheduleTitleTextTanggal = listScheduleTitleTextTanggal;
    this.listScheduleTitleTextTanggalIsi = listScheduleTitleTextTanggalIsi;
    this.listScheduleTitleTextTujuan = listScheduleTitleTextTujuan;
    this.listScheduleTitleTextTujuanIsi = listScheduleTitleTextTujuanIsi;
    this.productTitle = productTitle;
    this.view1 = view1;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_* attributes produce no LayoutParams; they must be set
   * when the root is added somewhere.
   */
  @NonNull
  public static FragmentListScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets LayoutInflater create LayoutParams that fit it, while the false flag
    // leaves the actual add to the branch below.
    View root = inflater.inflate(R.layout.fragment_list_schedule, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListScheduleBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress so that, after a break, the failing ID is still
    // known for the message.
    int id;
    // A break from any check jumps past the return to the throw below; the throw is reached only
    // on a null lookup.
    missingId: {
      // The order of these lookups decides which ID is reported. For example, if list_schedule_rv
      // and view1 are both missing, only list_schedule_rv is named, because it is checked third
      // and the search stops there.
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

      id = R.id.list_schedule_rv;
      RecyclerView listScheduleRv = ViewBindings.findChildViewById(rootView, id);
      if (listScheduleRv == null) {
        break missingId;
      }

      id = R.id.list_schedule_title_text;
      TextView listScheduleTitleText = ViewBindings.findChildViewById(rootView, id);
      if (listScheduleTitleText == null) {
        break missingId;
      }

      id = R.id.list_schedule_title_text_asal;
      TextView listScheduleTitleTextAsal = ViewBindings.findChildViewById(rootView, id);
      if (listScheduleTitleTextAsal == null) {
        break missingId;
      }

      id = R.id.list_schedule_title_text_asal_isi;
      TextView listScheduleTitleTextAsalIsi = ViewBindings.findChildViewById(rootView, id);
      if (listScheduleTitleTextAsalIsi == null) {
        break missingId;
      }

      id = R.id.list_schedule_title_text_penumpang;
      TextView listScheduleTitleTextPenumpang = ViewBindings.findChildViewById(rootView, id);
      if (listScheduleTitleTextPenumpang == null) {
        break missingId;
      }

      id = R.id.list_schedule_title_text_penumpang_isi;
      TextView listScheduleTitleTextPenumpangIsi = ViewBindings.findChildViewById(rootView, id);
      if (listScheduleTitleTextPenumpangIsi == null) {
        break missingId;
      }

      id = R.id.list_schedule_title_text_tanggal;
      TextView listScheduleTitleTextTanggal = ViewBindings.findChildViewById(rootView, id);
      if (listScheduleTitleTextTanggal == null) {
        break missingId;
      }

      id = R.id.list_schedule_title_text_tanggal_isi;
      TextView listScheduleTitleTextTanggalIsi = ViewBindings.findChildViewById(rootView, id);
      if (listScheduleTitleTextTanggalIsi == null) {
        break missingId;
      }

      id = R.id.list_schedule_title_text_tujuan;
      TextView listScheduleTitleTextTujuan = ViewBindings.findChildViewById(rootView, id);
      if (listScheduleTitleTextTujuan == null) {
        break missingId;
      }

      id = R.id.list_schedule_title_text_tujuan_isi;
      TextView listScheduleTitleTextTujuanIsi = ViewBindings.findChildViewById(rootView, id);
      if (listScheduleTitleTextTujuanIsi == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when all children
      // were found.
      return new FragmentListScheduleBinding((ConstraintLayout) rootView, appBarLayout, back,
          listScheduleRv, listScheduleTitleText, listScheduleTitleTextAsal, listScheduleTitleTextAsalIsi, listScheduleTitleTextPenumpang, listScheduleTitleTextPenumpangIsi, listScheduleTitleTextTanggal, listScheduleTitleTextTanggalIsi, listScheduleTitleTextTujuan, listScheduleTitleTextTujuanIsi,
          productTitle, view1);
    }
    // Converts the numeric ID into its package:type/entry resource name so the exception text
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
