package id.co.alrevia.sipoint.customeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import id.co.alrevia.sipoint.databinding.CostumSnackbarWithFloatImageBinding;

/**
 * Content view of the snackbar with a floating image (layout_costume_snackbar_float_image): the message,
 * two icons and an action text, faded in and out with the bar.
 */
public class CostumeSnackbarViewWithFloatImage extends CostumeSnackbarContentView {
    /**
     * Package-visible so that the snackbar building this view can set its message, icons and
     * action.
     */
    final CostumSnackbarWithFloatImageBinding binding;

    public CostumeSnackbarViewWithFloatImage(Context context) {
        this(context, null);
    }

    public CostumeSnackbarViewWithFloatImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated directly into this view, so its children become this view's own.
        // snackConstraint is the box that fades.
        binding = CostumSnackbarWithFloatImageBinding.inflate(LayoutInflater.from(context), this);
    }

    @Override
    View snackBox() {
        return binding.snackConstraint;
    }
}
