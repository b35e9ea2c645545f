/*
 * Binds the cv_post_paid layout, a RelativeLayout root holding the TextViews bulan and secondData.
 * Both inflate overloads create the tree and pass its root to bind. Callers can also bind an
 * existing view directly. bind finds the two texts in order and throws a NullPointerException
 * naming the first missing id.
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

public final class CvPostPaidBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bulan;

  @NonNull
  public final TextView secondData;

  private CvPostPaidBinding(@NonNull RelativeLayout rootView, @NonNull TextView bulan,
      @NonNull TextView secondData) {
    this.rootView = rootView;
    this.bulan = bulan;
    this.secondData = secondData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvPostPaidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvPostPaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind casts;
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.cv_post_paid, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then parent must be non-null or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvPostPaidBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // bulan is checked before secondData; if both are missing, the message names bulan only.
      id = R.id.bulan;
      TextView bulan = ViewBindings.findChildViewById(rootView, id);
      if (bulan == null) {
        break missingId;
      }

      id = R.id.secondData;
      TextView secondData = ViewBindings.findChildViewById(rootView, id);
      if (secondData == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; a different root type throws a
      // ClassCastException at this cast.
      return new CvPostPaidBinding((RelativeLayout) rootView, bulan, secondData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
