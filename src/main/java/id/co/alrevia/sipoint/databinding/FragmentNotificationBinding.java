/*
 * Gives typed access to the three required children of the fragment_notification layout: a Lottie
 * animation view, a progress bar and a RecyclerView under a ConstraintLayout root. inflate builds
 * the tree from that layout and passes it to bind, which can also be called directly on an
 * existing tree. bind looks up the three IDs in order and throws on the first one that is missing,
 * so a returned binding has all three fields set.
 */
package id.co.alrevia.sipoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import id.co.alrevia.sipoint.R;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView imgNull;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Only the reference is held; setting its adapter and layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView rvMessage;

  private FragmentNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView imgNull, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView rvMessage) {
    this.rootView = rootView;
    this.imgNull = imgNull;
    this.progressbar = progressbar;
    this.rvMessage = rvMessage;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used for LayoutParams only; attaching happens in the branch below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here, and id still holds that lookup's ID. For example, if
    // progressbar is missing, the message names progressbar, and rv_message is never looked up.
    missingId: {
      id = R.id.imgNull;
      LottieAnimationView imgNull = ViewBindings.findChildViewById(rootView, id);
      if (imgNull == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rv_message;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentNotificationBinding((ConstraintLayout) rootView, imgNull, progressbar,
          rvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
