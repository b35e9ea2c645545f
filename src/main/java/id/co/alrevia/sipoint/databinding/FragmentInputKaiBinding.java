/*
 * Holds typed references to the views of the fragment_input_kai layout, so callers can reach them
 * without their own id lookups. Callers either inflate the layout through one of the inflate
 * overloads, which pass the new root on to bind, or call bind directly on a hierarchy that is
 * already inflated. bind resolves 97 child views by id in a fixed order. It stops at the first one
 * it cannot find and throws with that view's resource name; otherwise it passes every reference
 * into the private constructor. The resulting object keeps the root and each child in final
 * fields, so one binding stays tied to one inflated hierarchy for its whole life.
 */
package id.co.alrevia.sipoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

import id.co.alrevia.sipoint.R;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. The class is
 * final and its only constructor is private, so an instance can come only from bind, directly or
 * through inflate, and every field is checked before construction. It only stores references: it
 * sets no listeners, text or visibility on any view.
 */
public final class FragmentInputKaiBinding implements ViewBinding {
/**
 * Kept private and exposed through getRoot. It is the same object bind received, cast to
 * ScrollView, so the layout's root element has to be a ScrollView or bind fails with
 * ClassCastException after all child lookups have passed.
 */
@NonNull
private final ScrollView rootView;

@NonNull
public final AppBarLayout appBarLayout;

/**
 * Typed as ImageView, so a view with id back that is not an ImageView makes bind throw
 * ClassCastException at its lookup instead of the missing-view NullPointerException.
 */
@NonNull
public final ImageView back;

/**
 * blnLahir1 to blnLahir4 are four separate fields rather than an array, so code that treats the
 * numbered entries alike has to name each one. Adding a fifth needs a new field, a constructor
 * parameter, an assignment, a lookup block in bind and an argument in the constructor call.
 */
@NonNull
public final MaterialEditText blnLahir1;

@NonNull
public final MaterialEditText blnLahir2;

@NonNull
public final MaterialEditText blnLahir3;

@NonNull
public final MaterialEditText blnLahir4;

/**
 * Like the blnLahir set, the blnLahiranak and blnLahirbayi fields come in numbered sets of four.
 * Each field is bound to the resource id with the same base name in snake case, for example
 * blnLahiranak2 from bln_lahiranak2.
 */
@NonNull
public final MaterialEditText blnLahiranak1;

@NonNull
public final MaterialEditText blnLahiranak2;

@NonNull
public final MaterialEditText blnLahiranak3;

@NonNull
public final MaterialEditText blnLahiranak4;

@NonNull
public final MaterialEditText blnLahirbayi1;

@NonNull
public final MaterialEditText blnLahirbayi2;

@NonNull
public final MaterialEditText blnLahirbayi3;

@NonNull
public final MaterialEditText blnLahirbayi4;

/**
 * The inputSchedule fields map to ids prefixed input_schedule_, so inputScheduleIdentitasAnak1 is
 * read from input_schedule_identitas_anak1. The link between a field and its id exists only in the
 * lookup lines of bind below.
 */
@NonNull
public final MaterialEditText inputScheduleIdentitasAnak1;

@NonNull
public final MaterialEditText inputScheduleIdentitasAnak2;

@NonNull
public final MaterialEditText inputScheduleIdentitasAnak3;

@NonNull
public final MaterialEditText inputScheduleIdentitasAnak4;

@NonNull
public final MaterialEditText inputScheduleIdentitasBayi1;

@NonNull
public final MaterialEditText inputScheduleIdentitasBayi2;

@NonNull
public final MaterialEditText inputScheduleIdentitasBayi3;

@NonNull
public final MaterialEditText inputScheduleIdentitasBayi4;

/**
 * The jenis fields come in three sets, Anak, Bayi and Ktp, each numbered 1 to 4, and all twelve
 * are MaterialEditText like most fields here.
 */
@NonNull
public final MaterialEditText inputScheduleJenisAnak1;

@NonNull
public final MaterialEditText inputScheduleJenisAnak2;

@NonNull
public final MaterialEditText inputScheduleJenisAnak3;

@NonNull
public final MaterialEditText inputScheduleJenisAnak4;

@NonNull
public final MaterialEditText inputScheduleJenisBayi1;

@NonNull
public final MaterialEditText inputScheduleJenisBayi2;

@NonNull
public final MaterialEditText inputScheduleJenisBayi3;

@NonNull
public final MaterialEditText inputScheduleJenisBayi4;

@NonNull
public final MaterialEditText inputScheduleJenisKtp1;

@NonNull
public final MaterialEditText inputScheduleJenisKtp2;

@NonNull
public final MaterialEditText inputScheduleJenisKtp3;

@NonNull
public final MaterialEditText inputScheduleJenisKtp4;

/**
 * inputScheduleName and inputScheduleNumber are single fields with no numbered suffix. Their place
 * among the numbered sets follows alphabetical order of the names, and the constructor and bind
 * use that same order.
 */
@NonNull
public final MaterialEditText inputScheduleName;

@NonNull
public final MaterialEditText inputScheduleNomorHp1;

@NonNull
public final MaterialEditText inputScheduleNomorHp2;

@NonNull
public final MaterialEditText inputScheduleNomorHp3;

@NonNull
public final MaterialEditText inputScheduleNomorHp4;

@NonNull
public final MaterialEditText inputScheduleNomorKtp1;

@NonNull
public final MaterialEditText inputScheduleNomorKtp2;

@NonNull
public final MaterialEditText inputScheduleNomorKtp3;

@NonNull
public final MaterialEditText inputScheduleNomorKtp4;

@NonNull
public final MaterialEditText inputScheduleNumber;

/**
 * The penumpang fields form twelve more MaterialEditText references in three sets of four: plain,
 * Anak and Bayi.
 */
@NonNull
public final MaterialEditText inputSchedulePenumpang1;

@NonNull
public final MaterialEditText inputSchedulePenumpang2;

@NonNull
public final MaterialEditText inputSchedulePenumpang3;

@NonNull
public final MaterialEditText inputSchedulePenumpang4;

@NonNull
public final MaterialEditText inputSchedulePenumpangAnak1;

@NonNull
public final MaterialEditText inputSchedulePenumpangAnak2;

@NonNull
public final MaterialEditText inputSchedulePenumpangAnak3;

@NonNull
public final MaterialEditText inputSchedulePenumpangAnak4;

@NonNull
public final MaterialEditText inputSchedulePenumpangBayi1;

@NonNull
public final MaterialEditText inputSchedulePenumpangBayi2;

@NonNull
public final MaterialEditText inputSchedulePenumpangBayi3;

@NonNull
public final MaterialEditText inputSchedulePenumpangBayi4;

/**
 * The only Button in the binding. No click handling is set up here, so whoever holds the binding
 * has to attach any listener itself.
 */
@NonNull
public final Button inputSchedulePesan;

/**
 * inputScheduleTitle, inputScheduleTitle2 and productTitle are the three TextView fields. Each
 * reference points at the live view, so setting its text changes what the inflated screen shows.
 */
@NonNull
public final TextView inputScheduleTitle;

@NonNull
public final TextView inputScheduleTitle2;

/**
 * Exposed as LinearLayout, so callers get the LinearLayout API on these twelve containers without
 * casting. Which children each one holds is decided by the layout, not by this class.
 */
@NonNull
public final LinearLayout linearTgl1;

@NonNull
public final LinearLayout linearTgl2;

@NonNull
public final LinearLayout linearTgl3;

@NonNull
public final LinearLayout linearTgl4;

@NonNull
public final LinearLayout linearTglanak1;

@NonNull
public final LinearLayout linearTglanak2;

@NonNull
public final LinearLayout linearTglanak3;

@NonNull
public final LinearLayout linearTglanak4;

@NonNull
public final LinearLayout linearTglbayi1;

@NonNull
public final LinearLayout linearTglbayi2;

@NonNull
public final LinearLayout linearTglbayi3;

@NonNull
public final LinearLayout linearTglbayi4;

@NonNull
public final TextView productTitle;

/**
 * The tgl, bln and thn prefixes each have plain, anak and bayi variants numbered 1 to 4, which
 * gives 36 MaterialEditText fields across those three prefixes.
 */
@NonNull
public final MaterialEditText tglLahir1;

@NonNull
public final MaterialEditText tglLahir2;

@NonNull
public final MaterialEditText tglLahir3;

@NonNull
public final MaterialEditText tglLahir4;

@NonNull
public final MaterialEditText tglLahiranak1;

@NonNull
public final MaterialEditText tglLahiranak2;

@NonNull
public final MaterialEditText tglLahiranak3;

@NonNull
public final MaterialEditText tglLahiranak4;

@NonNull
public final MaterialEditText tglLahirbayi1;

@NonNull
public final MaterialEditText tglLahirbayi2;

@NonNull
public final MaterialEditText tglLahirbayi3;

@NonNull
public final MaterialEditText tglLahirbayi4;

@NonNull
public final MaterialEditText thnLahir1;

@NonNull
public final MaterialEditText thnLahir2;

@NonNull
public final MaterialEditText thnLahir3;

@NonNull
public final MaterialEditText thnLahir4;

@NonNull
public final MaterialEditText thnLahiranak1;

@NonNull
public final MaterialEditText thnLahiranak2;

@NonNull
public final MaterialEditText thnLahiranak3;

@NonNull
public final MaterialEditText thnLahiranak4;

@NonNull
public final MaterialEditText thnLahirbayi1;

@NonNull
public final MaterialEditText thnLahirbayi2;

@NonNull
public final MaterialEditText thnLahirbayi3;

@NonNull
public final MaterialEditText thnLahirbayi4;

/**
 * Declared only as View, so bind accepts any view class under the view1 id. It is the last field
 * bind looks up, so view1 is also the last id a missing-view error can name.
 */
@NonNull
public final View view1;

