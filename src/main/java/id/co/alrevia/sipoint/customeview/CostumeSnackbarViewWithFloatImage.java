package id.co.alrevia.sipoint.customeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.ContentViewCallback;

import id.co.alrevia.sipoint.databinding.CostumSnackbarWithFloatImageBinding;

/**
 * Content view of the snackbar with a floating image (layout_costume_snackbar_float_image): the message,
 * two icons and an action text, faded in and out with the bar.
 */
public class CostumeSnackbarViewWithFloatImage extends ConstraintLayout implements ContentViewCallback {
    final CostumSnackbarWithFloatImageBinding binding;

    public CostumeSnackbarViewWithFloatImage(Context context) {
        this(context, null);
    }

    public CostumeSnackbarViewWithFloatImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CostumSnackbarWithFloatImageBinding.inflate(LayoutInflater.from(context), this);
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
