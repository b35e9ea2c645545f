/*
 * Watches for the lift of a touch. onTouchEvent asks touchedDrawable whether the point lies on a
 * compound drawable; if so, it cancels the text view's own gesture and reports the side to the
 * listener. With no listener set, every event goes straight to the superclass.
 */
package id.co.alrevia.sipoint.customeview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText whose compound drawables can be tapped: a tap that ends on the left, top, right or
 * bottom drawable is reported to the DrawableClickListener instead of moving the cursor.
 */
public class DrawableEditText extends AppCompatEditText {

    private DrawableClickListener clickListener;

    public DrawableEditText(Context context) {
        super(context);
    }

    public DrawableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawableClickListener(DrawableClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift is tested, so a press that began elsewhere and ends on a drawable still
        // counts as a tap.
        if (clickListener != null && event.getAction() == MotionEvent.ACTION_UP) {
            DrawableClickListener.DrawablePosition position = touchedDrawable((int) event.getX(), (int) event.getY());
            if (position != null) {
                // The caller's event is turned into a cancel before the superclass sees it. The
                // gesture begun on ACTION_DOWN then ends without moving the cursor or firing a
                // click.
                event.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(event);
                clickListener.onClick(position);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /** Which compound drawable lies under the point (view coordinates), or null for none. */
    private DrawableClickListener.DrawablePosition touchedDrawable(int x, int y) {
        // Indexed left, top, right, bottom.
        Drawable[] drawables = getCompoundDrawables();
        int width = getWidth();
        int height = getHeight();
        // Right is tested first, then left, top and bottom, so a corner point matching two areas
        // reports the earlier one. Example: width 600, right padding 20 and a 48 px drawable make
        // any x from 532 count as RIGHT, at any height.
        if (drawables[2] != null && x >= width - getPaddingRight() - bounds(drawables[2]).width()) {
            return DrawableClickListener.DrawablePosition.RIGHT;
        }
        if (drawables[0] != null && x <= getPaddingLeft() + bounds(drawables[0]).width()) {
            return DrawableClickListener.DrawablePosition.LEFT;
        }
        // Top and bottom areas span the full width, since only y is tested.
        if (drawables[1] != null && y <= getPaddingTop() + bounds(drawables[1]).height()) {
            return DrawableClickListener.DrawablePosition.TOP;
        }
        if (drawables[3] != null && y >= height - getPaddingBottom() - bounds(drawables[3]).height()) {
            return DrawableClickListener.DrawablePosition.BOTTOM;
        }
        return null;
    }

    /**
     * These are the bounds the drawable was given when set on the view; a drawable never given
     * bounds has an empty rectangle, leaving only the padding strip as its area.
     */
    private static Rect bounds(Drawable drawable) {
        return drawable.getBounds();
    }
}
