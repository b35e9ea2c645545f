/*
 * Binds list_message_item: a RelativeLayout root with four text views named from, newMessage, time
 * and title. inflate creates the tree and passes it to bind. bind looks the four up in that order,
 * throws a NullPointerException naming the first one absent, and otherwise returns a holder whose
 * fields are all non-null.
 */
package id.co.alrevia.sipoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.alrevia.sipoint.R;

public final class ListMessageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView newMessage;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ListMessageItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView from,
      @NonNull TextView newMessage, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.from = from;
    this.newMessage = newMessage;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.list_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMessageItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups stop at the first null. For example, if from and newMessage are found but time is
    // not, id stays at R.id.time, title is never searched, and the message names time.
    missingId: {
      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      // This id is camel case, while the others in this layout are single words.
      id = R.id.newMessage;
      TextView newMessage = ViewBindings.findChildViewById(rootView, id);
      if (newMessage == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ListMessageItemBinding((RelativeLayout) rootView, from, newMessage, time, title);
    }
    // getResourceName converts the failing int id into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
