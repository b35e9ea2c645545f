package id.co.alrevia.sipoint.customeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.ContentViewCallback;

import id.co.alrevia.sipoint.databinding.CostumeSnackbarWithImageBinding;

/**
 * Content view of CostumeSnackbarWithImage: an image on the left, the message and an action text,
 * faded in and out with the bar.
 */
public class CostumeSnackbarViewWithImage extends ConstraintLayout implements ContentViewCallback {
    final CostumeSnackbarWithImageBinding binding;

    public CostumeSnackbarViewWithImage(Context context) {
        this(context, null);
    }

    public CostumeSnackbarViewWithImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CostumeSnackbarWithImageBinding.inflate(LayoutInflater.from(context), this);
    }

    @Override
    public void animateContentIn(int delay, int duration) {
        binding.snackConstraint.setAlpha(0f);
        binding.snackConstraint.animate().alpha(1f).setDuration(duration).setStartDelay(delay).start();
    }

    @Override
    public void animateContentOut(int delay, int duration) {
        binding.snackConstraint.setAlpha(1f);
        binding.snackConstraint.animate().alpha(0f).setDuration(duration).setStartDelay(delay).start();
    }
}
