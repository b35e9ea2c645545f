/*
 * Wraps the settings layout, whose root is a LinearLayout, and exposes two TextViews, two Buttons
 * and a Toolbar found by ID. Both inflate overloads end in bind, which checks the views in a fixed
 * order and throws, naming the first one it cannot find.
 */
package id.co.alrevia.sipoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.alrevia.sipoint.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jenisPrinter;

  @NonNull
  public final TextView pilihPrinter;

  @NonNull
  public final Button save;

  @NonNull
  public final Button test;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private and reached only from bind, so the five view fields are set once and never null.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView jenisPrinter,
      @NonNull TextView pilihPrinter, @NonNull Button save, @NonNull Button test,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.jenisPrinter = jenisPrinter;
    this.pilihPrinter = pilihPrinter;
    this.save = save;
    this.test = test;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root to parent only when asked; attachToParent
   * true requires a non-null parent, or addView throws.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Carries the current lookup's ID past the break; if save is missing, jenisPrinter and
    // pilihPrinter pass, id stays at R.id.save, and the exception names that resource.
    int id;
    missingId: {
      id = R.id.jenisPrinter;
      TextView jenisPrinter = ViewBindings.findChildViewById(rootView, id);
      if (jenisPrinter == null) {
        break missingId;
      }

      id = R.id.pilihPrinter;
      TextView pilihPrinter = ViewBindings.findChildViewById(rootView, id);
      if (pilihPrinter == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.test;
      Button test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every child is found, so a root of another type
      // throws ClassCastException at this point.
      return new ActivitySettingBinding((LinearLayout) rootView, jenisPrinter, pilihPrinter, save,
          test, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
