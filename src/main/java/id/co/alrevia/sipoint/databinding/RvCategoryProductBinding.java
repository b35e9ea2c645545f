/*
 * Holds typed references to the views of the rv_category_product layout. inflate builds the view
 * tree and hands its root to bind, which looks up the RecyclerView and the title below that root.
 * If both are found, bind builds a holder whose fields never change; otherwise it throws. Callers
 * then read rvItem and title directly and use getRoot as the view to display.
 */
package id.co.alrevia.sipoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.alrevia.sipoint.R;

public final class RvCategoryProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView title;

  private RvCategoryProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvItem, @NonNull TextView title) {
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvCategoryProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvCategoryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The real parent is passed with attach set to false, so the root gets layout params from that
    // parent while the call still returns the inflated root, which is what bind needs. Attaching
    // is then done by hand.
    View root = inflater.inflate(R.layout.rv_category_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvCategoryProductBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RvCategoryProductBinding((ConstraintLayout) rootView, rvItem, title);
    }
    // getResourceName gives the full resource name, with package, type and entry, so the message
    // shows which id was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
