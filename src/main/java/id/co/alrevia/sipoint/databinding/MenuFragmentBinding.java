/*
 * Binds menu_fragment, a CoordinatorLayout root holding ten required children: six text views, one
 * image, a nested ConstraintLayout and two RecyclerViews. inflate builds the tree and passes it to
 * bind. bind searches for the children one by one in a fixed order and throws a
 * NullPointerException naming the first that is absent. Only when all ten are found does it
 * construct the holder, so every public field is non-null.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.alrevia.sipoint.R;

public final class MenuFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView idLoket;

  @NonNull
  public final ImageView imageLoket;

  /**
   * A ConstraintLayout found as a descendant, distinct from the root, which is a
   * CoordinatorLayout.
   */
  @NonNull
  public final ConstraintLayout layoutProfile;

  @NonNull
  public final TextView logoutTitle;

  @NonNull
  public final TextView myAccount;

  @NonNull
  public final TextView namaLoket;

  /**
   * rvOther and rvTools are two separate RecyclerViews found under different ids, and bind
   * requires both.
   */
  @NonNull
  public final RecyclerView rvOther;

  @NonNull
  public final RecyclerView rvTools;

  @NonNull
  public final TextView titleOther;

  @NonNull
  public final TextView titleTools;

  /**
   * Takes every view in the order bind finds them. Each is stored unchanged in its public field.
   */
  private MenuFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView idLoket,
      @NonNull ImageView imageLoket, @NonNull ConstraintLayout layoutProfile,
      @NonNull TextView logoutTitle, @NonNull TextView myAccount, @NonNull TextView namaLoket,
      @NonNull RecyclerView rvOther, @NonNull RecyclerView rvTools, @NonNull TextView titleOther,
      @NonNull TextView titleTools) {
    this.rootView = rootView;
    this.idLoket = idLoket;
    this.imageLoket = imageLoket;
    this.layoutProfile = layoutProfile;
    this.logoutTitle = logoutTitle;
    this.myAccount = myAccount;
    this.namaLoket = namaLoket;
    this.rvOther = rvOther;
    this.rvTools = rvTools;
    this.titleOther = titleOther;
    this.titleTools = titleTools;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Ten lookups run in this order: id_loket, image_loket, layout_profile, logout_title,
    // myAccount, nama_loket, rv_other, rv_tools, title_other, title_tools. For example, if the
    // first six are found but rv_other is missing, id stays at R.id.rv_other, the last three are
    // never searched, and the error names rv_other.
    missingId: {
      id = R.id.id_loket;
      TextView idLoket = ViewBindings.findChildViewById(rootView, id);
      if (idLoket == null) {
        break missingId;
      }

      id = R.id.image_loket;
      ImageView imageLoket = ViewBindings.findChildViewById(rootView, id);
      if (imageLoket == null) {
        break missingId;
      }

      id = R.id.layout_profile;
      // The generic lookup is typed by this assignment. A view with this id that is not a
      // ConstraintLayout throws ClassCastException rather than returning null.
      ConstraintLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.logout_title;
      TextView logoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (logoutTitle == null) {
        break missingId;
      }

      id = R.id.myAccount;
      TextView myAccount = ViewBindings.findChildViewById(rootView, id);
      if (myAccount == null) {
        break missingId;
      }

      id = R.id.nama_loket;
      TextView namaLoket = ViewBindings.findChildViewById(rootView, id);
      if (namaLoket == null) {
        break missingId;
      }

      id = R.id.rv_other;
      RecyclerView rvOther = ViewBindings.findChildViewById(rootView, id);
      if (rvOther == null) {
        break missingId;
      }

      id = R.id.rv_tools;
      RecyclerView rvTools = ViewBindings.findChildViewById(rootView, id);
      if (rvTools == null) {
        break missingId;
      }

      id = R.id.title_other;
      TextView titleOther = ViewBindings.findChildViewById(rootView, id);
      if (titleOther == null) {
        break missingId;
      }

      id = R.id.title_tools;
      TextView titleTools = ViewBindings.findChildViewById(rootView, id);
      if (titleTools == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, which throws ClassCastException if the layout's
      // root is another type.
      return new MenuFragmentBinding((CoordinatorLayout) rootView, idLoket, imageLoket,
          layoutProfile, logoutTitle, myAccount, namaLoket, rvOther, rvTools, titleOther,
          titleTools);
    }
    // Only reachable through a break. getResourceName turns the failing id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
