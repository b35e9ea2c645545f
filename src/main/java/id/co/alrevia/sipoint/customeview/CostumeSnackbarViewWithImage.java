package id.co.alrevia.sipoint.customeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import id.co.alrevia.sipoint.databinding.CostumeSnackbarWithImageBinding;

/**
 * Content view of CostumeSnackbarWithImage: an image on the left, the message and an action text,
 * faded in and out with the bar.
 */
public class CostumeSnackbarViewWithImage extends CostumeSnackbarContentView {
    /**
     * Package-visible so that CostumeSnackbarWithImage.make can set the image, message and action.
     */
    final CostumeSnackbarWithImageBinding binding;

    public CostumeSnackbarViewWithImage(Context context) {
        this(context, null);
    }

    public CostumeSnackbarViewWithImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this view itself, so its children become this view's own.
        // snackConstraint is the box that fades.
        binding = CostumeSnackbarWithImageBinding.inflate(LayoutInflater.from(context), this);
    }

    @Override
    View snackBox() {
        return binding.snackConstraint;
    }
}
