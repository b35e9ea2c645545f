/*
 * Gives typed access to the views of the fragment_input_schedule_travel layout, whose root is a
 * ScrollView. Callers get an instance either from inflate, which builds the view tree from that
 * layout and then hands it to bind, or from bind directly on a tree that already exists. bind
 * looks up each required child by ID in a fixed order and throws on the first one that is absent.
 * A binding that is returned therefore holds a non-null reference in every public field, and it
 * keeps no state beyond those references and the root that getRoot returns.
 */
package id.co.alrevia.sipoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
 * Every field is final and set once by the private constructor, which only bind calls, so an
 * instance points at the views of exactly one tree for its whole life.
 */
public final class FragmentInputScheduleTravelBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot with the narrower
   * ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialEditText inputScheduleAddress;

  @NonNull
  public final MaterialEditText inputScheduleEmail;

  @NonNull
  public final MaterialEditText inputScheduleName;

  @NonNull
  public final MaterialEditText inputScheduleNumber;

  /**
   * The four penumpang fields are separate required views, each with its own ID; bind fails if any
   * one of the four is missing from the layout.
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
  public final Button inputSchedulePesan;

  @NonNull
  public final TextView inputScheduleTitle;

  @NonNull
  public final TextView inputScheduleTitle2;

  @NonNull
  public final TextView productTitle;

  /**
   * Typed as plain View, so only View methods are usable on it without a cast.
   */
  @NonNull
  public final View view1;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private FragmentInputScheduleTravelBinding(@NonNull ScrollView rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView back,
      @NonNull MaterialEditText inputScheduleAddress, @NonNull MaterialEditText inputScheduleEmail,
      @NonNull MaterialEditText inputScheduleName, @NonNull MaterialEditText inputScheduleNumber,
      @NonNull MaterialEditText inputSchedulePenumpang1,
      @NonNull MaterialEditText inputSchedulePenumpang2,
      @NonNull MaterialEditText inputSchedulePenumpang3,
      @NonNull MaterialEditText inputSchedulePenumpang4, @NonNull Button inputSchedulePesan,
      @NonNull TextView inputScheduleTitle, @NonNull TextView inputScheduleTitle2,
      @NonNull TextView productTitle, @NonNull View view1) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.inputScheduleAddress = inputScheduleAddress;
    this.inputScheduleEmail = inputScheduleEmail;
    this.inputScheduleName = inputScheduleName;
    this.inputScheduleNumber = inputScheduleNumber;
    this.inputSchedulePenumpang1 = inputSchedulePenumpang1;
    this.inputSchedulePenumpang2 = inputSchedulePenumpang2;
    this.inputSchedulePenumpang3 = inputSchedulePenumpang3;
    this.inputSchedulePenumpang4 = inputSchedulePenumpang4;
    this.inputSchedulePesan = inputSchedulePesan;
    this.inputScheduleTitle = inputScheduleTitle;
    this.inputScheduleTitle2 = inputScheduleTitle2;
    this.productTitle = productTitle;
    this.view1 = view1;
  }

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_* attributes are not turned into LayoutParams;
   * whoever adds the root to a container must supply them.
   */
  @NonNull
  public static FragmentInputScheduleTravelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputScheduleTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build LayoutParams that fit it, but attachment is
    // always false here, so adding happens only in the explicit branch below.
    View root = inflater.inflate(R.layout.fragment_input_schedule_travel, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attach, so an attached and a detached root are bound the same way.
    return bind(root);
  }

  @NonNull
  public static FragmentInputScheduleTravelBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it still holds the failing ID, which
    // the code after the block turns into the error message.
    int id;
    // Any break leaves this labeled block and skips the return, so control reaches the throw only
    // when a lookup returned null.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if both back and
      // view1 are absent, the message names back, because it is checked second.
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

      id = R.id.input_schedule_address;
      MaterialEditText inputScheduleAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleAddress == null) {
        break missingId;
      }

      id = R.id.input_schedule_email;
      MaterialEditText inputScheduleEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleEmail == null) {
        break missingId;
      }

      id = R.id.input_schedule_name;
      MaterialEditText inputScheduleName = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleName == null) {
        break missingId;
      }

      id = R.id.input_schedule_number;
      MaterialEditText inputScheduleNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputScheduleNumber == null) {
        break missingId;
      }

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

      // rootView must actually be a ScrollView; otherwise this cast throws ClassCastException even
      // though every child was found.
      return new FragmentInputScheduleTravelBinding((ScrollView) rootView, appBarLayout, back,
          inputScheduleAddress, inputScheduleEmail, inputScheduleName, inputScheduleNumber,
          inputSchedulePenumpang1, inputSchedulePenumpang2, inputSchedulePenumpang3,
          inputSchedulePenumpang4, inputSchedulePesan, inputScheduleTitle, inputScheduleTitle2,
          productTitle, view1);
    }
    // getResourceName gives the full name in package:type/entry form, so the message identifies
    // the view by name rather than by its raw int ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
