/*
 * Wraps an inflated fragment_seat_layout tree so that callers reach its twenty-three child views
 * (buttons, text labels, images, a RecyclerView and two plain views) through typed final fields.
 * Both inflate overloads lead to bind, which looks up each child under the ScrollView root in a
 * fixed order and only constructs the binding when every lookup succeeds. The first absent view
 * stops the search, and its resource name is put in the exception. Because all fields are set once
 * in the private constructor, a binding either holds every view or is never created.
 */
package id.co.alrevia.sipoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import id.co.alrevia.sipoint.R;

/** The binding for fragment_seat_layout.xml */
public final class FragmentSeatLayoutBinding implements ViewBinding {
  /**
   * Declared as ScrollView, so bind must receive a ScrollView root; getRoot returns the same
   * object.
   */
  private final ScrollView rootView;

  public final AppBarLayout appBarLayout;

  public final ImageView back;

  public final Button buttonConfirmSeat;

  public final TextView markKai;

  public final TextView markKursiIsi;

  public final TextView markKursiIsi2;

  public final TextView markKursiIsi3;

  public final TextView productTitle;

  /**
   * bind only locates this list; no adapter or layout setup is applied here, so the list shows
   * nothing until something else configures it after bind returns.
   */
  public final RecyclerView rvSeat;

  public final ImageView rvSeatImage;

  public final ImageView rvSeatImage2;

  public final ImageView rvSeatImage3;

  public final TextView seatFragmentKursi;

  public final TextView seatFragmentPenumpang1;

  public final TextView seatFragmentPenumpang1Isi;

  public final TextView seatFragmentPenumpang2;

  public final TextView seatFragmentPenumpang2Isi;

  public final TextView seatFragmentPenumpang3;

  public final TextView seatFragmentPenumpang3Isi;

  public final TextView seatFragmentPenumpang4;

  public final TextView seatFragmentPenumpang4Isi;

  /**
   * view1 and view2 are typed as plain View, so any element carrying those ids passes the lookup
   * and callers get no widget-specific methods on them.
   */
  public final View view1;

  public final View view2;

