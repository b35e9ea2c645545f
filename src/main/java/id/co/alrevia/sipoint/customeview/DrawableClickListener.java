package id.co.alrevia.sipoint.customeview;

/**
 * Callback of DrawableEditText: tells which compound drawable of the field was tapped.
 */
public interface DrawableClickListener {

    enum DrawablePosition { TOP, BOTTOM, LEFT, RIGHT }

    /**
     * Called once per tap, on the lift, with the side that was hit.
     */
    void onClick(DrawablePosition target);
}
