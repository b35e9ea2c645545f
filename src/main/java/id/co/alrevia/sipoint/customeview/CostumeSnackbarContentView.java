package id.co.alrevia.sipoint.customeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.ContentViewCallback;

/**
 * Content view of the costume snackbars: fades its message box in and out with the bar.
 */
abstract class CostumeSnackbarContentView extends ConstraintLayout implements ContentViewCallback {

    CostumeSnackbarContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The box that fades with the bar. */
    abstract View snackBox();

    @Override
    public void animateContentIn(int delay, int duration) {
        snackBox().setAlpha(0f);
        snackBox().animate().alpha(1f).setDuration(duration).setStartDelay(delay).start();
    }

    @Override
    public void animateContentOut(int delay, int duration) {
        // The box is reset to opaque first, so the fade-out always runs from full alpha.
        snackBox().setAlpha(1f);
        snackBox().animate().alpha(0f).setDuration(duration).setStartDelay(delay).start();
    }
}