  /**
   * Takes the root plus 97 child views in the same order the fields are declared. 78 of the
   * parameters share the MaterialEditText type, so passing two of them in swapped positions still
   * compiles and silently binds the wrong view to a field.
   */
  private FragmentInputKaiBinding(@NonNull ScrollView rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView back, @NonNull MaterialEditText blnLahir1,
      @NonNull MaterialEditText blnLahir2, @NonNull MaterialEditText blnLahir3,
      @NonNull MaterialEditText blnLahir4, @NonNull MaterialEditText blnLahiranak1,
      @NonNull MaterialEditText blnLahiranak2, @NonNull MaterialEditText blnLahiranak3,
      @NonNull MaterialEditText blnLahiranak4, @NonNull MaterialEditText blnLahirbayi1,
      @NonNull MaterialEditText blnLahirbayi2, @NonNull MaterialEditText blnLahirbayi3,
      @NonNull MaterialEditText blnLahirbayi4,
      @NonNull MaterialEditText inputScheduleIdentitasAnak1,
      @NonNull MaterialEditText inputScheduleIdentitasAnak2,
      @NonNull MaterialEditText inputScheduleIdentitasAnak3,
      @NonNull MaterialEditText inputScheduleIdentitasAnak4,
      @NonNull MaterialEditText inputScheduleIdentitasBayi1,
      @NonNull MaterialEditText inputScheduleIdentitasBayi2,
      @NonNull MaterialEditText inputScheduleIdentitasBayi3,
      @NonNull MaterialEditText inputScheduleIdentitasBayi4,
      @NonNull MaterialEditText inputScheduleJenisAnak1,
      @NonNull MaterialEditText inputScheduleJenisAnak2,
      @NonNull MaterialEditText inputScheduleJenisAnak3,
      @NonNull MaterialEditText inputScheduleJenisAnak4,
      @NonNull MaterialEditText inputScheduleJenisBayi1,
      @NonNull MaterialEditText inputScheduleJenisBayi2,
      @NonNull MaterialEditText inputScheduleJenisBayi3,
      @NonNull MaterialEditText inputScheduleJenisBayi4,
      @NonNull MaterialEditText inputScheduleJenisKtp1,
      @NonNull MaterialEditText inputScheduleJenisKtp2,
      @NonNull MaterialEditText inputScheduleJenisKtp3,
      @NonNull MaterialEditText inputScheduleJenisKtp4,
      @NonNull MaterialEditText inputScheduleName, @NonNull MaterialEditText inputScheduleNomorHp1,
      @NonNull MaterialEditText inputScheduleNomorHp2,
      @NonNull MaterialEditText inputScheduleNomorHp3,
      @NonNull MaterialEditText inputScheduleNomorHp4,
      @NonNull MaterialEditText inputScheduleNomorKtp1,
      @NonNull MaterialEditText inputScheduleNomorKtp2,
      @NonNull MaterialEditText inputScheduleNomorKtp3,
      @NonNull MaterialEditText inputScheduleNomorKtp4,
      @NonNull MaterialEditText inputScheduleNumber,
      @NonNull MaterialEditText inputSchedulePenumpang1,
      @NonNull MaterialEditText inputSchedulePenumpang2,
      @NonNull MaterialEditText inputSchedulePenumpang3,
      @NonNull MaterialEditText inputSchedulePenumpang4,
      @NonNull MaterialEditText inputSchedulePenumpangAnak1,
      @NonNull MaterialEditText inputSchedulePenumpangAnak2,
      @NonNull MaterialEditText inputSchedulePenumpangAnak3,
      @NonNull MaterialEditText inputSchedulePenumpangAnak4,
      @NonNull MaterialEditText inputSchedulePenumpangBayi1,
      @NonNull MaterialEditText inputSchedulePenumpangBayi2,
      @NonNull MaterialEditText inputSchedulePenumpangBayi3,
      @NonNull MaterialEditText inputSchedulePenumpangBayi4, @NonNull Button inputSchedulePesan,
      @NonNull TextView inputScheduleTitle, @NonNull TextView inputScheduleTitle2,
      @NonNull LinearLayout linearTgl1, @NonNull LinearLayout linearTgl2,
      @NonNull LinearLayout linearTgl3, @NonNull LinearLayout linearTgl4,
      @NonNull LinearLayout linearTglanak1, @NonNull LinearLayout linearTglanak2,
      @NonNull LinearLayout linearTglanak3, @NonNull LinearLayout linearTglanak4,
      @NonNull LinearLayout linearTglbayi1, @NonNull LinearLayout linearTglbayi2,
      @NonNull LinearLayout linearTglbayi3, @NonNull LinearLayout linearTglbayi4,
      @NonNull TextView productTitle, @NonNull MaterialEditText tglLahir1,
      @NonNull MaterialEditText tglLahir2, @NonNull MaterialEditText tglLahir3,
      @NonNull MaterialEditText tglLahir4, @NonNull MaterialEditText tglLahiranak1,
      @NonNull MaterialEditText tglLahiranak2, @NonNull MaterialEditText tglLahiranak3,
      @NonNull MaterialEditText tglLahiranak4, @NonNull MaterialEditText tglLahirbayi1,
      @NonNull MaterialEditText tglLahirbayi2, @NonNull MaterialEditText tglLahirbayi3,
      @NonNull MaterialEditText tglLahirbayi4, @NonNull MaterialEditText thnLahir1,
      @NonNull MaterialEditText thnLahir2, @NonNull MaterialEditText thnLahir3,
      @NonNull MaterialEditText thnLahir4, @NonNull MaterialEditText thnLahiranak1,
      @NonNull MaterialEditText thnLahiranak2, @NonNull MaterialEditText thnLahiranak3,
      @NonNull MaterialEditText thnLahiranak4, @NonNull MaterialEditText thnLahirbayi1,
      @NonNull MaterialEditText thnLahirbayi2, @NonNull MaterialEditText thnLahirbayi3,
      @NonNull MaterialEditText thnLahirbayi4, @NonNull View view1) {
    // Each parameter is stored once. Because the fields are final, a binding can't be pointed at a
    // different hierarchy later, and a re-inflated layout needs a new binding.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.blnLahir1 = blnLahir1;
    this.blnLahir2 = blnLahir2;
    this.blnLahir3 = blnLahir3;
    this.blnLahir4 = blnLahir4;
    this.blnLahiranak1 = blnLahiranak1;
    this.blnLahiranak2 = blnLahiranak2;
    this.blnLahiranak3 = blnLahiranak3;
    this.blnLahiranak4 = blnLahiranak4;
    this.blnLahirbayi1 = blnLahirbayi1;
    this.blnLahirbayi2 = blnLahirbayi2;
    this.blnLahirbayi3 = blnLahirbayi3;
    this.blnLahirbayi4 = blnLahirbayi4;
    this.inputScheduleIdentitasAnak1 = inputScheduleIdentitasAnak1;
    this.inputScheduleIdentitasAnak2 = inputScheduleIdentitasAnak2;
    this.inputScheduleIdentitasAnak3 = inputScheduleIdentitasAnak3;
    this.inputScheduleIdentitasAnak4 = inputScheduleIdentitasAnak4;
    this.inputScheduleIdentitasBayi1 = inputScheduleIdentitasBayi1;
    this.inputScheduleIdentitasBayi2 = inputScheduleIdentitasBayi2;
    this.inputScheduleIdentitasBayi3 = inputScheduleIdentitasBayi3;
    this.inputScheduleIdentitasBayi4 = inputScheduleIdentitasBayi4;
    this.inputScheduleJenisAnak1 = inputScheduleJenisAnak1;
    this.inputScheduleJenisAnak2 = inputScheduleJenisAnak2;
    this.inputScheduleJenisAnak3 = inputScheduleJenisAnak3;
    this.inputScheduleJenisAnak4 = inputScheduleJenisAnak4;
    this.inputScheduleJenisBayi1 = inputScheduleJenisBayi1;
    this.inputScheduleJenisBayi2 = inputScheduleJenisBayi2;
    this.inputScheduleJenisBayi3 = inputScheduleJenisBayi3;
    this.inputScheduleJenisBayi4 = inputScheduleJenisBayi4;
    this.inputScheduleJenisKtp1 = inputScheduleJenisKtp1;
    this.inputScheduleJenisKtp2 = inputScheduleJenisKtp2;
    this.inputScheduleJenisKtp3 = inputScheduleJenisKtp3;
    this.inputScheduleJenisKtp4 = inputScheduleJenisKtp4;
    this.inputScheduleName = inputScheduleName;
    this.inputScheduleNomorHp1 = inputScheduleNomorHp1;
    this.inputScheduleNomorHp2 = inputScheduleNomorHp2;
    this.inputScheduleNomorHp3 = inputScheduleNomorHp3;
    this.inputScheduleNomorHp4 = inputScheduleNomorHp4;
    this.inputScheduleNomorKtp1 = inputScheduleNomorKtp1;
    this.inputScheduleNomorKtp2 = inputScheduleNomorKtp2;
    this.inputScheduleNomorKtp3 = inputScheduleNomorKtp3;
    this.inputScheduleNomorKtp4 = inputScheduleNomorKtp4;
    this.inputScheduleNumber = inputScheduleNumber;
    this.inputSchedulePenumpang1 = inputSchedulePenumpang1;
    this.inputSchedulePenumpang2 = inputSchedulePenumpang2;
    this.inputSchedulePenumpang3 = inputSchedulePenumpang3;
    this.inputSchedulePenumpang4 = inputSchedulePenumpang4;
    this.inputSchedulePenumpangAnak1 = inputSchedulePenumpangAnak1;
    this.inputSchedulePenumpangAnak2 = inputSchedulePenumpangAnak2;
    this.inputSchedulePenumpangAnak3 = inputSchedulePenumpangAnak3;
    this.inputSchedulePenumpangAnak4 = inputSchedulePenumpangAnak4;
    this.inputSchedulePenumpangBayi1 = inputSchedulePenumpangBayi1;
    this.inputSchedulePenumpangBayi2 = inputSchedulePenumpangBayi2;
    this.inputSchedulePenumpangBayi3 = inputSchedulePenumpangBayi3;
    this.inputSchedulePenumpangBayi4 = inputSchedulePenumpangBayi4;
    this.inputSchedulePesan = inputSchedulePesan;
    this.inputScheduleTitle = inputScheduleTitle;
    this.inputScheduleTitle2 = inputScheduleTitle2;
    this.linearTgl1 = linearTgl1;
    this.linearTgl2 = linearTgl2;
    this.linearTgl3 = linearTgl3;
    this.linearTgl4 = linearTgl4;
    this.linearTglanak1 = linearTglanak1;
    this.linearTglanak2 = linearTglanak2;
    this.linearTglanak3 = linearTglanak3;
    this.linearTglanak4 = linearTglanak4;
    this.linearTglbayi1 = linearTglbayi1;
    this.linearTglbayi2 = linearTglbayi2;
    this.linearTglbayi3 = linearTglbayi3;
    this.linearTglbayi4 = linearTglbayi4;
    this.productTitle = productTitle;
    this.tglLahir1 = tglLahir1;
    this.tglLahir2 = tglLahir2;
    this.tglLahir3 = tglLahir3;
    this.tglLahir4 = tglLahir4;
    this.tglLahiranak1 = tglLahiranak1;
    this.tglLahiranak2 = tglLahiranak2;
    this.tglLahiranak3 = tglLahiranak3;
    this.tglLahiranak4 = tglLahiranak4;
    this.tglLahirbayi1 = tglLahirbayi1;
    this.tglLahirbayi2 = tglLahirbayi2;
    this.tglLahirbayi3 = tglLahirbayi3;
    this.tglLahirbayi4 = tglLahirbayi4;
    this.thnLahir1 = thnLahir1;
    this.thnLahir2 = thnLahir2;
    this.thnLahir3 = thnLahir3;
    this.thnLahir4 = thnLahir4;
    this.thnLahiranak1 = thnLahiranak1;
    this.thnLahiranak2 = thnLahiranak2;
    this.thnLahiranak3 = thnLahiranak3;
    this.thnLahiranak4 = thnLahiranak4;
    this.thnLahirbayi1 = thnLahirbayi1;
    this.thnLahirbayi2 = thnLahirbayi2;
    this.thnLahirbayi3 = thnLahirbayi3;
    this.thnLahirbayi4 = thnLahirbayi4;
    // view1 is the last assignment. All fields are set before the constructor returns, so no
    // partly filled binding can reach callers.
    this.view1 = view1;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers can use ScrollView methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same root instance on every call; nothing here creates or re-inflates views.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With no parent, LayoutInflater ignores the root's
   * layout_width and layout_height from the XML, so the caller has to attach the root itself, for
   * example by returning getRoot from a fragment's view-creation callback.
   */
  @NonNull
  public static FragmentInputKaiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload with parent null and attachToParent false, so the
    // addView branch there is never taken on this path.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies the LayoutParams for the inflated root; attachToParent only decides
   * whether the root is then added to parent. attachToParent true with a null parent reaches
   * parent.addView and throws NullPointerException, so callers must pass a parent whenever they
   * ask for attachment.
   */
  @NonNull
  public static FragmentInputKaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag, even when the caller wants attachment. When
    // LayoutInflater.inflate attaches, it returns the parent rather than the new root, and bind
    // needs the inflated root itself to cast it to ScrollView and search its children.
    View root = inflater.inflate(R.layout.fragment_input_kai, parent, false);
    // Attachment happens here, after inflation, so root is still the inflated view. The root is
    // added before bind runs, so if a child view is missing, the exception comes only after the
    // root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the id lookups; inflate adds only inflation and optional attachment. Both
    // inflate paths and a direct bind call therefore give the same kind of binding for the same
    // hierarchy.
    return bind(root);
  }

