package id.co.alrevia.sipoint.customeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.ContentViewCallback;

import id.co.alrevia.sipoint.databinding.CostumeSnackbarNoImageBinding;

/**
 * Content view of CostumeSnackbarWithNoImage: holds the message, an optional icon and an action
 * text, and fades them in and out with the bar.
 */
public class CostumeSnackbarViewNoImage extends ConstraintLayout implements ContentViewCallback {
    final CostumeSnackbarNoImageBinding binding;

    public CostumeSnackbarViewNoImage(Context context) {
        this(context, null);
    }

    public CostumeSnackbarViewNoImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CostumeSnackbarNoImageBinding.inflate(LayoutInflater.from(context), this);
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
