/*
 * Gives the registration screen's layout a typed handle: inflate builds the view tree, and bind
 * looks up eleven required views under its root. These are four ClearableEditText inputs, four
 * TextView labels and a title label, a CheckBox and a MaterialButton. The lookups stop at the
 * first missing ID, which is named in the thrown exception, so a binding either holds every view
 * or is never created.
 */
package id.co.alrevia.sipoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.customeview.ClearableEditText;

/**
 * Each public field is assigned once by the private constructor after a successful bind, so none
 * is null and all belong to the tree whose root getRoot returns.
 */
public final class ActivityRegistrasiBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton productPulsaButton;

  @NonNull
  public final ClearableEditText registrasiInputEmail;

  @NonNull
  public final ClearableEditText registrasiInputName;

  @NonNull
  public final ClearableEditText registrasiInputPassword;

  @NonNull
  public final ClearableEditText registrasiInputPhone;

  @NonNull
  public final TextView registrasiLabelEmail;

  @NonNull
  public final TextView registrasiLabelName;

  @NonNull
  public final TextView registrasiLabelPassword;

  @NonNull
  public final TextView registrasiLabelPhone;

  @NonNull
  public final TextView registrasiLabelTitle;

  @NonNull
  public final CheckBox registrasiShowPassword;

  /**
   * Stores its twelve arguments without checking them; only bind calls it, after every lookup has
   * succeeded.
   */
  private ActivityRegistrasiBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton productPulsaButton,
      @NonNull ClearableEditText registrasiInputEmail,
      @NonNull ClearableEditText registrasiInputName,
      @NonNull ClearableEditText registrasiInputPassword,
      @NonNull ClearableEditText registrasiInputPhone,
      @NonNull TextView registrasiLabelEmail, @NonNull TextView registrasiLabelName,
      @NonNull TextView registrasiLabelPassword, @NonNull TextView registrasiLabelPhone,
      @NonNull TextView registrasiLabelTitle, @NonNull CheckBox registrasiShowPassword) {
    this.rootView = rootView;
    this.productPulsaButton = productPulsaButton;
    this.registrasiInputEmail = registrasiInputEmail;
    this.registrasiInputName = registrasiInputName;
    this.registrasiInputPassword = registrasiInputPassword;
    this.registrasiInputPhone = registrasiInputPhone;
    this.registrasiLabelEmail = registrasiLabelEmail;
    this.registrasiLabelName = registrasiLabelName;
    this.registrasiLabelPassword = registrasiLabelPassword;
    this.registrasiLabelPhone = registrasiLabelPhone;
    this.registrasiLabelTitle = registrasiLabelTitle;
    this.registrasiShowPassword = registrasiShowPassword;
  }

  /**
   * Typed as CoordinatorLayout because bind casts the root to that class before building the
   * object.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach; the caller is then responsible for
   * adding getRoot to a window or container.
   */
  @NonNull
  public static ActivityRegistrasiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach disabled and adds the root by hand when attachToParent is true; parent
   * may be null only when attachToParent is false, because addView is then never reached.
   */
  @NonNull
  public static ActivityRegistrasiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_registrasi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrasiBinding bind(@NonNull View rootView) {
    // Kept outside the block so the ID of the failed lookup survives the break and can be named in
    // the exception.
    int id;
    // Each lookup sets id before searching, and a null result breaks out at once; if both the
    // email and name inputs are missing, for example, email is reported and name is never
    // searched, because email comes first.
    missingId: {
      id = R.id.product_pulsa_button;
      MaterialButton productPulsaButton = ViewBindings.findChildViewById(rootView, id);
      if (productPulsaButton == null) {
        break missingId;
      }

      id = R.id.registrasi_input_email;
      // The ClearableEditText type comes straight from the lookup's declared type; a different
      // view class at this ID throws ClassCastException instead of taking the missing-ID path.
      ClearableEditText registrasiInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (registrasiInputEmail == null) {
        break missingId;
      }

      id = R.id.registrasi_input_name;
      ClearableEditText registrasiInputName = ViewBindings.findChildViewById(rootView, id);
      if (registrasiInputName == null) {
        break missingId;
      }

      id = R.id.registrasi_input_password;
      ClearableEditText registrasiInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (registrasiInputPassword == null) {
        break missingId;
      }

      id = R.id.registrasi_input_phone;
      ClearableEditText registrasiInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (registrasiInputPhone == null) {
        break missingId;
      }

      id = R.id.registrasi_label_email;
      TextView registrasiLabelEmail = ViewBindings.findChildViewById(rootView, id);
      if (registrasiLabelEmail == null) {
        break missingId;
      }

      id = R.id.registrasi_label_name;
      TextView registrasiLabelName = ViewBindings.findChildViewById(rootView, id);
      if (registrasiLabelName == null) {
        break missingId;
      }

      id = R.id.registrasi_label_password;
      TextView registrasiLabelPassword = ViewBindings.findChildViewById(rootView, id);
      if (registrasiLabelPassword == null) {
        break missingId;
      }

      id = R.id.registrasi_label_phone;
      TextView registrasiLabelPhone = ViewBindings.findChildViewById(rootView, id);
      if (registrasiLabelPhone == null) {
        break missingId;
      }

      id = R.id.registrasi_label_title;
      TextView registrasiLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (registrasiLabelTitle == null) {
        break missingId;
      }

      id = R.id.registrasi_show_password;
      CheckBox registrasiShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (registrasiShowPassword == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only after all eleven lookups pass, so a root of
      // another type is detected last.
      return new ActivityRegistrasiBinding((CoordinatorLayout) rootView, productPulsaButton,
          registrasiInputEmail, registrasiInputName, registrasiInputPassword, registrasiInputPhone,
          registrasiLabelEmail, registrasiLabelName, registrasiLabelPassword, registrasiLabelPhone,
          registrasiLabelTitle, registrasiShowPassword);
    }
    // For a missing registrasi_show_password, the ten earlier lookups pass and the message names
    // id.co.alrevia.sipoint:id/registrasi_show_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
