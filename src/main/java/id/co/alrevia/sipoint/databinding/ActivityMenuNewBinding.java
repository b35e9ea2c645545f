/*
 * Holds typed references to the views of the activity_menu_new layout so callers reach them
 * without repeated id lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up four required children by id in a fixed order and constructs the instance
 * only when all are found. Otherwise it throws a NullPointerException naming the first absent id.
 */
package id.co.alrevia.sipoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.customeview.DisableScrollViewPager;

public final class ActivityMenuNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final DisableScrollViewPager mainViewPager;

  @NonNull
  public final ShimmerFrameLayout shimmerMenuContainer;

  private ActivityMenuNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ConstraintLayout mainContainer,
      @NonNull DisableScrollViewPager mainViewPager,
      @NonNull ShimmerFrameLayout shimmerMenuContainer) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.mainContainer = mainContainer;
    this.mainViewPager = mainViewPager;
    this.shimmerMenuContainer = shimmerMenuContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing parent with false lets the inflater give the root layout params suited to that
    // parent without adding it; attaching happens separately below. attachToRoot true with a null
    // parent fails at addView before bind runs.
    View root = inflater.inflate(R.layout.activity_menu_new, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      // The lookup result is cast on assignment, so a view that exists under this id but is not a
      // BottomNavigationView throws ClassCastException instead of leaving the block.
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.main_view_pager;
      DisableScrollViewPager mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      id = R.id.shimmer_menu_container;
      ShimmerFrameLayout shimmerMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMenuContainer == null) {
        break missingId;
      }

      return new ActivityMenuNewBinding((CoordinatorLayout) rootView, bottomNavigation,
          mainContainer, mainViewPager, shimmerMenuContainer);
    }
    // Example: if bottom_navigation is found but main_container is not, id still holds
    // R.id.main_container, so the message names that entry in the package:type/entry form returned
    // by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
