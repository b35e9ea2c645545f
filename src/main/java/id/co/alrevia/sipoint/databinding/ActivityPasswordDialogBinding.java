/*
 * Binds the activity_password_dialog layout to seven typed child views under a RelativeLayout
 * root. Either inflate overload builds the tree and passes it to bind. bind resolves the children
 * by id in declaration order and constructs the binding only when every one is found, otherwise
 * throwing a NullPointerException with the first missing id's resource name. The binding only
 * holds references: it reads no input and sets no listeners.
 */
package id.co.alrevia.sipoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import id.co.alrevia.sipoint.R;

public final class ActivityPasswordDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final View line;

  @NonNull
  public final MaterialEditText passBaru;

  @NonNull
  public final MaterialEditText passBaruKonfirmasi;

  @NonNull
  public final MaterialEditText passLama;

  @NonNull
  public final Button save;

  @NonNull
  public final TextView ubh;

  private ActivityPasswordDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
      @NonNull View line, @NonNull MaterialEditText passBaru,
      @NonNull MaterialEditText passBaruKonfirmasi, @NonNull MaterialEditText passLama,
      @NonNull Button save, @NonNull TextView ubh) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.line = line;
    this.passBaru = passBaru;
    this.passBaruKonfirmasi = passBaruKonfirmasi;
    this.passLama = passLama;
    this.save = save;
    this.ubh = ubh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent; the root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflated without attaching; addView below adds the root only when attachToRoot is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.activity_password_dialog, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.passBaru;
      MaterialEditText passBaru = ViewBindings.findChildViewById(rootView, id);
      if (passBaru == null) {
        break missingId;
      }

      id = R.id.passBaruKonfirmasi;
      MaterialEditText passBaruKonfirmasi = ViewBindings.findChildViewById(rootView, id);
      if (passBaruKonfirmasi == null) {
        break missingId;
      }

      id = R.id.passLama;
      MaterialEditText passLama = ViewBindings.findChildViewById(rootView, id);
      if (passLama == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Last child checked; reaching past this null test means all seven lookups succeeded.
      id = R.id.ubh;
      TextView ubh = ViewBindings.findChildViewById(rootView, id);
      if (ubh == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException, even though every
      // child was found.
      return new ActivityPasswordDialogBinding((RelativeLayout) rootView, cancel, line, passBaru,
          passBaruKonfirmasi, passLama, save, ubh);
    }
    // Runs only after a break, with id left at the failed lookup, so a layout lacking both save
    // and ubh reports save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