  /**
   * Private and called only from bind after all twenty-three lookups are non-null, so no public
   * field is ever null.
   */
  private FragmentSeatLayoutBinding(ScrollView rootView, AppBarLayout appBarLayout, ImageView back,
      Button buttonConfirmSeat, TextView markKai, TextView markKursiIsi, TextView markKursiIsi2,
      TextView markKursiIsi3, TextView productTitle, RecyclerView rvSeat, ImageView rvSeatImage,
      ImageView rvSeatImage2, ImageView rvSeatImage3, TextView seatFragmentKursi,
      TextView seatFragmentPenumpang1, TextView seatFragmentPenumpang1Isi,
      TextView seatFragmentPenumpang2, TextView seatFragmentPenumpang2Isi,
      TextView seatFragmentPenumpang3, TextView seatFragmentPenumpang3Isi,
      TextView seatFragmentPenumpang4, TextView seatFragmentPenumpang4Isi, View view1, View view2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.buttonConfirmSeat = buttonConfirmSeat;
    this.markKai = markKai;
    this.markKursiIsi = markKursiIsi;
    this.markKursiIsi2 = markKursiIsi2;
    this.markKursiIsi3 = markKursiIsi3;
    this.productTitle = productTitle;
    this.rvSeat = rvSeat;
    this.rvSeatImage = rvSeatImage;
    this.rvSeatImage2 = rvSeatImage2;
    this.rvSeatImage3 = rvSeatImage3;
    this.seatFragmentKursi = seatFragmentKursi;
    this.seatFragmentPenumpang1 = seatFragmentPenumpang1;
    this.seatFragmentPenumpang1Isi = seatFragmentPenumpang1Isi;
    this.seatFragmentPenumpang2 = seatFragmentPenumpang2;
    this.seatFragmentPenumpang2Isi = seatFragmentPenumpang2Isi;
    this.seatFragmentPenumpang3 = seatFragmentPenumpang3;
    this.seatFragmentPenumpang3Isi = seatFragmentPenumpang3Isi;
    this.seatFragmentPenumpang4 = seatFragmentPenumpang4;
    this.seatFragmentPenumpang4Isi = seatFragmentPenumpang4Isi;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentSeatLayoutBinding inflate(LayoutInflater inflater) {
    // The root is inflated without a parent and left unattached; the caller must place it, for
    // example by returning getRoot from a fragment's view-creation callback.
    return inflate(inflater, null, false);
  }

  public static FragmentSeatLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params that suit that
    // parent while keeping attachment in this method's own hands; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_seat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSeatLayoutBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labeled block lets any failed lookup break straight to the error path below, skipping
    // the return and every later lookup.
    missingId: {
      // appBarLayout is checked first, so if it and other views are missing, only appBarLayout is
      // reported.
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

      id = R.id.button_confirm_seat;
      // The lookup's result type follows the declared variable; if the view with this id is not a
      // Button, the assignment throws ClassCastException instead of yielding null.
      Button buttonConfirmSeat = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmSeat == null) {
        break missingId;
      }

      id = R.id.mark_kai;
      TextView markKai = ViewBindings.findChildViewById(rootView, id);
      if (markKai == null) {
        break missingId;
      }

      id = R.id.mark_kursi_isi;
      TextView markKursiIsi = ViewBindings.findChildViewById(rootView, id);
      if (markKursiIsi == null) {
        break missingId;
      }

      id = R.id.mark_kursi_isi2;
      TextView markKursiIsi2 = ViewBindings.findChildViewById(rootView, id);
      if (markKursiIsi2 == null) {
        break missingId;
      }

      id = R.id.mark_kursi_isi3;
      TextView markKursiIsi3 = ViewBindings.findChildViewById(rootView, id);
      if (markKursiIsi3 == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.rv_seat;
      // The same type rule holds here: a view with id rv_seat that is not a RecyclerView causes
      // ClassCastException, not the missing-view error.
      RecyclerView rvSeat = ViewBindings.findChildViewById(rootView, id);
      if (rvSeat == null) {
        break missingId;
      }

      id = R.id.rv_seat_image;
      ImageView rvSeatImage = ViewBindings.findChildViewById(rootView, id);
      if (rvSeatImage == null) {
        break missingId;
      }

      id = R.id.rv_seat_image2;
      ImageView rvSeatImage2 = ViewBindings.findChildViewById(rootView, id);
      if (rvSeatImage2 == null) {
        break missingId;
      }

      id = R.id.rv_seat_image3;
      ImageView rvSeatImage3 = ViewBindings.findChildViewById(rootView, id);
      if (rvSeatImage3 == null) {
        break missingId;
      }

      id = R.id.seat_fragment_kursi;
      TextView seatFragmentKursi = ViewBindings.findChildViewById(rootView, id);
      if (seatFragmentKursi == null) {
        break missingId;
      }

      id = R.id.seat_fragment_penumpang1;
      TextView seatFragmentPenumpang1 = ViewBindings.findChildViewById(rootView, id);
      if (seatFragmentPenumpang1 == null) {
        break missingId;
      }

      id = R.id.seat_fragment_penumpang1_isi;
      TextView seatFragmentPenumpang1Isi = ViewBindings.findChildViewById(rootView, id);
      if (seatFragmentPenumpang1Isi == null) {
        break missingId;
      }

      id = R.id.seat_fragment_penumpang2;
      TextView seatFragmentPenumpang2 = ViewBindings.findChildViewById(rootView, id);
      if (seatFragmentPenumpang2 == null) {
        break missingId;
      }

      id = R.id.seat_fragment_penumpang2_isi;
      TextView seatFragmentPenumpang2Isi = ViewBindings.findChildViewById(rootView, id);
      if (seatFragmentPenumpang2Isi == null) {
        break missingId;
      }

      id = R.id.seat_fragment_penumpang3;
      TextView seatFragmentPenumpang3 = ViewBindings.findChildViewById(rootView, id);
      if (seatFragmentPenumpang3 == null) {
        break missingId;
      }

      id = R.id.seat_fragment_penumpang3_isi;
      TextView seatFragmentPenumpang3Isi = ViewBindings.findChildViewById(rootView, id);
      if (seatFragmentPenumpang3Isi == null) {
        break missingId;
      }

      id = R.id.seat_fragment_penumpang4;
      TextView seatFragmentPenumpang4 = ViewBindings.findChildViewById(rootView, id);
      if (seatFragmentPenumpang4 == null) {
        break missingId;
      }

      id = R.id.seat_fragment_penumpang4_isi;
      TextView seatFragmentPenumpang4Isi = ViewBindings.findChildViewById(rootView, id);
      if (seatFragmentPenumpang4Isi == null) {
        break missingId;
      }

      // Example: if all twenty-one earlier views exist but view1 does not, the break leaves id
      // equal to R.id.view1, the message ends in id/view1, and view2 is never looked up.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when the inflated or supplied root is not a
      // ScrollView, even though every child was found.
      return new FragmentSeatLayoutBinding((ScrollView) rootView, appBarLayout, back,
          buttonConfirmSeat, markKai, markKursiIsi, markKursiIsi2, markKursiIsi3, productTitle,
          rvSeat, rvSeatImage, rvSeatImage2, rvSeatImage3, seatFragmentKursi,
          seatFragmentPenumpang1, seatFragmentPenumpang1Isi, seatFragmentPenumpang2,
          seatFragmentPenumpang2Isi, seatFragmentPenumpang3, seatFragmentPenumpang3Isi,
          seatFragmentPenumpang4, seatFragmentPenumpang4Isi, view1, view2);
    }
    // id here always holds the lookup that failed, because each step assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying the resource name, and no
    // partly filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
