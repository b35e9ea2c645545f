/*
 * Binds the remittance screen's layout. inflate creates the tree, and bind looks up five required
 * views under the root in a fixed order: an app bar, a FrameLayout, a StepView, a MaterialCardView
 * and a toolbar. bind then builds the object. A missing view ends the lookups and makes bind throw
 * with its resource name, so no partial binding is returned.
 */
package id.co.alrevia.sipoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.shuhart.stepview.StepView;

import id.co.alrevia.sipoint.R;

public final class ActivityRemittanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout remittanceFrame;

  @NonNull
  public final StepView stepView;

  @NonNull
  public final MaterialCardView stepViewBack;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every lookup has succeeded, so all five view fields and the root
   * are non-null.
   */
  private ActivityRemittanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout remittanceFrame,
      @NonNull StepView stepView, @NonNull MaterialCardView stepViewBack,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.remittanceFrame = remittanceFrame;
    this.stepView = stepView;
    this.stepViewBack = stepViewBack;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemittanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent reaches parent.addView and throws; with a parent given
   * but no attach, the parent still shapes the root's layout parameters.
   */
  @NonNull
  public static ActivityRemittanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_remittance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemittanceBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, so after a break it names the first missing view; if
    // remittance_frame is absent, appBarLayout passes and the exception names remittance_frame.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.remittance_frame;
      FrameLayout remittanceFrame = ViewBindings.findChildViewById(rootView, id);
      if (remittanceFrame == null) {
        break missingId;
      }

      id = R.id.step_view;
      StepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.step_view_back;
      MaterialCardView stepViewBack = ViewBindings.findChildViewById(rootView, id);
      if (stepViewBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs only after the five child lookups have
      // passed.
      return new ActivityRemittanceBinding((ConstraintLayout) rootView, appBarLayout,
          remittanceFrame, stepView, stepViewBack, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
