/*
 * Builds the text-only snackbar the same way as CostumeSnackbarWithImage and borrows its parent
 * search, but both the icon and the action are optional. The content view is both the bar's view
 * and its animation callback, so the box fades with the bar.
 */
package id.co.alrevia.sipoint.customeview;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import id.co.alrevia.sipoint.databinding.CostumeSnackbarNoImageBinding;
import id.co.alrevia.sipoint.databinding.LayoutCostumeSnackbarNoImageBinding;

/**
 * A snackbar with a coloured message box, an optional icon on the left and an optional action text.
 */
public class CostumeSnackbarWithNoImage extends BaseTransientBottomBar<CostumeSnackbarWithNoImage> {

    private CostumeSnackbarWithNoImage(ViewGroup parent, CostumeSnackbarViewNoImage content) {
        super(parent, content, content);
    }

    public static CostumeSnackbarWithNoImage make(View view, String message, int duration,
                                                  final View.OnClickListener listener, int icon,
                                                  String action, @ColorInt int color) {
        ViewGroup parent = CostumeSnackbarWithImage.findSuitableParent(view);
        CostumeSnackbarViewNoImage content = LayoutCostumeSnackbarNoImageBinding
                .inflate(LayoutInflater.from(view.getContext()), parent, false).getRoot();
        final CostumeSnackbarWithNoImage snackbar = new CostumeSnackbarWithNoImage(parent, content);
        // Transparent, unpadded frame so only the coloured box is visible.
        snackbar.getView().setBackgroundColor(Color.TRANSPARENT);
        snackbar.getView().setPadding(0, 0, 0, 0);
        snackbar.setDuration(duration);

        CostumeSnackbarNoImageBinding binding = content.binding;
        binding.tvMessage.setText(message);
        binding.snackConstraint.setBackgroundColor(color);
        // Resource id 0 names no resource, so it stands for "no icon" and hides the image view.
        if (icon != 0) {
            binding.imActionLeft.setImageResource(icon);
            binding.imActionLeft.setVisibility(View.VISIBLE);
        } else {
            binding.imActionLeft.setVisibility(View.GONE);
        }
        // The listener is only reached from the action's click, so a caller that passes a null or
        // empty action may also pass a null listener.
        if (action != null && !action.isEmpty()) {
            binding.tvAction.setText(action);
            binding.tvAction.setVisibility(View.VISIBLE);
            // Runs the caller's listener, then dismisses the bar.
            binding.tvAction.setOnClickListener(v -> {
                listener.onClick(v);
                snackbar.dismiss();
            });
        } else {
            // GONE rather than INVISIBLE, so the hidden action takes no room in the box.
            binding.tvAction.setVisibility(View.GONE);
        }
        return snackbar;
    }
}
