/*
 * Binds rv_tiketaktif, whose root is a CardView with one required TextView under txt. With a
 * single child, bind skips the labelled-block pattern and checks the lookup directly. It throws
 * with the resource name when txt is absent and otherwise casts the root to CardView.
 */
package id.co.alrevia.sipoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.alrevia.sipoint.R;

public final class RvTiketaktifBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView txt;

  private RvTiketaktifBinding(@NonNull CardView rootView, @NonNull TextView txt) {
    this.rootView = rootView;
    this.txt = txt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvTiketaktifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvTiketaktifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the CardView root itself is returned for bind to search; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_tiketaktif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvTiketaktifBinding bind(@NonNull View rootView) {
    TextView txt = ViewBindings.findChildViewById(rootView, R.id.txt);
    if (txt == null) {
      String missingId = rootView.getResources().getResourceName(R.id.txt);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the child check, so a root of another class that has a txt child fails
    // here with a ClassCastException.
    return new RvTiketaktifBinding((CardView) rootView, txt);
  }
}
