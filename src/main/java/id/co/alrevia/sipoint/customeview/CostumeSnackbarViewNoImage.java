package id.co.alrevia.sipoint.customeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import id.co.alrevia.sipoint.databinding.CostumeSnackbarNoImageBinding;

/**
 * Content view of CostumeSnackbarWithNoImage: holds the message, an optional icon and an action
 * text, and fades them in and out with the bar.
 */
public class CostumeSnackbarViewNoImage extends CostumeSnackbarContentView {
    /**
     * Package-visible so that CostumeSnackbarWithNoImage.make can fill in the message, icon and
     * action.
     */
    final CostumeSnackbarNoImageBinding binding;

    public CostumeSnackbarViewNoImage(Context context) {
        this(context, null);
    }

    public CostumeSnackbarViewNoImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated straight into this view, so its children become this view's own.
        // snackConstraint is the part that fades.
        binding = CostumeSnackbarNoImageBinding.inflate(LayoutInflater.from(context), this);
    }

    @Override
    View snackBox() {
        return binding.snackConstraint;
    }
}
