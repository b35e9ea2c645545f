/*
 * Gives typed access to the views of the fragment_new_inquiry_dialog layout, whose root is a
 * ConstraintLayout. inflate builds the tree from that layout, optionally adds it to a parent, and
 * passes it to bind. bind can also be used alone on an existing tree. bind checks ten child IDs in
 * a fixed order and throws on the first one that is missing, so every field of a returned binding
 * is non-null. No listeners, adapters or text are set here; the caller wires up the buttons and
 * list.
 */
package id.co.alrevia.sipoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.alrevia.sipoint.R;

/**
 * Each field is final and assigned once in the private constructor, so the binding stays tied to
 * the tree it was built from.
 */
public final class FragmentNewInquiryDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both buttons are only referenced here; click handling must be attached by the caller.
   */
  @NonNull
  public final Button bayar;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView firstData;

  /**
   * garis and garis2 are typed as plain View, so only View methods are usable on them without a
   * cast.
   */
  @NonNull
  public final View garis;

  @NonNull
  public final View garis2;

  @NonNull
  public final ImageView img;

  /**
   * Held without an adapter or layout manager; the code using this binding has to supply both.
   */
  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalTagihan;

  private FragmentNewInquiryDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bayar, @NonNull Button cancel, @NonNull TextView firstData,
      @NonNull View garis, @NonNull View garis2, @NonNull ImageView img,
      @NonNull RecyclerView rvData, @NonNull TextView text, @NonNull TextView title,
      @NonNull TextView totalTagihan) {
    this.rootView = rootView;
    this.bayar = bayar;
    this.cancel = cancel;
    this.firstData = firstData;
    this.garis = garis;
    this.garis2 = garis2;
    this.img = img;
    this.rvData = rvData;
    this.text = text;
    this.title = title;
    this.totalTagihan = totalTagihan;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewInquiryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewInquiryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets LayoutInflater build LayoutParams that fit it; the add itself
    // happens only below, and only when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_inquiry_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewInquiryDialogBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so that, after a break, the failing one can be named.
    int id;
    missingId: {
      // Lookups stop at the first null. For example, if cancel and totalTagihan are both missing,
      // only cancel is reported, because it is checked second.
      id = R.id.bayar;
      Button bayar = ViewBindings.findChildViewById(rootView, id);
      if (bayar == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.firstData;
      TextView firstData = ViewBindings.findChildViewById(rootView, id);
      if (firstData == null) {
        break missingId;
      }

      id = R.id.garis;
      View garis = ViewBindings.findChildViewById(rootView, id);
      if (garis == null) {
        break missingId;
      }

      id = R.id.garis2;
      View garis2 = ViewBindings.findChildViewById(rootView, id);
      if (garis2 == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.totalTagihan;
      TextView totalTagihan = ViewBindings.findChildViewById(rootView, id);
      if (totalTagihan == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout, which throws ClassCastException if the layout's root
      // is of another type.
      return new FragmentNewInquiryDialogBinding((ConstraintLayout) rootView, bayar, cancel,
          firstData, garis, garis2, img, rvData, text, title, totalTagihan);
    }
    // Converts the failing ID to its package:type/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
