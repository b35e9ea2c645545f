/*
 * Binds a grid_pulsa tree, a LinearLayout root with a single TextView called nominal, to typed
 * fields. Both inflate overloads pass the inflated root to bind, which either finds that one text
 * view or throws with its resource name.
 */
package id.co.alrevia.sipoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.alrevia.sipoint.R;

/** The binding for grid_pulsa.xml */
public final class GridPulsaBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView nominal;

  private GridPulsaBinding(LinearLayout rootView, TextView nominal) {
    this.rootView = rootView;
    this.nominal = nominal;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is returned unattached; the caller must add it to a container.
   */
  public static GridPulsaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GridPulsaBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.grid_pulsa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GridPulsaBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The only lookup, so any failure reports id/nominal.
      id = R.id.nominal;
      TextView nominal = ViewBindings.findChildViewById(rootView, id);
      if (nominal == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new GridPulsaBinding((LinearLayout) rootView, nominal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
