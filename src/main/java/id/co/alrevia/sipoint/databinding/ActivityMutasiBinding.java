/*
 * Gives typed access to the views of the activity_mutasi layout, rooted at a ConstraintLayout.
 * inflate builds the tree and defers to bind. bind walks six required child ids, stopping at the
 * first one absent and throwing a NullPointerException that names it. Only a fully resolved lookup
 * reaches the private constructor, so every public field of a returned instance is set.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import id.co.alrevia.sipoint.R;

public final class ActivityMutasiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cek;

  @NonNull
  public final MaterialEditText monthMutasi;

  @NonNull
  public final RelativeLayout rvLaporan;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txt;

  @NonNull
  public final MaterialEditText yearMutasi;

  private ActivityMutasiBinding(@NonNull ConstraintLayout rootView, @NonNull Button cek,
      @NonNull MaterialEditText monthMutasi, @NonNull RelativeLayout rvLaporan,
      @NonNull Toolbar toolbar, @NonNull TextView txt, @NonNull MaterialEditText yearMutasi) {
    this.rootView = rootView;
    this.cek = cek;
    this.monthMutasi = monthMutasi;
    this.rvLaporan = rvLaporan;
    this.toolbar = toolbar;
    this.txt = txt;
    this.yearMutasi = yearMutasi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMutasiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMutasiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent is used only for layout params here; the root joins the parent solely through the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mutasi, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMutasiBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cek;
      Button cek = ViewBindings.findChildViewById(rootView, id);
      if (cek == null) {
        break missingId;
      }

      // MaterialEditText comes from an external library; the cast on assignment requires the view
      // under month_mutasi to be that class or a subclass, otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      id = R.id.month_mutasi;
      MaterialEditText monthMutasi = ViewBindings.findChildViewById(rootView, id);
      if (monthMutasi == null) {
        break missingId;
      }

      // The id keeps its layout spelling rvLaporan while the field type is RelativeLayout, so the
      // layout must declare that id on a RelativeLayout or subclass.
      id = R.id.rvLaporan;
      RelativeLayout rvLaporan = ViewBindings.findChildViewById(rootView, id);
      if (rvLaporan == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.year_mutasi;
      MaterialEditText yearMutasi = ViewBindings.findChildViewById(rootView, id);
      if (yearMutasi == null) {
        break missingId;
      }

      // All six lookups succeeded to get here; constructor arguments follow the field order, and
      // swapping two of the same type, such as the two MaterialEditText fields, would compile but
      // bind the wrong views.
      return new ActivityMutasiBinding((ConstraintLayout) rootView, cek, monthMutasi, rvLaporan,
          toolbar, txt, yearMutasi);
    }
    // id holds whichever lookup failed first; for example a layout lacking only year_mutasi yields
    // a message ending in id/year_mutasi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
