/*
 * Wraps the item_denom_game layout in an object that holds its root and two text views, so callers
 * reach them through fields instead of repeated id lookups. Either inflate overload creates the
 * view tree and hands it to bind. bind finds each required child, throws a NullPointerException
 * naming the first absent id, and otherwise builds the instance. bind can also be called directly
 * on a view that is already inflated.
 */
package id.co.alrevia.sipoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import id.co.alrevia.sipoint.R;

public final class ItemDenomGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView denomItemDenomGame;

  @NonNull
  public final TextView nominalItemDenomGame;

  @NonNull
  public final ConstraintLayout parentItemDenomGame;

  private ItemDenomGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView denomItemDenomGame, @NonNull TextView nominalItemDenomGame,
      @NonNull ConstraintLayout parentItemDenomGame) {
    this.rootView = rootView;
    this.denomItemDenomGame = denomItemDenomGame;
    this.nominalItemDenomGame = nominalItemDenomGame;
    this.parentItemDenomGame = parentItemDenomGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDenomGameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDenomGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false and any attaching is done by the addView below. Passing
    // parent still lets the inflater build layout params for the root. When attachToParent is
    // true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_denom_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDenomGameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id first, so a break leaves id at the missing view. For example, if the
    // denom text is found but the nominal one is not, the message names nominal_item_denom_game.
    missingId: {
      id = R.id.denom_item_denom_game;
      TextView denomItemDenomGame = ViewBindings.findChildViewById(rootView, id);
      if (denomItemDenomGame == null) {
        break missingId;
      }

      id = R.id.nominal_item_denom_game;
      TextView nominalItemDenomGame = ViewBindings.findChildViewById(rootView, id);
      if (nominalItemDenomGame == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout parentItemDenomGame = (ConstraintLayout) rootView;

      return new ItemDenomGameBinding((ConstraintLayout) rootView, denomItemDenomGame,
          nominalItemDenomGame, parentItemDenomGame);
    }
    // Reached only by a break. getResourceName turns the int id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
