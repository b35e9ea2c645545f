/*
 * Turns the profile screen's layout into one object whose fields point at its views, so callers
 * can read views without repeated lookups. Either inflate overload creates the view tree and hands
 * its root to bind. bind looks up twenty-two required views by ID in a fixed order and builds the
 * object only when every lookup succeeds. The first lookup that comes back empty ends the search,
 * and bind throws with that view's resource name instead of returning a partial binding.
 */
package id.co.alrevia.sipoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import id.co.alrevia.sipoint.R;

/**
 * Instances are immutable and come only from bind, so once one exists every public view field is
 * non-null and belongs to the same inflated tree as getRoot.
 */
public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout alamatProfile;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout changePasswordProfile;

  @NonNull
  public final TextView dataEmail;

  @NonNull
  public final TextView dataHP;

  @NonNull
  public final TextView dataID;

  @NonNull
  public final TextView dataIdentity;

  @NonNull
  public final TextView dataNama;

  @NonNull
  public final RelativeLayout emailProfile;

  @NonNull
  public final TextView ganti;

  @NonNull
  public final ImageView icEmail;

  @NonNull
  public final ImageView icHP;

  @NonNull
  public final ImageView icID;

  @NonNull
  public final ImageView icIdentity;

  @NonNull
  public final ImageView icNama;

  @NonNull
  public final RelativeLayout idLoketProfile;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final TextView kontakTitleProfile;

  @NonNull
  public final RelativeLayout namaLoketProfile;

  @NonNull
  public final RelativeLayout phoneProfile;

  @NonNull
  public final TextView titleIdProfile;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that bind is the only way to build a binding; it only stores its arguments and
   * checks nothing, relying on bind to have found each one.
   */
  private ActivityProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout alamatProfile, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayout changePasswordProfile, @NonNull TextView dataEmail,
      @NonNull TextView dataHP, @NonNull TextView dataID, @NonNull TextView dataIdentity,
      @NonNull TextView dataNama, @NonNull RelativeLayout emailProfile, @NonNull TextView ganti,
      @NonNull ImageView icEmail, @NonNull ImageView icHP, @NonNull ImageView icID,
      @NonNull ImageView icIdentity, @NonNull ImageView icNama,
      @NonNull RelativeLayout idLoketProfile, @NonNull ImageView imageProfile,
      @NonNull TextView kontakTitleProfile, @NonNull RelativeLayout namaLoketProfile,
      @NonNull RelativeLayout phoneProfile, @NonNull TextView titleIdProfile,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.alamatProfile = alamatProfile;
    this.appBarLayout = appBarLayout;
    this.changePasswordProfile = changePasswordProfile;
    this.dataEmail = dataEmail;
    this.dataHP = dataHP;
    this.dataID = dataID;
    this.dataIdentity = dataIdentity;
    this.dataNama = dataNama;
    this.emailProfile = emailProfile;
    this.ganti = ganti;
    this.icEmail = icEmail;
    this.icHP = icHP;
    this.icID = icID;
    this.icIdentity = icIdentity;
    this.icNama = icNama;
    this.idLoketProfile = idLoketProfile;
    this.imageProfile = imageProfile;
    this.kontakTitleProfile = kontakTitleProfile;
    this.namaLoketProfile = namaLoketProfile;
    this.phoneProfile = phoneProfile;
    this.titleIdProfile = titleIdProfile;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root object that was passed to bind, typed as ConstraintLayout because bind
   * casts it to that class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout parameters from a container
   * and the caller must place getRoot itself.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it is passed to the inflater so the root is built with layout parameters
   * suited to that container, even when attachToParent is false.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching is left to the explicit addView
    // below and the value returned here is always the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // Passing attachToParent as true with a null parent fails here with a NullPointerException, so
    // a parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, which the error message needs.
    int id;
    // Leaving this block by break is the failure path; only a full pass reaches the return inside
    // it. Lookups run in the order written, so if several views are missing, the first one listed
    // here is the one reported.
    missingId: {
      id = R.id.alamat_profile;
      // Searches the root's children for this ID; the result takes the declared type, so a view of
      // another class under this ID fails with ClassCastException rather than being reported as
      // missing.
      RelativeLayout alamatProfile = ViewBindings.findChildViewById(rootView, id);
      if (alamatProfile == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.change_password_profile;
      LinearLayout changePasswordProfile = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordProfile == null) {
        break missingId;
      }

      id = R.id.dataEmail;
      TextView dataEmail = ViewBindings.findChildViewById(rootView, id);
      if (dataEmail == null) {
        break missingId;
      }

      id = R.id.dataHP;
      TextView dataHP = ViewBindings.findChildViewById(rootView, id);
      if (dataHP == null) {
        break missingId;
      }

      id = R.id.dataID;
      TextView dataID = ViewBindings.findChildViewById(rootView, id);
      if (dataID == null) {
        break missingId;
      }

      id = R.id.dataIdentity;
      TextView dataIdentity = ViewBindings.findChildViewById(rootView, id);
      if (dataIdentity == null) {
        break missingId;
      }

      id = R.id.dataNama;
      TextView dataNama = ViewBindings.findChildViewById(rootView, id);
      if (dataNama == null) {
        break missingId;
      }

      id = R.id.email_profile;
      RelativeLayout emailProfile = ViewBindings.findChildViewById(rootView, id);
      if (emailProfile == null) {
        break missingId;
      }

      id = R.id.ganti;
      TextView ganti = ViewBindings.findChildViewById(rootView, id);
      if (ganti == null) {
        break missingId;
      }

      id = R.id.icEmail;
      ImageView icEmail = ViewBindings.findChildViewById(rootView, id);
      if (icEmail == null) {
        break missingId;
      }

      id = R.id.icHP;
      ImageView icHP = ViewBindings.findChildViewById(rootView, id);
      if (icHP == null) {
        break missingId;
      }

      id = R.id.icID;
      ImageView icID = ViewBindings.findChildViewById(rootView, id);
      if (icID == null) {
        break missingId;
      }

      id = R.id.icIdentity;
      ImageView icIdentity = ViewBindings.findChildViewById(rootView, id);
      if (icIdentity == null) {
        break missingId;
      }

      id = R.id.icNama;
      ImageView icNama = ViewBindings.findChildViewById(rootView, id);
      if (icNama == null) {
        break missingId;
      }

      id = R.id.id_loket_profile;
      RelativeLayout idLoketProfile = ViewBindings.findChildViewById(rootView, id);
      if (idLoketProfile == null) {
        break missingId;
      }

      id = R.id.image_profile;
      ImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.kontak_title_profile;
      TextView kontakTitleProfile = ViewBindings.findChildViewById(rootView, id);
      if (kontakTitleProfile == null) {
        break missingId;
      }

      id = R.id.nama_loket_profile;
      RelativeLayout namaLoketProfile = ViewBindings.findChildViewById(rootView, id);
      if (namaLoketProfile == null) {
        break missingId;
      }

      id = R.id.phone_profile;
      RelativeLayout phoneProfile = ViewBindings.findChildViewById(rootView, id);
      if (phoneProfile == null) {
        break missingId;
      }

      id = R.id.title_id_profile;
      TextView titleIdProfile = ViewBindings.findChildViewById(rootView, id);
      if (titleIdProfile == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned views; the root is cast to
      // ConstraintLayout here, so a layout whose top element has another type passes every lookup
      // and then fails with ClassCastException.
      return new ActivityProfileBinding((ConstraintLayout) rootView, alamatProfile, appBarLayout,
          changePasswordProfile, dataEmail, dataHP, dataID, dataIdentity, dataNama, emailProfile,
          ganti, icEmail, icHP, icID, icIdentity, icNama, idLoketProfile, imageProfile,
          kontakTitleProfile, namaLoketProfile, phoneProfile, titleIdProfile, toolbar);
    }
    // Turns the failing ID into its full resource name; for example, if dataHP is absent, the
    // first four lookups pass, id is left at R.id.dataHP, and the message ends with
    // id.co.alrevia.sipoint:id/dataHP.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