  /**
   * Works on any already inflated view whose hierarchy holds every required id. Throws
   * NullPointerException naming the first missing id, or ClassCastException when a found view or
   * the root lacks the expected class.
   */
  @NonNull
  public static FragmentInputKaiBinding bind(@NonNull View rootView) {
    // Every required child view is looked up in turn; the first missing one ends the search.
    int id;
    // The labeled block turns every failed lookup into one exit. break missingId skips the
    // remaining lookups and the constructor call and lands on the error code after the block,
    // while success leaves the block only through the return. id is declared outside the block so
    // that, after a break, it still holds the id that failed.
    missingId: {
      // Each step first stores the id it is about to look up, then searches. The order of these
      // two statements matters: the error message after the block reads id, and swapping them
      // would report the previous view's name.
      id = R.id.appBarLayout;
      // ViewBindings.findChildViewById is generic, so its result is cast to the declared local
      // type. A view found under this id but of another class raises ClassCastException here, not
      // the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        // Example: if appBarLayout is absent, id still equals R.id.appBarLayout at this break. The
        // message names appBarLayout, and none of the other 96 lookups run.
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bln_lahir1;
      // Lookups run in alphabetical order of the field names, the same order as the constructor
      // parameters. When several views are missing, only the first in this order is reported; if
      // both bln_lahir1 and view1 are absent, the exception names bln_lahir1.
      MaterialEditText blnLahir1 = ViewBindings.findChildViewById(rootView, id);
      if (blnLahir1 == null) {
        break missingId;
      }

      id = R.id.bln_lahir2;
      MaterialEditText blnLahir2 = ViewBindings.findChildViewById(rootView, id);
      if (blnLahir2 == null) {
        break missingId;
      }

      id = R.id.bln_lahir3;
      MaterialEditText blnLahir3 = ViewBindings.findChildViewById(rootView, id);
      if (blnLahir3 == null) {
        break missingId;
      }

      id = R.id.bln_lahir4;
      MaterialEditText blnLahir4 = ViewBindings.findChildViewById(rootView, id);
      if (blnLahir4 == null) {
        break missingId;
      }

      id = R.id.bln_lahiranak1;
      MaterialEditText blnLahiranak1 = ViewBindings.findChildViewById(rootView, id);
      if (blnLahiranak1 == null) {
        break missingId;
      }

      id = R.id.bln_lahiranak2;
      MaterialEditText blnLahiranak2 = ViewBindings.findChildViewById(rootView, id);
      if (blnLahiranak2 == null) {
        break missingId;
      }

      id = R.id.bln_lahiranak3;
      MaterialEditText blnLahiranak3 = ViewBindings.findChildViewById(rootView, id);
      if (blnLahiranak3 == null) {
        break missingId;
      }

      id = R.id.bln_lahiranak4;
      MaterialEditText blnLahiranak4 = ViewBindings.findChildViewById(rootView, id);
      if (blnLahiranak4 == null) {
        break missingId;
      }

      id = R.id.bln_lahirbayi1;
      MaterialEditText blnLahirbayi1 = ViewBindings.findChildViewById(rootView, id);
      if (blnLahirbayi1 == null) {
        break missingId;
      }

      id = R.id.bln_lahirbayi2;
      MaterialEditText blnLahirbayi2 = ViewBindings.findChildViewById(rootView, id);
      if (blnLahirbayi2 == null) {
        break missingId;
      }

      id = R.id.bln_lahirbayi3;
      MaterialEditText blnLahirbayi3 = ViewBindings.findChildViewById(rootView, id);
      if (blnLahirbayi3 == null) {
        break missingId;
      }

      id = R.id.bln_lahirbayi4;
      MaterialEditText blnLahirbayi4 = ViewBindings.findChildViewById(rootView, id);
      if (blnLahirbayi4 == null) {
        break missingId;
      }

      id = R.id.input_schedule_identitas_anak1;
      MaterialEditText inputScheduleIdentitasAnak1 = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleIdentitasAnak1 == null) {
        break missingId;
      }

      id = R.id.input_schedule_identitas_anak2;
      MaterialEditText inputScheduleIdentitasAnak2 = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleIdentitasAnak2 == null) {
        break missingId;
      }

