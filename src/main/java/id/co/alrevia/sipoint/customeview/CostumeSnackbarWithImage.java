/*
 * Builds a bottom bar whose content is the image snackbar view: make finds a parent, inflates the
 * content layout against it without attaching, wraps it, and fills the bound views from its
 * arguments. findSuitableParent is shared with CostumeSnackbarWithNoImage.
 */
package id.co.alrevia.sipoint.customeview;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import id.co.alrevia.sipoint.databinding.CostumeSnackbarWithImageBinding;
import id.co.alrevia.sipoint.databinding.LayoutCostumeSnackbarWithImageBinding;

/**
 * A snackbar with a picture on the left, a message on a coloured box and an action text.
 */
public class CostumeSnackbarWithImage extends BaseTransientBottomBar<CostumeSnackbarWithImage> {

    private CostumeSnackbarWithImage(ViewGroup parent, CostumeSnackbarViewWithImage content) {
        // The content view is passed twice, as the bar's view and as its animation callback, so
        // its box fades with the bar.
        super(parent, content, content);
    }

    /** Null when the view is in no window content that could hold the bar. */
    @Nullable
    public static CostumeSnackbarWithImage make(View view, String message, int duration,
                                                final View.OnClickListener listener, int image,
                                                String action, @ColorInt int color) {
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            return null;
        }
        // The layout's root is typed as CostumeSnackbarViewWithImage by its binding; inflating
        // against parent without attaching gives it that parent's layout params.
        CostumeSnackbarViewWithImage content = LayoutCostumeSnackbarWithImageBinding
                .inflate(LayoutInflater.from(view.getContext()), parent, false).getRoot();
        final CostumeSnackbarWithImage snackbar = new CostumeSnackbarWithImage(parent, content);
        // The bar's own frame is made transparent and unpadded so only the content's coloured box
        // shows.
        snackbar.getView().setBackgroundColor(Color.TRANSPARENT);
        snackbar.getView().setPadding(0, 0, 0, 0);
        snackbar.setDuration(duration);

        CostumeSnackbarWithImageBinding binding = content.binding;
        binding.tvMessage.setText(message);
        binding.snackConstraint.setBackgroundColor(color);
        binding.imActionLeft.setImageResource(image);
        binding.tvAction.setText(action);
        // A tap on the action runs the caller's listener first and then dismisses the bar.
        binding.tvAction.setOnClickListener(v -> {
            listener.onClick(v);
            snackbar.dismiss();
        });
        return snackbar;
    }

    // The nearest CoordinatorLayout, else the content frame of the window, as the bar's parent.
    static ViewGroup findSuitableParent(View view) {
        // Each plain FrameLayout met replaces the previous one, so with no coordinator or content
        // frame above, the result is the outermost FrameLayout reached, or null if there is none.
        ViewGroup fallback = null;
        while (view != null) {
            if (view instanceof CoordinatorLayout) {
                return (ViewGroup) view;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (ViewGroup) view;
                }
                fallback = (ViewGroup) view;
            }
            // The walk stops once a parent is not a View, such as the view root.
            Object parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return fallback;
    }
}