      id = R.id.input_schedule_identitas_anak3;
      MaterialEditText inputScheduleIdentitasAnak3 = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleIdentitasAnak3 == null) {
        break missingId;
      }

      id = R.id.input_schedule_identitas_anak4;
      MaterialEditText inputScheduleIdentitasAnak4 = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleIdentitasAnak4 == null) {
        break missingId;
      }

      id = R.id.input_schedule_identitas_bayi1;
      MaterialEditText inputScheduleIdentitasBayi1 = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleIdentitasBayi1 == null) {
        break missingId;
      }

      id = R.id.input_schedule_identitas_bayi2;
      MaterialEditText inputScheduleIdentitasBayi2 = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleIdentitasBayi2 == null) {
        break missingId;
      }

      id = R.id.input_schedule_identitas_bayi3;
      MaterialEditText inputScheduleIdentitasBayi3 = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleIdentitasBayi3 == null) {
        break missingId;
      }

      id = R.id.input_schedule_identitas_bayi4;
      MaterialEditText inputScheduleIdentitasBayi4 = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleIdentitasBayi4 == null) {
        break missingId;
      }

      // Locals such as this one exist only inside the labeled block, so after a break none of the
      // views found so far are kept. A failed bind leaves no object holding them.
      id = R.id.input_schedule_jenis_anak1;
      MaterialEditText inputScheduleJenisAnak1 = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleJenisAnak1 == null) {
        break missingId;
      }

      id = R.id.input_schedule_jenis_anak2;
      MaterialEditText inputScheduleJenisAnak2 = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleJenisAnak2 == null) {
        break missingId;
      }

      id = R.id.input_schedule_jenis_anak3;
      MaterialEditText inputScheduleJenisAnak3 = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleJenisAnak3 == null) {
        break missingId;
      }

      id = R.id.input_schedule_jenis_anak4;
      MaterialEditText inputScheduleJenisAnak4 = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleJenisAnak4 == null) {
        break missingId;
      }

      id = R.id.input_schedule_jenis_bayi1;
      MaterialEditText inputScheduleJenisBayi1 = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleJenisBayi1 == null) {
        break missingId;
      }

      id = R.id.input_schedule_jenis_bayi2;
      MaterialEditText inputScheduleJenisBayi2 = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleJenisBayi2 == null) {
        break missingId;
      }

      id = R.id.input_schedule_jenis_bayi3;
      MaterialEditText inputScheduleJenisBayi3 = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleJenisBayi3 == null) {
        break missingId;
      }

      id = R.id.input_schedule_jenis_bayi4;
      MaterialEditText inputScheduleJenisBayi4 = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleJenisBayi4 == null) {
        break missingId;
      }

      id = R.id.input_schedule_jenis_ktp1;
      MaterialEditText inputScheduleJenisKtp1 = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleJenisKtp1 == null) {
        break missingId;
      }

      id = R.id.input_schedule_jenis_ktp2;
      MaterialEditText inputScheduleJenisKtp2 = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleJenisKtp2 == null) {
        break missingId;
      }

      id = R.id.input_schedule_jenis_ktp3;
      MaterialEditText inputScheduleJenisKtp3 = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleJenisKtp3 == null) {
        break missingId;
      }

      id = R.id.input_schedule_jenis_ktp4;
      MaterialEditText inputScheduleJenisKtp4 = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleJenisKtp4 == null) {
        break missingId;
      }

      // This single unnumbered field sits between the jenis_ktp and nomor_hp sets because the
      // order is alphabetical by name, not by any grouping in the layout.
      id = R.id.input_schedule_name;
      MaterialEditText inputScheduleName = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleName == null) {
        break missingId;
      }

      id = R.id.input_schedule_nomor_hp1;
      MaterialEditText inputScheduleNomorHp1 = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleNomorHp1 == null) {
        break missingId;
      }

      id = R.id.input_schedule_nomor_hp2;
      MaterialEditText inputScheduleNomorHp2 = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleNomorHp2 == null) {
        break missingId;
      }

      id = R.id.input_schedule_nomor_hp3;
      MaterialEditText inputScheduleNomorHp3 = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleNomorHp3 == null) {
        break missingId;
      }

      id = R.id.input_schedule_nomor_hp4;
      MaterialEditText inputScheduleNomorHp4 = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleNomorHp4 == null) {
        break missingId;
      }

      id = R.id.input_schedule_nomor_ktp1;
      MaterialEditText inputScheduleNomorKtp1 = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleNomorKtp1 == null) {
        break missingId;
      }

      id = R.id.input_schedule_nomor_ktp2;
      MaterialEditText inputScheduleNomorKtp2 = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleNomorKtp2 == null) {
        break missingId;
      }

      id = R.id.input_schedule_nomor_ktp3;
      MaterialEditText inputScheduleNomorKtp3 = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleNomorKtp3 == null) {
        break missingId;
      }

      id = R.id.input_schedule_nomor_ktp4;
      MaterialEditText inputScheduleNomorKtp4 = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleNomorKtp4 == null) {
        break missingId;
      }

      id = R.id.input_schedule_number;
      MaterialEditText inputScheduleNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleNumber == null) {
        break missingId;
      }

      // bind runs one hierarchy search per field, 97 in all. A caller should keep the returned
      // binding rather than calling bind again for each access.
      id = R.id.input_schedule_penumpang1;
      MaterialEditText inputSchedulePenumpang1 = ViewBindings.findChildViewById(rootView, id);
      if (inputSchedulePenumpang1 == null) {
        break missingId;
      }

      id = R.id.input_schedule_penumpang2;
      MaterialEditText inputSchedulePenumpang2 = ViewBindings.findChildViewById(rootView, id);
      if (inputSchedulePenumpang2 == null) {
        break missingId;
      }

      id = R.id.input_schedule_penumpang3;
      MaterialEditText inputSchedulePenumpang3 = ViewBindings.findChildViewById(rootView, id);
      if (inputSchedulePenumpang3 == null) {
        break missingId;
      }

      id = R.id.input_schedule_penumpang4;
      MaterialEditText inputSchedulePenumpang4 = ViewBindings.findChildViewById(rootView, id);
      if (inputSchedulePenumpang4 == null) {
        break missingId;
      }

      id = R.id.input_schedule_penumpang_anak1;
      MaterialEditText inputSchedulePenumpangAnak1 = ViewBindings.findChildViewById(rootView, id);
      if (inputSchedulePenumpangAnak1 == null) {
        break missingId;
      }

      id = R.id.input_schedule_penumpang_anak2;
      MaterialEditText inputSchedulePenumpangAnak2 = ViewBindings.findChildViewById(rootView, id);
      if (inputSchedulePenumpangAnak2 == null) {
        break missingId;
      }

      id = R.id.input_schedule_penumpang_anak3;
      MaterialEditText inputSchedulePenumpangAnak3 = ViewBindings.findChildViewById(rootView, id);
      if (inputSchedulePenumpangAnak3 == null) {
        break missingId;
      }

      id = R.id.input_schedule_penumpang_anak4;
      MaterialEditText inputSchedulePenumpangAnak4 = ViewBindings.findChildViewById(rootView, id);
      if (inputSchedulePenumpangAnak4 == null) {
        break missingId;
      }

      id = R.id.input_schedule_penumpang_bayi1;
      MaterialEditText inputSchedulePenumpangBayi1 = ViewBindings.findChildViewById(rootView, id);
      if (inputSchedulePenumpangBayi1 == null) {
        break missingId;
      }

      id = R.id.input_schedule_penumpang_bayi2;
      MaterialEditText inputSchedulePenumpangBayi2 = ViewBindings.findChildViewById(rootView, id);
      if (inputSchedulePenumpangBayi2 == null) {
        break missingId;
      }

      id = R.id.input_schedule_penumpang_bayi3;
      MaterialEditText inputSchedulePenumpangBayi3 = ViewBindings.findChildViewById(rootView, id);
      if (inputSchedulePenumpangBayi3 == null) {
        break missingId;
      }

      id = R.id.input_schedule_penumpang_bayi4;
      MaterialEditText inputSchedulePenumpangBayi4 = ViewBindings.findChildViewById(rootView, id);
      if (inputSchedulePenumpangBayi4 == null) {
        break missingId;
      }

      // The one Button lookup. As with the others, a view under input_schedule_pesan that is not a
      // Button fails with ClassCastException.
      id = R.id.input_schedule_pesan;
      Button inputSchedulePesan = ViewBindings.findChildViewById(rootView, id);
      if (inputSchedulePesan == null) {
        break missingId;
      }

      id = R.id.input_schedule_title;
      TextView inputScheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleTitle == null) {
        break missingId;
      }

      id = R.id.input_schedule_title2;
      TextView inputScheduleTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleTitle2 == null) {
        break missingId;
      }

      // The twelve LinearLayout lookups are required like the text fields. A layout that lacks any
      // of these containers makes bind fail, even if nothing else on the screen uses that
      // container.
      id = R.id.linear_tgl1;
      LinearLayout linearTgl1 = ViewBindings.findChildViewById(rootView, id);
      if (linearTgl1 == null) {
        break missingId;
      }

      id = R.id.linear_tgl2;
      LinearLayout linearTgl2 = ViewBindings.findChildViewById(rootView, id);
      if (linearTgl2 == null) {
        break missingId;
      }

      id = R.id.linear_tgl3;
      LinearLayout linearTgl3 = ViewBindings.findChildViewById(rootView, id);
      if (linearTgl3 == null) {
        break missingId;
      }

      id = R.id.linear_tgl4;
      LinearLayout linearTgl4 = ViewBindings.findChildViewById(rootView, id);
      if (linearTgl4 == null) {
        break missingId;
      }

      id = R.id.linear_tglanak1;
      LinearLayout linearTglanak1 = ViewBindings.findChildViewById(rootView, id);
      if (linearTglanak1 == null) {
        break missingId;
      }

      id = R.id.linear_tglanak2;
      LinearLayout linearTglanak2 = ViewBindings.findChildViewById(rootView, id);
      if (linearTglanak2 == null) {
        break missingId;
      }

      id = R.id.linear_tglanak3;
      LinearLayout linearTglanak3 = ViewBindings.findChildViewById(rootView, id);
      if (linearTglanak3 == null) {
        break missingId;
      }

      id = R.id.linear_tglanak4;
      LinearLayout linearTglanak4 = ViewBindings.findChildViewById(rootView, id);
      if (linearTglanak4 == null) {
        break missingId;
      }

      id = R.id.linear_tglbayi1;
      LinearLayout linearTglbayi1 = ViewBindings.findChildViewById(rootView, id);
      if (linearTglbayi1 == null) {
        break missingId;
      }

      id = R.id.linear_tglbayi2;
      LinearLayout linearTglbayi2 = ViewBindings.findChildViewById(rootView, id);
      if (linearTglbayi2 == null) {
        break missingId;
      }

      id = R.id.linear_tglbayi3;
      LinearLayout linearTglbayi3 = ViewBindings.findChildViewById(rootView, id);
      if (linearTglbayi3 == null) {
        break missingId;
      }

      id = R.id.linear_tglbayi4;
      LinearLayout linearTglbayi4 = ViewBindings.findChildViewById(rootView, id);
      if (linearTglbayi4 == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      // No view is optional anywhere in this method, since there is no nullable field. A layout
      // that hides a view must keep it in the hierarchy, for example with visibility GONE, rather
      // than remove it, because findViewById still finds hidden views.
      id = R.id.tgl_lahir1;
      MaterialEditText tglLahir1 = ViewBindings.findChildViewById(rootView, id);
      if (tglLahir1 == null) {
        break missingId;
      }

      id = R.id.tgl_lahir2;
      MaterialEditText tglLahir2 = ViewBindings.findChildViewById(rootView, id);
      if (tglLahir2 == null) {
        break missingId;
      }

      id = R.id.tgl_lahir3;
      MaterialEditText tglLahir3 = ViewBindings.findChildViewById(rootView, id);
      if (tglLahir3 == null) {
        break missingId;
      }

      id = R.id.tgl_lahir4;
      MaterialEditText tglLahir4 = ViewBindings.findChildViewById(rootView, id);
      if (tglLahir4 == null) {
        break missingId;
      }

      id = R.id.tgl_lahiranak1;
      MaterialEditText tglLahiranak1 = ViewBindings.findChildViewById(rootView, id);
      if (tglLahiranak1 == null) {
        break missingId;
      }

      id = R.id.tgl_lahiranak2;
      MaterialEditText tglLahiranak2 = ViewBindings.findChildViewById(rootView, id);
      if (tglLahiranak2 == null) {
        break missingId;
      }

      id = R.id.tgl_lahiranak3;
      MaterialEditText tglLahiranak3 = ViewBindings.findChildViewById(rootView, id);
      if (tglLahiranak3 == null) {
        break missingId;
      }

      id = R.id.tgl_lahiranak4;
      MaterialEditText tglLahiranak4 = ViewBindings.findChildViewById(rootView, id);
      if (tglLahiranak4 == null) {
        break missingId;
      }

      id = R.id.tgl_lahirbayi1;
      MaterialEditText tglLahirbayi1 = ViewBindings.findChildViewById(rootView, id);
      if (tglLahirbayi1 == null) {
        break missingId;
      }

      id = R.id.tgl_lahirbayi2;
      MaterialEditText tglLahirbayi2 = ViewBindings.findChildViewById(rootView, id);
      if (tglLahirbayi2 == null) {
        break missingId;
      }

      id = R.id.tgl_lahirbayi3;
      MaterialEditText tglLahirbayi3 = ViewBindings.findChildViewById(rootView, id);
      if (tglLahirbayi3 == null) {
        break missingId;
      }

      id = R.id.tgl_lahirbayi4;
      MaterialEditText tglLahirbayi4 = ViewBindings.findChildViewById(rootView, id);
      if (tglLahirbayi4 == null) {
        break missingId;
      }

      // The thn lookups come after all tgl ones, since each prefix is resolved in its own
      // alphabetical run rather than interleaved by number. A missing thn_lahir1 is therefore
      // detected only after every tgl view was found.
      id = R.id.thn_lahir1;
      MaterialEditText thnLahir1 = ViewBindings.findChildViewById(rootView, id);
      if (thnLahir1 == null) {
        break missingId;
      }

      id = R.id.thn_lahir2;
      MaterialEditText thnLahir2 = ViewBindings.findChildViewById(rootView, id);
      if (thnLahir2 == null) {
        break missingId;
      }

      id = R.id.thn_lahir3;
      MaterialEditText thnLahir3 = ViewBindings.findChildViewById(rootView, id);
      if (thnLahir3 == null) {
        break missingId;
      }

      id = R.id.thn_lahir4;
      MaterialEditText thnLahir4 = ViewBindings.findChildViewById(rootView, id);
      if (thnLahir4 == null) {
        break missingId;
      }

      id = R.id.thn_lahiranak1;
      MaterialEditText thnLahiranak1 = ViewBindings.findChildViewById(rootView, id);
      if (thnLahiranak1 == null) {
        break missingId;
      }

      id = R.id.thn_lahiranak2;
      MaterialEditText thnLahiranak2 = ViewBindings.findChildViewById(rootView, id);
      if (thnLahiranak2 == null) {
        break missingId;
      }

      id = R.id.thn_lahiranak3;
      MaterialEditText thnLahiranak3 = ViewBindings.findChildViewById(rootView, id);
      if (thnLahiranak3 == null) {
        break missingId;
      }

      id = R.id.thn_lahiranak4;
      MaterialEditText thnLahiranak4 = ViewBindings.findChildViewById(rootView, id);
      if (thnLahiranak4 == null) {
        break missingId;
      }

      id = R.id.thn_lahirbayi1;
      MaterialEditText thnLahirbayi1 = ViewBindings.findChildViewById(rootView, id);
      if (thnLahirbayi1 == null) {
        break missingId;
      }

      id = R.id.thn_lahirbayi2;
      MaterialEditText thnLahirbayi2 = ViewBindings.findChildViewById(rootView, id);
      if (thnLahirbayi2 == null) {
        break missingId;
      }

      id = R.id.thn_lahirbayi3;
      MaterialEditText thnLahirbayi3 = ViewBindings.findChildViewById(rootView, id);
      if (thnLahirbayi3 == null) {
        break missingId;
      }

      id = R.id.thn_lahirbayi4;
      MaterialEditText thnLahirbayi4 = ViewBindings.findChildViewById(rootView, id);
      if (thnLahirbayi4 == null) {
        break missingId;
      }

      // The last lookup. Passing its check means all 97 child views were found.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Casts the root to ScrollView only now, after every child lookup succeeded. If the layout
      // root is another class, this throws ClassCastException and no binding is returned. The
      // argument list must follow the constructor's parameter order exactly.
      return new FragmentInputKaiBinding((ScrollView) rootView, appBarLayout, back, blnLahir1,
          blnLahir2, blnLahir3, blnLahir4, blnLahiranak1, blnLahiranak2, blnLahiranak3,
          blnLahiranak4, blnLahirbayi1, blnLahirbayi2, blnLahirbayi3, blnLahirbayi4,
          inputScheduleIdentitasAnak1, inputScheduleIdentitasAnak2, inputScheduleIdentitasAnak3,
          inputScheduleIdentitasAnak4, inputScheduleIdentitasBayi1, inputScheduleIdentitasBayi2,
          inputScheduleIdentitasBayi3, inputScheduleIdentitasBayi4, inputScheduleJenisAnak1,
          inputScheduleJenisAnak2, inputScheduleJenisAnak3, inputScheduleJenisAnak4,
          inputScheduleJenisBayi1, inputScheduleJenisBayi2, inputScheduleJenisBayi3,
          inputScheduleJenisBayi4, inputScheduleJenisKtp1, inputScheduleJenisKtp2,
          inputScheduleJenisKtp3, inputScheduleJenisKtp4, inputScheduleName, inputScheduleNomorHp1,
          inputScheduleNomorHp2, inputScheduleNomorHp3, inputScheduleNomorHp4,
          inputScheduleNomorKtp1, inputScheduleNomorKtp2, inputScheduleNomorKtp3,
          inputScheduleNomorKtp4, inputScheduleNumber, inputSchedulePenumpang1,
          inputSchedulePenumpang2, inputSchedulePenumpang3, inputSchedulePenumpang4,
          inputSchedulePenumpangAnak1, inputSchedulePenumpangAnak2, inputSchedulePenumpangAnak3,
          inputSchedulePenumpangAnak4, inputSchedulePenumpangBayi1, inputSchedulePenumpangBayi2,
          inputSchedulePenumpangBayi3, inputSchedulePenumpangBayi4, inputSchedulePesan,
          inputScheduleTitle, inputScheduleTitle2, linearTgl1, linearTgl2, linearTgl3, linearTgl4,
          linearTglanak1, linearTglanak2, linearTglanak3, linearTglanak4, linearTglbayi1,
          linearTglbayi2, linearTglbayi3, linearTglbayi4, productTitle, tglLahir1, tglLahir2,
          tglLahir3, tglLahir4, tglLahiranak1, tglLahiranak2, tglLahiranak3, tglLahiranak4,
          tglLahirbayi1, tglLahirbayi2, tglLahirbayi3, tglLahirbayi4, thnLahir1, thnLahir2,
          thnLahir3, thnLahir4, thnLahiranak1, thnLahiranak2, thnLahiranak3, thnLahiranak4,
          thnLahirbayi1, thnLahirbayi2, thnLahirbayi3, thnLahirbayi4, view1);
    }
    // Reached only through break missingId. getResourceName turns the stored integer id back into
    // its full resource name, in the form package:type/entry, so the message names the view rather
    // than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers need no throws clause. It also
    // propagates out of inflate, after any attachment the three-argument overload has already
    // done.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
